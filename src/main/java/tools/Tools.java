package tools;

import app.contact.Logger2;

import com.motorola.lmsaappclient.service.SocketServices.Services.DataServiceBase;

/**
 * Picks the data service that serves one extend-data connection, by the service type the PC sends
 * first on it (ExtendDataSocketService.readServiceType).
 *
 * The table from the PC's type numbers to the services (SmsService, ContactsHandler, CallLogHandler,
 * FileServiceHandler, Image/Audio/VideoFileService) is not in the project, so no type is served yet:
 * the caller logs the refusal and closes nothing else.
 */
public final class Tools {
    private Tools() {
    }

    public static DataServiceBase createService(int serviceType) {
        Logger2.warn("fileService", "No data service is known for service type " + serviceType);
        return null;
    }
}
