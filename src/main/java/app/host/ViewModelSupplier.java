/*
 * Lazily supplies the TransferViewModel held by the current DeviceConnectActivity. PRIMARY,
 * SECONDARY and TERTIARY differ only in kind, and every kind runs the same lookup. The lookup
 * takes the activity's ViewModelStore and default factory, builds a ViewModelProvider with extras
 * from BackupUtils.obtainCreationExtras, and fetches TransferViewModel under the default key. The
 * store keeps one instance per key, so for a given activity all three suppliers return the same
 * object.
 */
package app.host;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.connection2.TransferViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;

public final class ViewModelSupplier extends Lambda implements Function0 {

    public static final ViewModelSupplier PRIMARY = new ViewModelSupplier(0, 0);
    public static final ViewModelSupplier SECONDARY = new ViewModelSupplier(0, 1);
    public static final ViewModelSupplier TERTIARY = new ViewModelSupplier(0, 2);
    public final int kind;

    /**
     * arity goes to Lambda; the statics pass 0, matching Function0, which takes no arguments.
     */
    public ViewModelSupplier(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // DeviceConnectActivity.instance must be set before invoke is called; otherwise
                // checkNotNull throws a NullPointerException.
                DeviceConnectActivity owner = DeviceConnectActivity.instance;
                Intrinsics.checkNotNull(owner);
                ViewModelStore store = owner.getViewModelStore();
                ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
                // The extras come from the same owner, store and factory, so the provider creates
                // TransferViewModel the way the activity's own lookups do.
                CreationExtras extras = BackupUtils.obtainCreationExtras(owner, store, "store", factory, "factory");
                ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                KClass clazz = Reflection.getOrCreateKotlinClass(TransferViewModel.class);
                String key = clazz.getQualifiedName();
                // getQualifiedName returns null only for local or anonymous classes, which cannot
                // serve as keys here.
                if (key == null) {
                    throw new IllegalArgumentException(
                            "Local and anonymous classes can not be ViewModels".toString());
                }
                // The key prefix is the one ViewModelProvider.get(Class) uses, so this lookup and
                // any by-class lookup on the same activity share one instance.
                return (TransferViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + key, TransferViewModel.class);

            case 1:
                // Same lookup as kind 0, and it yields the same instance from the same store.
                DeviceConnectActivity owner1 = DeviceConnectActivity.instance;
                Intrinsics.checkNotNull(owner1);
                ViewModelStore store1 = owner1.getViewModelStore();
                ViewModelProvider.Factory factory1 = owner1.getDefaultViewModelProviderFactory();
                CreationExtras extras1 = BackupUtils.obtainCreationExtras(owner1, store1, "store", factory1, "factory");
                ViewModelProvider provider1 = new ViewModelProvider(store1, factory1, extras1);
                KClass clazz1 = Reflection.getOrCreateKotlinClass(TransferViewModel.class);
                String key1 = clazz1.getQualifiedName();
                if (key1 == null) {
                    throw new IllegalArgumentException(
                            "Local and anonymous classes can not be ViewModels".toString());
                }
                return (TransferViewModel) provider1.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + key1, TransferViewModel.class);

            default:
                // Same lookup as kind 0, so every other kind also returns the shared instance.
                DeviceConnectActivity owner2 = DeviceConnectActivity.instance;
                Intrinsics.checkNotNull(owner2);
                ViewModelStore store2 = owner2.getViewModelStore();
                ViewModelProvider.Factory factory2 = owner2.getDefaultViewModelProviderFactory();
                CreationExtras extras2 = BackupUtils.obtainCreationExtras(owner2, store2, "store", factory2, "factory");
                ViewModelProvider provider2 = new ViewModelProvider(store2, factory2, extras2);
                KClass clazz2 = Reflection.getOrCreateKotlinClass(TransferViewModel.class);
                String key2 = clazz2.getQualifiedName();
                if (key2 == null) {
                    throw new IllegalArgumentException(
                            "Local and anonymous classes can not be ViewModels".toString());
                }
                return (TransferViewModel) provider2.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + key2, TransferViewModel.class);
        }
    }
}
