package tools;

import app.contact.Logger2;

import com.motorola.lmsaappclient.service.SocketServices.Services.DataServiceBase;
import com.motorola.lmsaappclient.service.SocketServices.Services.FileServiceHandler;
import com.motorola.lmsaappclient.service.SocketServices.Services.ImageFileService;
import com.motorola.lmsaappclient.service.SocketServices.Services.VideoFileService;

/**
 * Picks the data service that serves one extend-data connection, by the service type the PC sends
 * first on it (ExtendDataSocketService.readServiceType).
 *
 * The project holds no table from the PC's type numbers to the services; the numbers below are
 * this build's own (the PC stand-in uses the same). An unknown type is logged and refused.
 */
public final class Tools {
    private Tools() {
    }

    public static DataServiceBase createService(int serviceType) {
        switch (serviceType) {
            case 3: return new ImageFileService();
            case 4: return new VideoFileService(1);          // videos
            case 5: return new VideoFileService(0);          // music (a new one per connection: cancel() stops a service for good)
            case 6: return new FileServiceHandler(0);        // installed apps
            case 7: return new FileServiceHandler(1);        // files by path
        }
        Logger2.warn("fileService", "No data service is known for service type " + serviceType);
        return null;
    }
}
