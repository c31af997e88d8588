package capture;

/** Implemented by the home screen: stops a running screen cast (encoder and web socket). */
public interface CaptureStopListener {
    void stopCaptureCast();
}
