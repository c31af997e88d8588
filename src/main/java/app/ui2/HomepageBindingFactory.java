package app.ui2;

import android.view.LayoutInflater;

import databinding.HomepageBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** HomepageBinding::inflate as the binding factory BaseActivity takes. */
public final class HomepageBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final HomepageBindingFactory FACTORY = new HomepageBindingFactory();

    private HomepageBindingFactory() {
        super(1, HomepageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ldatabinding/HomepageBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater) {
        return HomepageBinding.inflate((LayoutInflater) inflater);
    }
}
