/*
 * Hosts four different fixed-size dialogs in one Dialog subclass. Each constructor sets kind,
 * keeps its second argument (or a fixed tag string) in label, and creates a lazy view binding
 * through a FactoryLambda index tied to that constructor. onCreate switches on kind to inflate the
 * matching binding, remove the title bar, make the dialog non-cancelable, size the window in dp
 * and give it a transparent background. It then attaches button listeners from
 * DialogClickListener, StopTransferListener or OldPhoneBackListener, passing this dialog as their
 * owner.
 */
package ui.dialog;

import app.ui.factory.FactoryLambda;

import kotlin.LazyKt;

import databinding.DialogBinding;
import databinding.ErrorBinding;
import databinding.FragmentChooseFolderBinding;
import databinding.FragmentConnectTypeBinding;

import app.ui.transfer.GlobalLayoutTask;
import app.ui.transfer.OldPhoneBackListener;
import app.ui.transfer.StopTransferListener;

import app.transfer.ConnectionLostHandler;
import app.transfer.OldPhoneDataCallback;

import kotlin.jvm.functions.Function0;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import kotlin.Lazy;

import me.jessyan.autosize.utils.AutoSizeUtils;

import kotlin.jvm.internal.Intrinsics;

public final class QrCodeDialog extends Dialog {
    /**
     * Holds the constructor's second argument, so its type follows kind. For kind 0,
     * DialogClickListener invokes it as a Function0.
     */
    public final Object label;
    /**
     * Picks the layout and wiring in onCreate: 0 is the callback dialog, 1 the tag-only dialog, 2
     * the connection-lost handler dialog, and 3 goes to the default branch.
     */
    public final int kind;
    /**
     * Built on first getValue. The binding class it yields depends on the factory index each
     * constructor passes.
     */
    public final Lazy lazyBinding;

    public QrCodeDialog(Context context, OldPhoneDataCallback oldPhoneDataCallback) {
        super(context);
        this.kind = 3;
        this.label = oldPhoneDataCallback;
        // The factory with index 15 must yield an ErrorBinding, because onCreate's default branch
        // casts to that type.
        this.lazyBinding = LazyKt.lazy(new FactoryLambda(this, 15));
    }

    public QrCodeDialog(Context context, ConnectionLostHandler connectionLostHandler) {
        super(context);
        this.kind = 2;
        this.label = connectionLostHandler;
        // Index 14 must yield a FragmentConnectTypeBinding for case 2 of onCreate.
        this.lazyBinding = LazyKt.lazy(new FactoryLambda(this, 14));
    }

    public QrCodeDialog(Context context, Function0 callback0) {
        super(context);
        this.kind = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        this.label = callback0;
        // Index 1 must yield a DialogBinding for case 0.
        this.lazyBinding = LazyKt.lazy(new FactoryLambda(this, 1));
    }

    public QrCodeDialog(Context context) {
        super(context);
        this.kind = 1;
        this.label = "InstallMAQRCodeDialog";
        // Index 12 must yield a FragmentChooseFolderBinding, the type that getBinding casts to.
        this.lazyBinding = LazyKt.lazy(new FactoryLambda(this, 12));
    }

    /**
     * Casts without checking kind, so it works only on a kind 1 dialog. On any other kind the cast
     * throws ClassCastException.
     */
    public FragmentChooseFolderBinding getBinding() {
        return (FragmentChooseFolderBinding) this.lazyBinding.getValue();
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        switch (this.kind) {
            case 0:
                super.onCreate(bundle);
                // requestWindowFeature has to run before setContentView. The value 1 is
                // Window.FEATURE_NO_TITLE.
                requestWindowFeature(1);
                setContentView(((DialogBinding) this.lazyBinding.getValue()).root);
                setCancelable(false);
                Window window = getWindow();
                if (window != null) {
                    ((Window) window).setLayout(AutoSizeUtils.dp2px(getContext(), 570.0f), AutoSizeUtils.dp2px(getContext(), 441.0f));
                }
                Window window2 = getWindow();
                if (window2 != null) {
                    ((Window) window2).setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
                }
                ((DialogBinding) this.lazyBinding.getValue()).confirmButton.setOnClickListener(new DialogClickListener(this, 0));
                return;
            case 1:
                super.onCreate(bundle);
                requestWindowFeature(1);
                setContentView(getBinding().root);
                setCancelable(false);
                Window window3 = getWindow();
                if (window3 != null) {
                    ((Window) window3).setLayout(AutoSizeUtils.dp2px(getContext(), 570.0f), AutoSizeUtils.dp2px(getContext(), 739.0f));
                }
                Window window4 = getWindow();
                if (window4 != null) {
                    ((Window) window4).setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
                }
                Window window5 = getWindow();
                ViewTreeObserver viewTreeObserver = null;
                // Each step to the decor view's tree observer is null-guarded, because getWindow
                // may return null before the dialog is attached.
                View decorView = window5 != null ? ((Window) window5).getDecorView() : null;
                if (decorView != null) {
                    viewTreeObserver = ((View) decorView).getViewTreeObserver();
                }
                if (viewTreeObserver != null) {
                    ((ViewTreeObserver) viewTreeObserver).addOnGlobalLayoutListener(new GlobalLayoutTask(this, 0));
                }
                // Close only cancels the dialog, through DialogClickListener kind 7.
                getBinding().closeButton.setOnClickListener(new DialogClickListener(this, 7));
                return;
            case 2:
                super.onCreate(bundle);
                requestWindowFeature(1);
                setContentView(((FragmentConnectTypeBinding) this.lazyBinding.getValue()).root);
                setCancelable(false);
                Window window6 = getWindow();
                if (window6 != null) {
                    ((Window) window6).setLayout(AutoSizeUtils.dp2px(getContext(), 570.0f), AutoSizeUtils.dp2px(getContext(), 495.0f));
                }
                Window window7 = getWindow();
                if (window7 != null) {
                    ((Window) window7).setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
                }
                ((FragmentConnectTypeBinding) this.lazyBinding.getValue()).confirmButton.setOnClickListener(new StopTransferListener(this, 0));
                ((FragmentConnectTypeBinding) this.lazyBinding.getValue()).cancelButton.setOnClickListener(new StopTransferListener(this, 1));
                return;
            default:
                super.onCreate(bundle);
                requestWindowFeature(1);
                setContentView(((ErrorBinding) this.lazyBinding.getValue()).root);
                setCancelable(false);
                Window window8 = getWindow();
                if (window8 != null) {
                    ((Window) window8).setLayout(AutoSizeUtils.dp2px(getContext(), 570.0f), AutoSizeUtils.dp2px(getContext(), 440.0f));
                }
                Window window9 = getWindow();
                if (window9 != null) {
                    ((Window) window9).setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
                }
                Lazy lazyValue = this.lazyBinding;
                ((ErrorBinding) lazyValue.getValue()).messageText.setSelected(true);
                ((ErrorBinding) lazyValue.getValue()).backButton.setOnClickListener(new OldPhoneBackListener(this, 0));
                ((ErrorBinding) this.lazyBinding.getValue()).retryButton.setOnClickListener(new OldPhoneBackListener(this, 1));
                return;
        }
    }
}
