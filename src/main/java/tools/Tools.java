package tools;

import app.contact.Logger2;

import com.motorola.lmsaappclient.service.SocketServices.Services.CallLogHandler;
import com.motorola.lmsaappclient.service.SocketServices.Services.ContactsHandler;
import com.motorola.lmsaappclient.service.SocketServices.Services.DataServiceBase;
import com.motorola.lmsaappclient.service.SocketServices.Services.SmsService;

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
        // The PC's numbers are not in the project: these follow the order of the app's data kinds
        // (net.FlowTypeEnum: ... TRANSFERCONTACT 7, TRANSFERMESSAGE 8, TRANSFERCALLLOG 9).
        switch (serviceType) {
            case 7:
                return new ContactsHandler(0);
            case 8:
                return new SmsService();
            case 9:
                return new CallLogHandler(0);
            default:
                break;
        }
        Logger2.warn("fileService", "No data service is known for service type " + serviceType);
        return null;
    }
}
