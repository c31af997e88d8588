/*
 * Runs the brand choice screen, with three option buttons and a back button. Each button is wired
 * to the shared click listener with its own index, 0 to 3. On view creation the fragment first has
 * the view model prepare its brand-choice state and then attaches the listeners. On each resume it
 * resizes the back button to 50 dp.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.fragment;

import app.ui.factory.FactoryLambda;


import databinding.ChooseBrandBinding;

import app.contact.Logger2;
import app.contact.SystemUtil;

import base.BaseFragment;

import app.transfer.ChooseBrandClickListener;
import app.transfer.ChooseBrandBindingInflater;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import app.connection2.TransferViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseBrandFragment extends BaseFragment {

    public final Lazy viewModel = LazyKt.lazy(new FactoryLambda(this, 17));

    public ChooseBrandFragment() {
        super(ChooseBrandBindingInflater.INSTANCE);
    }

    public final TransferViewModel getViewModel() {
        return (TransferViewModel) this.viewModel.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity();
        getResources().getColor(2131100384, null);
        getResources().getColor(2131100384, null);
        getResources();
        ImageButton iBBack = ((ChooseBrandBinding) this.mBinding).ibBack;
        Intrinsics.checkNotNullExpressionValue(iBBack, "mBinding!!.ibBack");
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 2.75, 50 × 2.75 =
        // 137.5, plus 0.5 gives 138.0, so the button is 138 px.
        Logger2.setViewSize(iBBack, (int) ((50.0f * SystemUtil.density) + 0.5f));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // This runs before any listener is attached, so every click sees the state it prepares.
        TransferViewModel.initChooseBrand(getViewModel());
        ((ChooseBrandBinding) this.mBinding).btnOne.setOnClickListener(new ChooseBrandClickListener(this, 0));
        ((ChooseBrandBinding) this.mBinding).btnTwo.setOnClickListener(new ChooseBrandClickListener(this, 1));
        ((ChooseBrandBinding) this.mBinding).btnThree.setOnClickListener(new ChooseBrandClickListener(this, 2));
        ((ChooseBrandBinding) this.mBinding).ibBack.setOnClickListener(new ChooseBrandClickListener(this, 3));
    }
}
