package viewpager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import parcel.ParcelCreator;

public final class PagerSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new ParcelCreator(9);
    public Parcelable adapterState;
    public int currentItem;
    public int scrollState;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // This is the wire order. Whatever reads the parcel must take currentItem, scrollState,
        // then adapterState.
        parcel.writeInt(this.currentItem);
        parcel.writeInt(this.scrollState);
        parcel.writeParcelable(this.adapterState, flags);
    }

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        // Only the base state is read here. The three fields keep their defaults.
        super(parcel, classLoader);
    }

    public PagerSavedState(Parcelable superState) {
        super(superState);
    }
}
