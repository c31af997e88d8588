/*
 * A view model built by ViewModelFactory type 0 that owns one entries container; its d override
 * clears that container by nulling the first x slots of i_2 and resetting x to 0 and b to false.
 */
package app.viewmodel;

import androidx.collection.k_2;
import androidx.lifecycle.g0_2;

import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;

public final class CacheViewModel extends g0_2 {
    public static final ViewModelFactory FACTORY = new ViewModelFactory(0);
    public final k_2 entries = new k_2();

    @Override
    public final void d() {
        k_2 entries1 = this.entries;
        if (entries1.f() > 0) {
            BackupUtils.checkIsNull(entries1.g(0));
            throw null;
        }
        int size = entries1.x;
        Object[] elements = entries1.i_2;
        for (int i = 0; i < size; i++) {
            elements[i] = null;
        }
        entries1.x = 0;
        entries1.b = false;
    }
}
