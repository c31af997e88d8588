package parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.screenrecord.RecordParams;
import viewpager.PagerSavedState;

/**
 * Parcelable.Creator of the app's parcelables, chosen by kind: 2 = RecordParams (read in the order
 * RecordParams.writeToParcel writes), 9 = PagerSavedState (its base state, then its three fields).
 */
public final class ParcelCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel parcel) {
        switch (kind) {
            case 2: {
                RecordParams params = new RecordParams();
                params.orientationHint = parcel.readInt();
                params.audioEnabled = parcel.readByte() != 0;
                params.audioSource = parcel.readInt();
                params.videoSource = parcel.readInt();
                params.outputFormat = parcel.readInt();
                params.outputPath = parcel.readString();
                params.width = parcel.readInt();
                params.height = parcel.readInt();
                params.densityDpi = parcel.readInt();
                params.videoEncoder = parcel.readInt();
                params.audioEncoder = parcel.readInt();
                params.bitRate = parcel.readInt();
                params.frameRate = parcel.readInt();
                params.outputUri = parcel.readParcelable(Uri.class.getClassLoader());
                return (T) params;
            }
            case 9:
                return (T) new PagerSavedState(parcel, null);
            default:
                throw new IllegalStateException("Unknown parcel kind " + kind);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        switch (kind) {
            case 2:
                return (T[]) new RecordParams[size];
            case 9:
                return (T[]) new PagerSavedState[size];
            default:
                return (T[]) new Object[size];
        }
    }
}
