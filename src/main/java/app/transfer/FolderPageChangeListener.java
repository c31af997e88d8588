/*
 * Restarts a background run in ChooseFolderFragment each time the ViewPager2 page changes. The Job
 * from the last launch is kept in a shared Ref holder. Each selection cancels that previous Job,
 * then launches a new one in the fragment's lifecycle scope and stores it for the next change.
 */
package app.transfer;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;
import app.contact.Logger2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ChooseFolderFragment;

public final class FolderPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ChooseFolderFragment fragment;
    /**
     * A mutable holder, so each call can replace the Job that the next call will cancel.
     */
    public final Ref.ObjectRef jobHolder;

    public FolderPageChangeListener(ChooseFolderFragment chooseFolderFragment, Ref.ObjectRef jobHolder) {
        this.fragment = chooseFolderFragment;
        this.jobHolder = jobHolder;
    }

    @Override
    public final void onPageSelected(int i) {
        ChooseFolderFragment chooseFolderFragment = this.fragment;
        Logger2.log(chooseFolderFragment.tag, "onPageSelected: " + i);
        Ref.ObjectRef jobHolder = this.jobHolder;
        Job job = (Job) jobHolder.element;
        if (job != null) {
            job.cancel(null);
        }
        // Because it is launched in lifecycleScope, the job is also cancelled when the fragment's
        // lifecycle is destroyed.
        jobHolder.element = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(chooseFolderFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ChooseFolderBinderLauncherKt.ChooseFolderBinderLauncher(chooseFolderFragment, cont));
    }
}
