package app.screenrecord;

import android.media.projection.MediaProjection;

/** Empty callback registered with the MediaProjection before the virtual display is created. */
public final class ProjectionCallback extends MediaProjection.Callback {
}
