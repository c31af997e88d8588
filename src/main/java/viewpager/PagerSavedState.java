/*
 * Parcelable view state for the pager that holds the current item, scroll state and adapter state.
 * writeToParcel and the Parcel constructor must use the same field order, and CREATOR rebuilds
 * instances from a Parcel.
 */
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
        // The base state goes first, then the same three fields in the order the Parcel
        // constructor reads them back.
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.currentItem);
        parcel.writeInt(this.scrollState);
        parcel.writeParcelable(this.adapterState, flags);
    }

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        // Reads the base state, then currentItem, scrollState and adapterState in wire order.
        super(parcel, classLoader);
        this.currentItem = parcel.readInt();
        this.scrollState = parcel.readInt();
        // With no class loader given, this class's own loader is used to unparcel the adapter
        // state.
        this.adapterState = parcel.readParcelable(classLoader != null ? classLoader : getClass().getClassLoader());
    }

    /**
     * Used when saving state: the fields start at 0 and null until the caller sets them.
     */
    public PagerSavedState(Parcelable superState) {
        super(superState);
    }
}
