package tools;

import app.contact.Logger2;

import com.motorola.lmsaappclient.service.SocketServices.Services.CallLogHandler;
import com.motorola.lmsaappclient.service.SocketServices.Services.ContactsHandler;
import com.motorola.lmsaappclient.service.SocketServices.Services.DataServiceBase;
import com.motorola.lmsaappclient.service.SocketServices.Services.FileServiceHandler;
import com.motorola.lmsaappclient.service.SocketServices.Services.ImageFileService;
import com.motorola.lmsaappclient.service.SocketServices.Services.SmsService;
import com.motorola.lmsaappclient.service.SocketServices.Services.VideoFileService;

/**
 * Picks the data service that serves one extend-data connection, by the service type the PC sends
 * first on it (ExtendDataSocketService.readServiceType).
 *
 * The project holds no table from the PC's type numbers to the services; the numbers below are
 * this build's own (the PC stand-in's users use the same). An unknown type is logged and refused.
 */
public final class Tools {
    private Tools() {
    }

    public static DataServiceBase createService(int serviceType) {
        // The PC's numbers are not in the project: these follow the order of the app's data kinds
        // (net.FlowTypeEnum: TRANSFERPICTURE 3, MUSIC 4, VIDEO 5, FILE 6, CONTACT 7, MESSAGE 8,
        // CALLLOG 9); the installed apps, which it has no kind for, take 13, after TRANSFEREND.
        switch (serviceType) {
            case 3: return new ImageFileService();
            case 4: return new VideoFileService(0);          // music (a new one per connection: cancel() stops a service for good)
            case 5: return new VideoFileService(1);          // videos
            case 6: return new FileServiceHandler(1);        // files by path
            case 7: return new ContactsHandler(0);
            case 8: return new SmsService();
            case 9: return new CallLogHandler(0);
            case 13: return new FileServiceHandler(0);       // installed apps
            default:
                break;
        }
        Logger2.warn("fileService", "No data service is known for service type " + serviceType);
        return null;
    }
}
