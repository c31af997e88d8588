/*
 * Keeps the progress of a suspended ChooseItemFragment.setupAndRefresh call. l stores the resumed
 * value, sets the sign bit of label and calls that method again with this object, so its saved
 * fields carry on.
 */
package app.transfer;

public final class FlowCollectContinuation extends o3.c_2 {
    public int label;
    public ChooseItemFragment savedFragment;
    public long savedLong;
    public Object savedValue;
    public final ChooseItemFragment this$0;

    public FlowCollectContinuation(ChooseItemFragment chooseItemFragment, m3.d_2 continuation) {
        super(continuation);
        this.this$0 = chooseItemFragment;
    }

    @Override // o3.c_2
    public final Object l(Object obj) {
        this.savedValue = obj;
        this.label |= Integer.MIN_VALUE;
        return ChooseItemFragment.setupAndRefresh(this.this$0, this);
    }
}
