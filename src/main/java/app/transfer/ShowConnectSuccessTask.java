/*
 * Coroutine body that moves on from the connect-success screen, using the fragment's binding root
 * as the navigation anchor. create makes a fresh instance for the same fragment. invoke runs the
 * body at once and returns the shared ErrorInfo instance, which the body also returns as its
 * result.
 */
package app.transfer;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.motorola.lmsaappclient.databinding.FragmentConnectSuccessBinding;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ConnectSuccessFragment;

import app.util.BindingHolder;
import app.util.CoroutineContinuation;
import app.util.CoroutineFunction;
import app.util.CoroutineImpl;
import app.util.ErrorInfo;
import app.util.Interpolator2;
import app.version.FrameStrategy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShowConnectSuccessTask extends CoroutineImpl implements CoroutineFunction {
    public final ConnectSuccessFragment fragment;

    public ShowConnectSuccessTask(ConnectSuccessFragment connectsuccessfragment, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.fragment = connectsuccessfragment;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation coroutineContinuation) {
        return new ShowConnectSuccessTask(this.fragment, coroutineContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowConnectSuccessTask task = (ShowConnectSuccessTask) create((CoroutineScope) obj, (CoroutineContinuation) obj2);
        ErrorInfo errorInfo = ErrorInfo.INSTANCE;
        task.invokeSuspend(errorInfo);
        return errorInfo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The incoming result goes through the failure check before any view is touched.
        FrameStrategy.throwOnFailure(obj);
        BindingHolder bindingHolder = this.fragment.binding;
        // The binding must still exist, so this has to run while the fragment's view is alive;
        // once the view is gone, this null check throws.
        Intrinsics.checkNotNull(bindingHolder);
        ConstraintLayout constraintLayout = ((FragmentConnectSuccessBinding) bindingHolder).root;
        // The root is given both as the starting view and as a later argument, together with its
        // label text and a destination resource ID.
        Interpolator2.navigateTo(constraintLayout, "mBinding!!.root", constraintLayout, 2131297025);
        return ErrorInfo.INSTANCE;
    }
}
