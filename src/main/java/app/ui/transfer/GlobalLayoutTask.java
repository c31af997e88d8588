package app.ui.transfer;

import databinding.WifiFragmentBinding;

import databinding.ChooseFolderBinding;

import app.transfer.album.DeviceFindAdapter;

import app.contact.Logger2;

import ui.dialog.QrCodeDialog;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ChooseFolderFragment;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.DiscoveryFragment;
import com.wuyr.pathlayoutmanager.PathLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import m.C_2;
import m.e_2;
import m.f_2;

import n.M_2;
import n.P_2;

/**
 * Global layout listener shared by several owners; {@code kind} selects which owner's callback runs.
 */
public final class GlobalLayoutTask implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public GlobalLayoutTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        // kind picks how target is cast, so each owner must pass its own kind. A wrong pairing
        // fails with ClassCastException, and every value above 5 goes to the M_2 branch.
        switch (kind) {
            case 0: {
                QrCodeDialog qrDialog = (QrCodeDialog) target;
                try {
                    // This runs after layout because qrImage has its final width and height only
                    // then. The bitmap is encoded at exactly that size.
                    BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                    Map<EncodeHintType, Object> hintMap = new LinkedHashMap<>();
                    // Zero margin leaves no quiet-zone border, so the code fills the whole image
                    // view.
                    hintMap.put(EncodeHintType.MARGIN, 0);
                    Bitmap bitmap = barcodeEncoder.encodeBitmap("https://download.example/files/ma.apk", BarcodeFormat.QR_CODE, qrDialog.getBinding().qrImage.getWidth(), qrDialog.getBinding().qrImage.getHeight(), hintMap);
                    Logger2.log((String) qrDialog.label, "initView: bitmap " + bitmap.getWidth() + " " + bitmap.getHeight());
                    Logger2.log((String) qrDialog.label, "initView:  " + qrDialog.getBinding().qrImage.getWidth() + " " + qrDialog.getBinding().qrImage.getHeight());
                    qrDialog.getBinding().qrImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    qrDialog.getBinding().qrImage.setImageBitmap(bitmap);
                } catch (Exception e) {
                    Logger2.log((String) qrDialog.label, "initView: " + e);
                }

                Window window = qrDialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            // Removing the listener makes this a one-shot. If the window, decor
                            // view or observer is null, it stays registered and runs again on the
                            // next layout.
                            viewTreeObserver.removeOnGlobalLayoutListener(this);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                ChooseFolderFragment chooseFolderFragment = (ChooseFolderFragment) target;
                ChooseFolderBinding binding = (ChooseFolderBinding) chooseFolderFragment.mBinding;
                v3.h_2.b(binding);
                // The listener is removed before the height is changed, so the layout pass that
                // change causes does not call back in here.
                binding.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ChooseFolderBinding binding2 = (ChooseFolderBinding) chooseFolderFragment.mBinding;
                v3.h_2.b(binding2);
                ViewGroup.LayoutParams layoutParams = binding2.contentLayout.getLayoutParams();
                ChooseFolderBinding binding3 = (ChooseFolderBinding) chooseFolderFragment.mBinding;
                v3.h_2.b(binding3);
                int bottom = binding3.contentLayout.getBottom();
                ChooseFolderBinding binding4 = (ChooseFolderBinding) chooseFolderFragment.mBinding;
                v3.h_2.b(binding4);
                // This pins the height that layout produced. For example, top 120 and bottom 900
                // give a fixed 780 px.
                layoutParams.height = bottom - binding4.contentLayout.getTop();
                String logTag = chooseFolderFragment.logTag;
                ChooseFolderBinding binding5 = (ChooseFolderBinding) chooseFolderFragment.mBinding;
                v3.h_2.b(binding5);
                Logger2.log(logTag, "onGlobalLayout: " + binding5.contentLayout.getLayoutParams().height);
                return;
            }
            case 2: {
                Path path = new Path();
                DiscoveryFragment discoveryFragment = (DiscoveryFragment) target;
                String discoveryTag = discoveryFragment.tag;
                WifiFragmentBinding binding6 = (WifiFragmentBinding) discoveryFragment.mBinding;
                v3.h_2.b(binding6);
                int circleLeft = binding6.circleView.getLeft();
                WifiFragmentBinding binding7 = (WifiFragmentBinding) discoveryFragment.mBinding;
                v3.h_2.b(binding7);
                Logger2.log(discoveryTag, "onGlobalLayout: " + circleLeft + " " + binding7.circleView.getRight());
                String discoveryTag2 = discoveryFragment.tag;
                WifiFragmentBinding binding8 = (WifiFragmentBinding) discoveryFragment.mBinding;
                v3.h_2.b(binding8);
                int listLeft = binding8.deviceList.getLeft();
                WifiFragmentBinding binding9 = (WifiFragmentBinding) discoveryFragment.mBinding;
                v3.h_2.b(binding9);
                Logger2.log(discoveryTag2, "onGlobalLayout: " + listLeft + " " + binding9.deviceList.getRight());
                WifiFragmentBinding binding10 = (WifiFragmentBinding) discoveryFragment.mBinding;
                v3.h_2.b(binding10);
                // The integer division truncates before the float conversion, so right 1081 gives
                // 540. With right 1080 and bottom 1400 the centre is (540, 700).
                float centerX = (float) (binding10.deviceList.getRight() / 2);
                WifiFragmentBinding binding11 = (WifiFragmentBinding) discoveryFragment.mBinding;
                v3.h_2.b(binding11);
                float centerY = (float) (binding11.deviceList.getBottom() / 2);
                WifiFragmentBinding binding12 = (WifiFragmentBinding) discoveryFragment.mBinding;
                v3.h_2.b(binding12);
                int circleRight = binding12.circleView.getRight();
                WifiFragmentBinding binding13 = (WifiFragmentBinding) discoveryFragment.mBinding;
                v3.h_2.b(binding13);
                // The radius is half the circle view's width. For example, left 200 and right 800
                // give a radius of 300.
                path.addCircle(centerX, centerY, (float) ((circleRight - binding13.circleView.getLeft()) / 2), Path.Direction.CCW);
                WifiFragmentBinding binding14 = (WifiFragmentBinding) discoveryFragment.mBinding;
                v3.h_2.b(binding14);
                DeviceFindAdapter adapter = discoveryFragment.adapter;
                binding14.deviceList.setAdapter(adapter);
                WifiFragmentBinding binding15 = (WifiFragmentBinding) discoveryFragment.mBinding;
                v3.h_2.b(binding15);
                PathLayoutManager layoutManager = discoveryFragment.layoutManager;
                binding15.deviceList.setLayoutManager(layoutManager);
                PathLayoutManager pathLayoutManager = discoveryFragment.layoutManager;
                if (pathLayoutManager != null) {
                    pathLayoutManager.N0(path);
                }
                PathLayoutManager pathLayoutManager2 = discoveryFragment.layoutManager;
                if (pathLayoutManager2 != null) {
                    WifiFragmentBinding binding16 = (WifiFragmentBinding) discoveryFragment.mBinding;
                    v3.h_2.b(binding16);
                    int circleRight2 = binding16.circleView.getRight();
                    WifiFragmentBinding binding17 = (WifiFragmentBinding) discoveryFragment.mBinding;
                    v3.h_2.b(binding17);
                    int circleWidth = circleRight2 - binding17.circleView.getLeft();
                    // A circle width of 600 gives a spacing of 200. Widths under 3 give 0, which
                    // the check below skips.
                    int itemSpace = circleWidth / 3;
                    if (!(pathLayoutManager2.r == itemSpace) && itemSpace > 0) {
                        pathLayoutManager2.r = itemSpace;
                        i3.a_2 pathData = pathLayoutManager2.p;
                        if (pathData != null) {
                            // For example, pathData.a = 1200 and spacing 200 give 1200 / 2 / 200 +
                            // 1 = 4. Both divisions truncate.
                            pathLayoutManager2.s = (pathData.a / 2 / itemSpace) + 1;
                            pathLayoutManager2.r0();
                        }
                    }
                }
                PathLayoutManager pathLayoutManager3 = discoveryFragment.layoutManager;
                // w is set at most once, and r0() follows each change to w, r or s.
                if (pathLayoutManager3 != null && !pathLayoutManager3.w) {
                    pathLayoutManager3.w = true;
                    pathLayoutManager3.r0();
                }
                WifiFragmentBinding binding18 = (WifiFragmentBinding) discoveryFragment.mBinding;
                v3.h_2.b(binding18);
                binding18.circleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
            case 3: {
                f_2 menuPopup = (f_2) target;
                if (!menuPopup.b()) {
                    return;
                }
                ArrayList menus = menuPopup.L;
                // Nothing happens while the list is empty or its first entry's a.i0 is set.
                if (menus.size() <= 0 || ((e_2) menus.get(0)).a.i0) {
                    return;
                }
                View view = menuPopup.Z;
                // If the view in Z is missing or no longer shown, the popup is dismissed instead
                // of having c() called on its entries.
                if (view == null || !view.isShown()) {
                    menuPopup.dismiss();
                    return;
                }
                Iterator it = menus.iterator();
                while (it.hasNext()) {
                    ((e_2) it.next()).a.c();
                }
                return;
            }
            case 4: {
                C_2 singleMenuPopup = (C_2) target;
                if (!singleMenuPopup.b() || singleMenuPopup.L.i0) {
                    return;
                }
                View anchorView = singleMenuPopup.X;
                // This follows the same rule as kind 3, but for a single entry: a missing or
                // hidden X dismisses the popup.
                if (anchorView == null || !anchorView.isShown()) {
                    singleMenuPopup.dismiss();
                    return;
                }
                singleMenuPopup.L.c();
                return;
            }
            case 5: {
                P_2 popupView = (P_2) target;
                if (!popupView.getInternalPopup().b()) {
                    // The view's current text direction and alignment are passed to z only while
                    // the internal popup's b() is false.
                    int textDirection = popupView.getTextDirection();
                    int textAlignment = popupView.getTextAlignment();
                    popupView.z.m(textDirection, textAlignment);
                }
                ViewTreeObserver viewTreeObserver2 = popupView.getViewTreeObserver();
                if (!(viewTreeObserver2 != null)) {
                    return;
                }
                // The listener is removed after the first layout. A null observer leaves it
                // registered.
                viewTreeObserver2.removeOnGlobalLayoutListener(this);
                return;
            }
            default: {
                M_2 listPopup = (M_2) target;
                View anchor = listPopup.q0;
                Objects.requireNonNull(listPopup);

                // getGlobalVisibleRect also writes the visible area into o0. A detached anchor, or
                // one with no visible area, dismisses the popup.
                if (!anchor.isAttachedToWindow() || !anchor.getGlobalVisibleRect(listPopup.o0)) {
                    listPopup.dismiss();
                    return;
                }
                listPopup.s();
                listPopup.c();
                return;
            }
        }
    }
}
