package app.host;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import M0.b_2;
import app.connection2.TransferViewModel;

import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;

public final class ViewModelSupplier extends v3.i implements u3.a_2 {

    /**
     * Arity 0 matches invoke taking no arguments. The three kinds run identical code.
     */
    public static final ViewModelSupplier PRIMARY = new ViewModelSupplier(0, 0);
    public static final ViewModelSupplier SECONDARY = new ViewModelSupplier(0, 1);
    public static final ViewModelSupplier TERTIARY = new ViewModelSupplier(0, 2);
    public final int kind;

    public ViewModelSupplier(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                DeviceConnectActivity owner = DeviceConnectActivity.instance;
                // Requires DeviceConnectActivity.instance to be set; every kind reads it again on
                // each call.
                v3.h_2.b(owner);
                ViewModelStore store = owner.getViewModelStore();
                ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
                b_2 extras = BackupUtils.obtainCreationExtras(owner, store, "store", factory, "factory");
                A.k0_2 provider = new A.k0_2(store, factory, extras);
                // Every kind uses the same store and the same key, so all of them ask the provider
                // for the same TransferViewModel entry.
                v3.d_2 clazz = v3.m_2.a(TransferViewModel.class);
                String key = C3.f_2.m(clazz);
                // A null key is rejected, matching the androidx rule that local and anonymous
                // classes cannot be ViewModels.
                if (key == null) {
                    throw new IllegalArgumentException(
                            "Local and anonymous classes can not be ViewModels".toString());
                }
                // The key prefix follows the androidx default-key format, so this lookup shares an
                // entry with ViewModelProvider.get on this class and store.
                return (TransferViewModel) provider.q(clazz, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + key);

            case 1:
                DeviceConnectActivity owner1 = DeviceConnectActivity.instance;
                v3.h_2.b(owner1);
                ViewModelStore store1 = owner1.getViewModelStore();
                ViewModelProvider.Factory factory1 = owner1.getDefaultViewModelProviderFactory();
                b_2 extras1 = BackupUtils.obtainCreationExtras(owner1, store1, "store", factory1, "factory");
                A.k0_2 provider1 = new A.k0_2(store1, factory1, extras1);
                v3.d_2 clazz1 = v3.m_2.a(TransferViewModel.class);
                String key1 = C3.f_2.m(clazz1);
                if (key1 == null) {
                    throw new IllegalArgumentException(
                            "Local and anonymous classes can not be ViewModels".toString());
                }
                return (TransferViewModel) provider1.q(clazz1, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + key1);

            default:
                DeviceConnectActivity owner2 = DeviceConnectActivity.instance;
                v3.h_2.b(owner2);
                ViewModelStore store2 = owner2.getViewModelStore();
                ViewModelProvider.Factory factory2 = owner2.getDefaultViewModelProviderFactory();
                b_2 extras2 = BackupUtils.obtainCreationExtras(owner2, store2, "store", factory2, "factory");
                A.k0_2 provider2 = new A.k0_2(store2, factory2, extras2);
                v3.d_2 clazz2 = v3.m_2.a(TransferViewModel.class);
                String key2 = C3.f_2.m(clazz2);
                if (key2 == null) {
                    throw new IllegalArgumentException(
                            "Local and anonymous classes can not be ViewModels".toString());
                }
                return (TransferViewModel) provider2.q(clazz2, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + key2);
        }
    }
}
