/*
 * Creates view models from the type fixed at construction and ignores the requested class: 0 gives
 * CacheViewModel, 1 gives ServiceViewModel, and any other value gives an l0_2 built with true.
 */
package app.viewmodel;

import app.service.ServiceViewModel;

import androidx.fragment.app.l0_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.i0_2;

public final class ViewModelFactory implements i0_2 {

    public final int type;

    public ViewModelFactory(int type) {
        this.type = type;
    }

    @Override
    public final g0_2 g(Class modelClass) {
        switch (type) {
            case 0:
                return new CacheViewModel();
            case 1:
                return new ServiceViewModel();
            default:
                return new l0_2(true);
        }
    }
}
