package app.transfer;

import app.contact.LogUtil;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ChooseFolderFragment;

public final class FolderPageChangeListener extends h1.i {
    public final ChooseFolderFragment fragment;
    public final C3.d_2 jobHolder;

    public FolderPageChangeListener(ChooseFolderFragment chooseFolderFragment, C3.d_2 jobHolder) {
        this.fragment = chooseFolderFragment;
        this.jobHolder = jobHolder;
    }

    @Override // h1.i
    public final void c(int i) {
        ChooseFolderFragment chooseFolderFragment = this.fragment;
        LogUtil.log(chooseFolderFragment.logTag, "onPageSelected: " + i);
        // The job from an earlier page is handed to E3.v_2.d before jobHolder.f is overwritten.
        // The holder therefore only ever keeps the job launched for the latest page.
        C3.d_2 jobHolder = this.jobHolder;
        E3.T_2 job = (E3.T_2) jobHolder.f;
        if (job != null) {
            E3.v_2.d(job);
        }
        jobHolder.f = E3.v_2.l(androidx.lifecycle.b0_2.g(chooseFolderFragment), null, new SendFlowStatusLambda(chooseFolderFragment, null), 3);
    }
}
