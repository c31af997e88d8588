package app.hwtest.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import java.util.WeakHashMap;

import me.jessyan.autosize.AutoSizeConfig;

import app.contact.Logger2;
import app.ui.factory.FactoryLambda;
import b.n_2;
import C3.f_2;
import d1.a_2;
import G.InsetsListener;
import h.h_2;
import t0.D_2;
import t0.P_2;
import u1.WindowInsetsHelper;
import u3.l_2;

/**
 * Base for activities whose layout comes from the given inflater. AutoSize scaling is set up
 * before the content view is created.
 */
public abstract class AutoSizeBaseActivity extends h_2 {
    public final boolean autoSizeEnabled;
    public final l_2 inflater;
    public final String logTag;
    public final j3.h_2 binding;

    public AutoSizeBaseActivity(l_2 inflater) {
        this.inflater = inflater;
        this.autoSizeEnabled = true;
        this.binding = f_2.r(new FactoryLambda(this, 29));
        this.logTag = "NewBaseActivity";
    }

    public final a_2 getBinding() {
        return (a_2) this.binding.getValue();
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
        n_2.a(this);
        if (Build.VERSION.SDK_INT >= 29) {
            WindowInsetsHelper.c(getWindow());
        }
        // Runs before getBinding() inflates the layout below, so the views are sized under the
        // AutoSize state already in force.
        updateAutoSize();
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        View root = getBinding().getRoot();
        InsetsListener insetsListener = new InsetsListener(13);
        WeakHashMap weakHashMap = P_2.a;
        D_2.u(root, insetsListener);
    }

    @Override // android.app.Activity
    public final void onStart() {
        // AutoSizeConfig is one shared instance. Another activity may have stopped or restarted it
        // while this one was hidden, so the state is set again on every start.
        updateAutoSize();
        super.onStart();
    }
}
