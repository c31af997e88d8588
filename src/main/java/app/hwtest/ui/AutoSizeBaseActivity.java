package app.hwtest.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

import me.jessyan.autosize.AutoSizeConfig;

import app.contact.Logger2;
import app.ui.factory.FactoryLambda;
import insets.InsetsListener;
import androidx.core.view.WindowCompat;

/**
 * Base for activities whose layout comes from the given inflater. AutoSize scaling is set up
 * before the content view is created. The inflater is a function LayoutInflater -> VB (an
 * XBinding::inflate reference), run once, on the first getBinding().
 */
public abstract class AutoSizeBaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public final boolean autoSizeEnabled;
    public final Function1 inflater;
    public final String logTag;
    public final Lazy bindingLazy;

    public AutoSizeBaseActivity(Function1 inflater) {
        this.inflater = inflater;
        this.autoSizeEnabled = true;
        this.bindingLazy = LazyKt.lazy(new FactoryLambda(this, 29));
        this.logTag = "NewBaseActivity";
    }

    public final VB getBinding() {
        return (VB) this.bindingLazy.getValue();
    }

    // Restarts or stops AutoSize scaling for this activity and logs the resulting state.
    public final void updateAutoSize() {
        // autoSizeEnabled is fixed to true here, so only the restart branch can run.
        if (this.autoSizeEnabled) {
            if (AutoSizeConfig.getInstance().isStop()) {
                AutoSizeConfig.getInstance().restart();
            }
        } else if (!AutoSizeConfig.getInstance().isStop()) {
            AutoSizeConfig.getInstance().stop(this);
        }
        Logger2.h(this.logTag, getLocalClassName() + " ==> is AutoSize stop: " + AutoSizeConfig.getInstance().isStop());
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        EdgeToEdge.enable(this);
        if (Build.VERSION.SDK_INT >= 29) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }
        // Runs before getBinding() inflates the layout below, so the views are sized under the
        // AutoSize state already in force.
        updateAutoSize();
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        View root = getBinding().getRoot();
        InsetsListener insetsListener = new InsetsListener(13);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
    }

    @Override // android.app.Activity
    public final void onStart() {
        // AutoSizeConfig is one shared instance. Another activity may have stopped or restarted it
        // while this one was hidden, so the state is set again on every start.
        updateAutoSize();
        super.onStart();
    }
}
