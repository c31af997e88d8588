/*
 * Holds the settings that ScreenRecorder.prepare applies to MediaRecorder and the virtual display,
 * plus the output location that prepare fills in. writeToParcel writes the fields in a fixed
 * order, and CREATOR, a ParcelCreator built with 2, has to read them back in that same order.
 */
package app.screenrecord;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

public final class RecordParams implements Parcelable {
    public static final Parcelable.Creator<RecordParams> CREATOR = new ParcelCreator(2);
    public int audioEncoder;
    public boolean audioEnabled;
    public int audioSource;
    public int bitRate;
    public int densityDpi;
    public int frameRate;
    public int height;
    public Uri outputUri;
    public String outputPath;
    public int orientationHint;
    public int outputFormat;
    public int videoEncoder;
    public int videoSource;
    public int width;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(orientationHint);
        // The boolean goes out as one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (audioEnabled ? 1 : 0));
        parcel.writeInt(audioSource);
        parcel.writeInt(videoSource);
        parcel.writeInt(outputFormat);
        parcel.writeString(outputPath);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeInt(densityDpi);
        parcel.writeInt(videoEncoder);
        parcel.writeInt(audioEncoder);
        parcel.writeInt(bitRate);
        parcel.writeInt(frameRate);
        // outputUri is written last, through writeParcelable with flags 0.
        parcel.writeParcelable(outputUri, 0);
    }
}
