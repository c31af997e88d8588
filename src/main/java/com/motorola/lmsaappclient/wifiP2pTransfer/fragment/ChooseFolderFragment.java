/*
 * Lets the user pick folders of one media type for transfer, with the title set from the type held
 * in the view model's chooseFolderData. The first resume of each view shows a loading view and
 * hides the pager. It then starts building albums on the IO dispatcher in the view's lifecycle
 * scope and registers one page-change listener on the pager. The initialized flag stops later
 * resumes from repeating this, and onDestroyView clears it so that a new view loads again.
 * onViewCreated adds a global layout listener to the pager and sets the title.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.fragment;

import app.ui.factory.FactoryLambda;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import databinding.ChooseFolderBinding;

import app.contact.Logger2;
import app.contact.SystemUtil;

import app.transfer.album.FolderPageAdapter;

import base.BaseFragment;

import app.transfer.ChooseItemBindingInflater;
import app.transfer.ChooseFolderAlbumBuilderKt;
import app.transfer.FolderPageChangeListener;

import app.ui.transfer.GlobalLayoutTask;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean;

import app.connection2.TransferViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

public final class ChooseFolderFragment extends BaseFragment {

    public final String tag = "ChooseFolderFragment";

    /**
     * The view model is built by the shared factory lambda, and the cast in getViewModel shows it
     * is a TransferViewModel; the first read creates it.
     */
    public final Lazy viewModel = LazyKt.lazy(new FactoryLambda(this, 18));

    /**
     * This flag is true from the first resume of a view until onDestroyView. It makes the loading
     * below run once per view, not once per resume.
     */
    public boolean initialized;

    public FolderPageAdapter selectionHolder;

    public ChooseFolderFragment() {
        super(ChooseItemBindingInflater.INSTANCE);
    }

    public final TransferViewModel getViewModel() {
        return (TransferViewModel) this.viewModel.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity();
        getResources().getColor(2131099714, null);
        getResources().getColor(2131100675, null);
        getResources();
        // Both the back and select-all buttons are resized to 50 dp on every resume, rounded to
        // the nearest pixel by adding 0.5 before the cast. At density 2.625, 131.25 + 0.5 = 131.75
        // truncates to 131 px.
        ImageButton iBBack = ((ChooseFolderBinding) this.mBinding).ibBack;
        Intrinsics.checkNotNullExpressionValue(iBBack, "mBinding!!.ibBack");
        Logger2.setViewSize(iBBack, (int) ((50.0f * SystemUtil.density) + 0.5f));
        ImageButton btnSelectAll = ((ChooseFolderBinding) this.mBinding).btnSelectAll;
        Intrinsics.checkNotNullExpressionValue(btnSelectAll, "mBinding!!.btnSelectAll");
        Logger2.setViewSize(btnSelectAll, (int) ((50.0f * SystemUtil.density) + 0.5f));
        // The sizing above runs every time; only the steps that follow are skipped once this view
        // has loaded.
        if (this.initialized) {
            return;
        }
        ((ChooseFolderBinding) this.mBinding).loadingView.setVisibility(0);
        ((ChooseFolderBinding) this.mBinding).pager.setVisibility(4);
        // The loading view was just made visible and the content INVISIBLE, which keeps its layout
        // size. The album build then runs on the IO dispatcher.
        // It runs with the view, so leaving the screen mid-load cancels it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> ChooseFolderAlbumBuilderKt.ChooseFolderAlbumBuilder(this, continuation));
        // One job holder (an ObjectRef) is created here and kept by the page-change listener for all page changes.
        Ref.ObjectRef jobHolder = new Ref.ObjectRef();
        ((ChooseFolderBinding) this.mBinding).pager.registerOnPageChangeCallback(new FolderPageChangeListener(this, jobHolder));
        // The flag is set after the launch and the listener are in place. Until onDestroyView
        // resets it, later resumes neither reload the albums nor add a second page listener.
        this.initialized = true;
    }

    @Override
    public void onDestroyView() {
        // A new view must load its folders again on the next resume.
        this.initialized = false;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The body is wrapped so that the IOException declared by StringWriter.close can pass out
        // through sneakyThrow. Every throwable, checked or not, is rethrown unchanged.
        try {
            String value;
            String value2;
            String value3;
            String value4;
            Intrinsics.checkNotNullParameter(view, "view");
            super.onViewCreated(view, bundle);
            ((ChooseFolderBinding) this.mBinding).pager.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutTask(this, 1));
            // The title follows the type in chooseFolderData: each of the four listed types sets
            // its own string, and any value not listed reaches default and keeps the title from
            // the layout. A null type throws NullPointerException at the switch and passes out
            // through the catch unchanged.
            TransferItemChooseBean.Type type = getViewModel().getChooseFolderData().getType();
            switch (type) {
                case Picture: {
                    TextView textView = ((ChooseFolderBinding) this.mBinding).title;
                    // Every branch does the same lookup: if getString throws, the trace is printed
                    // into a string and logged with the ResourceUtils tag, and the title is set to
                    // an empty text.
                    try {
                        value = LmsaApplication.instance.getString(2131951633);
                        Intrinsics.checkNotNullExpressionValue(value, "application.getString(resId)");
                    } catch (Exception e) {
                        StringWriter stringWriter = new StringWriter();
                        PrintWriter printWriter = new PrintWriter(stringWriter);
                        e.printStackTrace(printWriter);
                        String stringWriter2 = stringWriter.toString();
                        Intrinsics.checkNotNullExpressionValue(stringWriter2, "sw.toString()");
                        // Closing these writers is the only step here that declares a checked
                        // exception, which is why the whole method sits inside the
                        // catch-and-rethrow wrapper.
                        printWriter.close();
                        stringWriter.close();
                        Logger2.log("ResourceUtils", "get string error ".concat(stringWriter2));
                        value = "";
                    }
                    textView.setText(value);
                    break;
                }
                case Music: {
                    TextView textView2 = ((ChooseFolderBinding) this.mBinding).title;
                    try {
                        value2 = LmsaApplication.instance.getString(2131951627);
                        Intrinsics.checkNotNullExpressionValue(value2, "application.getString(resId)");
                    } catch (Exception e2) {
                        StringWriter stringWriter3 = new StringWriter();
                        PrintWriter printWriter2 = new PrintWriter(stringWriter3);
                        e2.printStackTrace(printWriter2);
                        String stringWriter4 = stringWriter3.toString();
                        Intrinsics.checkNotNullExpressionValue(stringWriter4, "sw.toString()");
                        printWriter2.close();
                        stringWriter3.close();
                        Logger2.log("ResourceUtils", "get string error ".concat(stringWriter4));
                        value2 = "";
                    }
                    textView2.setText(value2);
                    break;
                }
                case Video: {
                    TextView textView3 = ((ChooseFolderBinding) this.mBinding).title;
                    try {
                        value3 = LmsaApplication.instance.getString(2131951638);
                        Intrinsics.checkNotNullExpressionValue(value3, "application.getString(resId)");
                    } catch (Exception e3) {
                        StringWriter stringWriter5 = new StringWriter();
                        PrintWriter printWriter3 = new PrintWriter(stringWriter5);
                        e3.printStackTrace(printWriter3);
                        String stringWriter6 = stringWriter5.toString();
                        Intrinsics.checkNotNullExpressionValue(stringWriter6, "sw.toString()");
                        printWriter3.close();
                        stringWriter5.close();
                        Logger2.log("ResourceUtils", "get string error ".concat(stringWriter6));
                        value3 = "";
                    }
                    textView3.setText(value3);
                    break;
                }
                case File: {
                    TextView textView4 = ((ChooseFolderBinding) this.mBinding).title;
                    try {
                        value4 = LmsaApplication.instance.getString(2131951620);
                        Intrinsics.checkNotNullExpressionValue(value4, "application.getString(resId)");
                    } catch (Exception e4) {
                        StringWriter stringWriter7 = new StringWriter();
                        PrintWriter printWriter4 = new PrintWriter(stringWriter7);
                        e4.printStackTrace(printWriter4);
                        String stringWriter8 = stringWriter7.toString();
                        Intrinsics.checkNotNullExpressionValue(stringWriter8, "sw.toString()");
                        printWriter4.close();
                        stringWriter7.close();
                        Logger2.log("ResourceUtils", "get string error ".concat(stringWriter8));
                        value4 = "";
                    }
                    textView4.setText(value4);
                    break;
                }
                default:
                    break;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the outer throw only lets the catch end without a return.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException from closing the writer) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
