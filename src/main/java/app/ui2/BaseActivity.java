/*
 * Base for view-binding activities: it sets the shared AutoSize configuration before each create
 * and start, installs the binding root as content with edge-to-edge drawing, and listens on the
 * default EventBus only while resumed. The binding is built lazily on the first getBinding call,
 * which onCreate makes after super.onCreate.
 */
package app.ui2;

import android.os.Build;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBinding;

import app.contact.Logger2;
import app.ui.factory.FactoryLambda;
import com.motorola.app.lmsalibrary.bean.StartPermissionCheckActivityEvent;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public float aspectRatio;
    public final boolean autoSizeEnabled;
    public final Boolean baseOnWidth;
    public final Function1 contentBlock;
    public final Lazy bindingLazy = LazyKt.lazy(new FactoryLambda(this, 5));
    public final String tag = "BaseActivity";

    /**
     * Sticky delivery on the main thread means an event posted before this activity registered
     * still arrives when onResume registers. Removing the sticky copy afterwards stops the next
     * activity that registers from launching the same intent again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void StartPermissionCheckActivityEvent(StartPermissionCheckActivityEvent permissionCheckEvent) {
        Intrinsics.checkNotNullParameter(permissionCheckEvent, "event");
        startActivity(permissionCheckEvent.getIntent());
        EventBus.getDefault().removeStickyEvent(StartPermissionCheckActivityEvent.class);
    }

    @SuppressWarnings("unchecked")
    public final VB getBinding() {
        return (VB) this.bindingLazy.getValue();
    }

    public final void updateAutoSize() {
        Boolean bool = this.baseOnWidth;
        // With no explicit choice, the aspect ratio decides. A 2400 by 1080 screen gives about
        // 2.22, which is above 1.87, so scaling is based on width; 1920 by 1080 gives about 1.78,
        // so it is based on height.
        if (bool == null) {
            AutoSizeConfig.getInstance().setBaseOnWidth(this.aspectRatio > 1.87);
        } else {
            AutoSizeConfig.getInstance().setBaseOnWidth(bool.booleanValue());
        }
        if (this.autoSizeEnabled) {
            if (AutoSizeConfig.getInstance().isStop()) {
                AutoSizeConfig.getInstance().restart();
            }
        } else if (!AutoSizeConfig.getInstance().isStop()) {
            AutoSizeConfig.getInstance().stop(this);
        }
        String str = getLocalClassName() + " ==> is AutoSize stop: " + AutoSizeConfig.getInstance().isStop();
        Logger2.log(this.tag, str);
    }

    @Override
    public void onCreate(Bundle bundle) {
        EdgeToEdge.enable(this);
        // Runs before super.onCreate so that the AutoSize settings are already in place when the
        // superclass sets up and the layout is inflated.
        updateAutoSize();
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        if (Build.VERSION.SDK_INT >= 29) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if an already registered subscriber registers again, so the check guards
        // repeated resumes.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStart() {
        // Reapplied on every start because another activity may have changed the shared AutoSize
        // singleton. The method is final, so subclasses cannot skip this step.
        updateAutoSize();
        super.onStart();
    }

    public BaseActivity(Function1 channelConsumer, Boolean bool) {
        Intrinsics.checkNotNullParameter(channelConsumer, "block");
        this.contentBlock = channelConsumer;
        this.autoSizeEnabled = true;
        this.baseOnWidth = bool;
        this.aspectRatio = 1.9f;
        // The 1.9 default is replaced here by the measured height to width ratio, which is also
        // logged.
        Logger2.log("BaseActivity", "onCreate: " + (this.aspectRatio = ((float) AutoSizeConfig.getInstance().getScreenHeight()) / ((float) AutoSizeConfig.getInstance().getScreenWidth())));
    }
}
