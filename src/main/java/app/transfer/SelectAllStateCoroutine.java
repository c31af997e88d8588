/*
 * Coroutine body that copies the b field of the given selectAll holder onto the selected state of
 * the fragment's select-all button, then returns at once. a rebuilds it for a new continuation
 * with the same fragment and holder, and f runs it directly.
 */
package app.transfer;

import android.view.View;

public final class SelectAllStateCoroutine extends o3.h_2 implements u3.p_2 {
    public final ChooseItemFragment fragment;
    public final v3.k_2 selectAll;

    public SelectAllStateCoroutine(ChooseItemFragment chooseItemFragment, v3.k_2 selectAll, m3.d_2 continuation) {
        super(continuation);
        this.fragment = chooseItemFragment;
        this.selectAll = selectAll;
    }

    @Override // o3.h_2
    public final m3.d_2 a(Object obj, m3.d_2 continuation) {
        return new SelectAllStateCoroutine(this.fragment, this.selectAll, continuation);
    }

    @Override // u3.p_2
    public final Object f(Object obj, Object obj2) {
        SelectAllStateCoroutine selectAllStateCoroutine = (SelectAllStateCoroutine) a((E3.t_2) obj, (m3.d_2) obj2);
        j3.s_2 unit = j3.s_2.a;
        selectAllStateCoroutine.l(unit);
        return unit;
    }

    @Override // o3.h_2
    public final Object l(Object obj) {
        P.e_2.w(obj);
        View view = this.fragment.selectAllButton;
        if (view != null) {
            view.setSelected(this.selectAll.b);
            return j3.s_2.a;
        }
        // Only a null button reaches here; the call receives the field's name and the method then
        // throws.
        v3.h_2.h("btnSelectAll");
        throw null;
    }
}
