/*
 * Holds the state of a suspended ChooseItemFragment.refreshSelectState call, including the saved
 * fragment, flag and time fields and the label. l stores the resumed result, sets the sign bit of
 * label and calls that method again with this same object, so the saved fields carry its progress
 * forward.
 */
package app.transfer;

public final class CheckAllContinuation extends o3.c_2 {
    public Object result;
    public int label;
    public ChooseItemFragment savedFragment;
    public v3.k_2 savedFlag;
    public long savedTime;
    public final ChooseItemFragment this$0;

    public CheckAllContinuation(ChooseItemFragment chooseItemFragment, m3.d_2 continuation) {
        super(continuation);
        this.this$0 = chooseItemFragment;
    }

    @Override // o3.c_2
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChooseItemFragment.refreshSelectState(this.this$0, this);
    }
}
