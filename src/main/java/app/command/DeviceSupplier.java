/*
 * Kotlin Function0 suppliers whose result depends on mode. Modes 1 and 3 return an Executor for
 * the main dispatcher. Every other mode returns the TransferViewModel held in
 * DeviceConnectActivity's ViewModelStore. The view-model path requires
 * DeviceConnectActivity.instance to be set at the time of the call.
 */
package app.command;

import viewmodel.ViewModelProviderStore;

import reflection.LazyFactory;

import dispatch.DispatcherHolder;
import dispatch.MainDispatcher;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.connection2.TransferViewModel;

import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;

import concurrent.DispatchingExecutor;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DeviceSupplier extends Lambda implements Function0 {
    public static final DeviceSupplier viewModelOne = new DeviceSupplier(0, 0);
    public static final DeviceSupplier executorOne = new DeviceSupplier(0, 1);
    public static final DeviceSupplier viewModelTwo = new DeviceSupplier(0, 2);
    public static final DeviceSupplier executorTwo = new DeviceSupplier(0, 3);
    public static final DeviceSupplier viewModelThree = new DeviceSupplier(0, 4);
    public final int mode;

    /**
     * arity is the Lambda arity, 0 for every static instance to match Function0; only mode selects
     * the result.
     */
    public DeviceSupplier(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // 1 and 3 supply an executor, every other mode the TransferViewModel
        switch (mode) {
            case 0:
            case 2:
            case 4:
            default:
                DeviceConnectActivity activity = DeviceConnectActivity.instance;
                // Throws NullPointerException when no activity instance is set.
                Intrinsics.checkNotNull(activity);
                ViewModelStore viewModelStore = activity.getViewModelStore();
                ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
                // The store and factory are the activity's own, so the view model is scoped to
                // that activity.
                CreationExtras extras = BackupUtils.creationExtras(activity, viewModelStore, "store",
                        defaultViewModelProviderFactory, "factory");
                ViewModelProviderStore provider = new ViewModelProviderStore(viewModelStore,
                        defaultViewModelProviderFactory, extras);
                KClass modelClass = Reflection.getOrCreateKotlinClass(TransferViewModel.class);
                String qualifiedName = LazyFactory.qualifiedName(modelClass);
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
                }
                // The key is "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the class's
                // qualified name, the same key FileClientInitializer passes to ViewModelProvider.
                return (TransferViewModel) provider.get(modelClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

            case 1:
            case 3:
                MainDispatcher ui = DispatcherHolder.main;
                // The instanceof test only filters out null, because ui is already typed
                // MainDispatcher.
                MainDispatcher main = ui instanceof MainDispatcher ? ui : null;
                Executor executor = main != null ? main.getExecutor() : null;
                // If there is no dispatcher or it exposes no executor, a new DispatchingExecutor
                // built over ui with argument 1 is returned, and a fresh one is made on each call.
                if (executor == null) {
                    executor = new DispatchingExecutor(ui, 1);
                }
                return executor;
        }
    }
}
