/*
 * Returns how many spans each list position occupies, based on the value the adapter's c gives for
 * that position. The full width is read from spanCount's b field on every call, so a changed count
 * takes effect on the next lookup.
 */
package app.transfer;

public final class TransferSpanSizeLookup extends W0.q_2 {
    public final ChooseItemFragment fragment;
    public final v3.l_2 spanCount;

    public TransferSpanSizeLookup(ChooseItemFragment chooseItemFragment, v3.l_2 spanCount) {
        super();
        this.fragment = chooseItemFragment;
        this.spanCount = spanCount;
    }

    @Override // W0.q_2
    public final int i(int i) {
        int itemViewType = this.fragment.getAdapter().c(i);
        v3.l_2 spanCountRef = this.spanCount;
        // View types 0, 2 and 4 take the whole row
        switch (itemViewType) {
            case 0:
            case 2:
                return spanCountRef.b;
            case 1:
            // Types 1, 3 and any other value take a single span, so several such items share one
            // row when the count is above 1.
            case 3:
            default:
                return 1;
            case 4:
                return spanCountRef.b;
        }
    }
}
