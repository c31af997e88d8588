/*
 * Coroutine body that copies the b field of selectAll onto the fragment's select-all button and
 * calls the adapter's f with each value in selectedIds and the value 1. It then hides the loading
 * layout. startTime, captured by the caller, sets a minimum time on screen: if less than 500 ms
 * has passed the hide is posted later, otherwise it happens at once.
 */
package app.transfer;

import android.view.View;

import app.databinding.FragmentChooseItemRvBinding;

import java.util.Iterator;

public final class HideAfterDelayCoroutine extends o3.h_2 implements u3.p_2 {
    public final ChooseItemFragment fragment;
    public final v3.k_2 selectAll;
    public final long startTime;

    public HideAfterDelayCoroutine(ChooseItemFragment chooseItemFragment, v3.k_2 selectAll, long j, m3.d_2 continuation) {
        super(continuation);
        this.fragment = chooseItemFragment;
        this.selectAll = selectAll;
        this.startTime = j;
    }

    @Override // o3.h_2
    public final m3.d_2 a(Object obj, m3.d_2 continuation) {
        // Builds a fresh instance tied to the new continuation, carrying over the fragment, the
        // flag holder and the start time.
        return new HideAfterDelayCoroutine(this.fragment, this.selectAll, this.startTime, continuation);
    }

    @Override // u3.p_2
    public final Object f(Object obj, Object obj2) {
        return ((HideAfterDelayCoroutine) a((E3.t_2) obj, (m3.d_2) obj2)).l(j3.s_2.a);
    }

    @Override // o3.h_2
    public final Object l(Object obj) {
        P.e_2.w(obj);
        ChooseItemFragment chooseItemFragment = this.fragment;
        View view = chooseItemFragment.selectAllButton;
        if (view != null) {
            view.setSelected(this.selectAll.b);
            Iterator it = chooseItemFragment.getAdapter().selectedIds.iterator();
            while (it.hasNext()) {
                int intValue = ((Number) it.next()).intValue();
                chooseItemFragment.getAdapter().f(intValue, new Integer(1));
            }
            // Keep the loading layout shown for at least 500 ms
            if (System.currentTimeMillis() - this.startTime < 500) {
                FragmentChooseItemRvBinding binding = (FragmentChooseItemRvBinding) chooseItemFragment.binding;
                v3.h_2.b(binding);
                // The delay is always a full 500 ms whatever time has elapsed. For example, a
                // start 200 ms ago still waits 500 ms more, about 700 ms in all.
                return binding.layout.postDelayed(new A.V_2(chooseItemFragment, 18), 500L);
            }
            FragmentChooseItemRvBinding binding = (FragmentChooseItemRvBinding) chooseItemFragment.binding;
            v3.h_2.b(binding);
            binding.layout.setVisibility(8);
            return j3.s_2.a;
        }
        // Reached only when the button reference is null; the helper receives the field's name and
        // the method then throws.
        v3.h_2.h("btnSelectAll");
        throw null;
    }
}
