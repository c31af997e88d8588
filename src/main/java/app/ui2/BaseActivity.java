package app.ui2;

import android.os.Build;
import android.os.Bundle;

import activitybase.ActivityInit;
import app.contact.Logger2;
import app.ui.factory.FactoryLambda;
import binding.BindingHolder;
import checks.NullCheck;
import compat.AppCompatActivityBase;
import event.PermissionCheckEvent;
import function.ChannelConsumer;
import lazy.LazyValue;
import lazyinit.LazyFactory;
import messaging.EventDispatcher;
import messaging.OnEvent;
import windowutil.WindowInsetsHelper;

import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Base activity that inflates a lazy binding, sets AutoSize per activity and subscribes to events
 * only while resumed.
 */
public abstract class BaseActivity extends AppCompatActivityBase {
    public float aspectRatio;
    public final boolean autoSizeEnabled;
    public final Boolean baseOnWidth;
    public final ChannelConsumer contentBlock;
    public final LazyValue bindingLazy = LazyFactory.create(new FactoryLambda(this, 5));
    public final String tag = "BaseActivity";

    /**
     * The event is sticky, so one posted while nothing is registered is delivered on the next
     * register. Removing it afterwards keeps the same intent from starting twice.
     */
    @OnEvent(sticky = true, threadMode = ThreadMode.MAIN)
    public void StartPermissionCheckActivityEvent(PermissionCheckEvent permissionCheckEvent) {
        NullCheck.checkParameter(permissionCheckEvent, "event");
        startActivity(permissionCheckEvent.intent);
        EventDispatcher.instance().removeStickyEvent(PermissionCheckEvent.class);
    }

    public final BindingHolder getBinding() {
        return (BindingHolder) this.bindingLazy.getValue();
    }

    /**
     * AutoSizeConfig is one shared instance, so each activity reapplies its own settings.
     */
    public final void updateAutoSize() {
        Boolean bool = this.baseOnWidth;
        if (bool == null) {
            // With no explicit setting, screens taller than 1.87 times their width scale by width.
            // 2400x1080 gives 2.22, so width is used; 1920x1080 gives 1.78, so height is used.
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
        // Runs before super.onCreate and before the binding is first read, so views inflate under
        // this activity's AutoSize settings.
        ActivityInit.apply(this);
        updateAutoSize();
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        // API 29 is Android 10. Older versions skip the inset handling.
        if (Build.VERSION.SDK_INT >= 29) {
            WindowInsetsHelper.apply(getWindow());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The activity is subscribed only between resume and pause. The checks keep it to one
        // registration per resume.
        if (EventDispatcher.instance().isRegistered(this)) {
            EventDispatcher.instance().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (EventDispatcher.instance().isRegistered(this)) {
            return;
        }
        EventDispatcher.instance().register(this);
    }

    @Override
    public final void onStart() {
        // Reapplied on every start, because another activity may have changed the shared AutoSize
        // config in the meantime.
        updateAutoSize();
        super.onStart();
    }

    public BaseActivity(ChannelConsumer channelConsumer, Boolean bool) {
        NullCheck.checkParameter(channelConsumer, "block");
        this.contentBlock = channelConsumer;
        this.autoSizeEnabled = true;
        this.baseOnWidth = bool;
        this.aspectRatio = 1.9f;
        // Replaces the 1.9 default with height divided by width. A zero width gives Infinity or
        // NaN, and NaN compares false against 1.87.
        Logger2.log("BaseActivity", "onCreate: " + (this.aspectRatio = ((float) AutoSizeConfig.getInstance().getScreenHeight()) / ((float) AutoSizeConfig.getInstance().getScreenWidth())));
    }
}
