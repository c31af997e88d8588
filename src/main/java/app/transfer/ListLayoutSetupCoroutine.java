/*
 * Coroutine body that sets up the fragment's RecyclerView in one pass: horizontal padding, the
 * given grid layout manager and the fragment's adapter. The padding and the manager are computed
 * by whoever launches it, and a carries them over when the coroutine is rebuilt for a
 * continuation.
 */
package app.transfer;

import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.FragmentChooseItemRvBinding;

public final class ListLayoutSetupCoroutine extends o3.h_2 implements u3.p_2 {
    public final ChooseItemFragment fragment;
    /**
     * Applied to the left and right sides only; top and bottom are set to 0.
     */
    public final int padding;
    public final GridLayoutManager layoutManager;

    public ListLayoutSetupCoroutine(ChooseItemFragment chooseItemFragment, int i, GridLayoutManager gridLayoutManager, m3.d_2 continuation) {
        super(continuation);
        this.fragment = chooseItemFragment;
        this.padding = i;
        this.layoutManager = gridLayoutManager;
    }

    @Override // o3.h_2
    public final m3.d_2 a(Object obj, m3.d_2 continuation) {
        return new ListLayoutSetupCoroutine(this.fragment, this.padding, this.layoutManager, continuation);
    }

    @Override // u3.p_2
    public final Object f(Object obj, Object obj2) {
        ListLayoutSetupCoroutine listLayoutSetupCoroutine = (ListLayoutSetupCoroutine) a((E3.t_2) obj, (m3.d_2) obj2);
        j3.s_2 unit = j3.s_2.a;
        // f runs the body directly and returns the unit value itself rather than l's result.
        listLayoutSetupCoroutine.l(unit);
        return unit;
    }

    @Override // o3.h_2
    public final Object l(Object obj) {
        P.e_2.w(obj);
        ChooseItemFragment chooseItemFragment = this.fragment;
        FragmentChooseItemRvBinding binding = (FragmentChooseItemRvBinding) chooseItemFragment.binding;
        v3.h_2.b(binding);
        binding.recyclerView.setPadding(this.padding, 0, this.padding, 0);
        // Each step reads the binding again and null-checks it instead of holding one reference.
        FragmentChooseItemRvBinding binding1 = (FragmentChooseItemRvBinding) chooseItemFragment.binding;
        v3.h_2.b(binding1);
        binding1.recyclerView.setLayoutManager(this.layoutManager);
        FragmentChooseItemRvBinding binding2 = (FragmentChooseItemRvBinding) chooseItemFragment.binding;
        v3.h_2.b(binding2);
        binding2.recyclerView.setAdapter(chooseItemFragment.getAdapter());
        return j3.s_2.a;
    }
}
