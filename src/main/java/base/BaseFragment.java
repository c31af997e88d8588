package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

/**
 * Base of the transfer screens. The subclass passes the function that inflates its view binding;
 * the binding is made in onCreateView, kept in mBinding while the view exists, and dropped in
 * onDestroyView.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    public final Function1<? super LayoutInflater, ? extends T> inflate;

    public T mBinding;

    public BaseFragment(Function1<? super LayoutInflater, ? extends T> inflate) {
        this.inflate = inflate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = inflate.invoke(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }
}
