/*
 * Runs work that needs laid-out view sizes, chosen by kind for one of three owners. Case 0 renders
 * a QR code bitmap at the QrCodeDialog image view's measured size. Case 1 pins the
 * ChooseFolderFragment pager's height to its laid-out height, and case 2 builds a circle from the
 * DiscoveryFragment scan view and lays the device list out along it with a PathLayoutManager. Each
 * of these cases then tries to remove the listener from a view tree observer, so later layout
 * passes skip it.
 */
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

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Global layout listener shared by several owners; {@code kind} selects which owner's callback runs.
 */
public final class GlobalLayoutTask implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    /**
     * Held as Object so one class serves every owner; each case casts it back to its own type.
     */
    public final Object target;

    public GlobalLayoutTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        // kind picks how target is cast (0 QrCodeDialog, 1 ChooseFolderFragment, 2 DiscoveryFragment). A wrong pairing
        // fails with ClassCastException; any other kind does nothing.
        switch (kind) {
            case 0: {
                QrCodeDialog qrDialog = (QrCodeDialog) target;
                try {
                    BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                    // MARGIN 0 drops ZXing's quiet-zone border, so the code's modules span the
                    // whole bitmap.
                    Map<EncodeHintType, Object> hintMap = new LinkedHashMap<>();
                    hintMap.put(EncodeHintType.MARGIN, 0);
                    // The size comes from the image view after layout; before the first layout
                    // both would be 0, which is why this runs in a global layout callback.
                    Bitmap bitmap = barcodeEncoder.encodeBitmap("https://download.example/files/ma.apk", BarcodeFormat.QR_CODE, qrDialog.getBinding().qrImage.getWidth(), qrDialog.getBinding().qrImage.getHeight(), hintMap);
                    Logger2.log((String) qrDialog.label, "initView: bitmap " + bitmap.getWidth() + " " + bitmap.getHeight());
                    Logger2.log((String) qrDialog.label, "initView:  " + qrDialog.getBinding().qrImage.getWidth() + " " + qrDialog.getBinding().qrImage.getHeight());
                    // FIT_CENTER scales uniformly, so if the bitmap and view sizes differ the code
                    // stays square and centred.
                    qrDialog.getBinding().qrImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    qrDialog.getBinding().qrImage.setImageBitmap(bitmap);
                } catch (Exception e) {
                    Logger2.log((String) qrDialog.label, "initView: " + e);
                }

                // Removal goes through the dialog's decor view; if the window, decor view or
                // observer is null, the listener stays registered and reruns on the next layout.
                Window window = qrDialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
                        if (viewTreeObserver != null) {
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
                Intrinsics.checkNotNull(binding);
                // Removed before the work, so even if a later line throws, this case does not run
                // again.
                binding.pager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ChooseFolderBinding binding2 = (ChooseFolderBinding) chooseFolderFragment.mBinding;
                Intrinsics.checkNotNull(binding2);
                ViewGroup.LayoutParams layoutParams = binding2.pager.getLayoutParams();
                ChooseFolderBinding binding3 = (ChooseFolderBinding) chooseFolderFragment.mBinding;
                Intrinsics.checkNotNull(binding3);
                int bottom = binding3.pager.getBottom();
                ChooseFolderBinding binding4 = (ChooseFolderBinding) chooseFolderFragment.mBinding;
                Intrinsics.checkNotNull(binding4);
                // Height becomes the laid-out pixel height, e.g. top 120 and bottom 900 give 780;
                // the params object is changed in place and no layout is requested here.
                layoutParams.height = bottom - binding4.pager.getTop();
                String logTag = chooseFolderFragment.tag;
                ChooseFolderBinding binding5 = (ChooseFolderBinding) chooseFolderFragment.mBinding;
                Intrinsics.checkNotNull(binding5);
                Logger2.log(logTag, "onGlobalLayout: " + binding5.pager.getLayoutParams().height);
                return;
            }
            case 2: {
                Path path = new Path();
                DiscoveryFragment discoveryFragment = (DiscoveryFragment) target;
                String discoveryTag = discoveryFragment.tag;
                WifiFragmentBinding binding6 = (WifiFragmentBinding) discoveryFragment.mBinding;
                Intrinsics.checkNotNull(binding6);
                int circleLeft = binding6.scanView.getLeft();
                WifiFragmentBinding binding7 = (WifiFragmentBinding) discoveryFragment.mBinding;
                Intrinsics.checkNotNull(binding7);
                Logger2.log(discoveryTag, "onGlobalLayout: " + circleLeft + " " + binding7.scanView.getRight());
                String discoveryTag2 = discoveryFragment.tag;
                WifiFragmentBinding binding8 = (WifiFragmentBinding) discoveryFragment.mBinding;
                Intrinsics.checkNotNull(binding8);
                int listLeft = binding8.deviceList.getLeft();
                WifiFragmentBinding binding9 = (WifiFragmentBinding) discoveryFragment.mBinding;
                Intrinsics.checkNotNull(binding9);
                Logger2.log(discoveryTag2, "onGlobalLayout: " + listLeft + " " + binding9.deviceList.getRight());
                WifiFragmentBinding binding10 = (WifiFragmentBinding) discoveryFragment.mBinding;
                Intrinsics.checkNotNull(binding10);
                // The centre is half of deviceList's right and bottom edges, which is its middle
                // only when left and top are 0; the int division runs before the float cast, so
                // right 1081 gives 540.0.
                float centerX = (float) (binding10.deviceList.getRight() / 2);
                WifiFragmentBinding binding11 = (WifiFragmentBinding) discoveryFragment.mBinding;
                Intrinsics.checkNotNull(binding11);
                float centerY = (float) (binding11.deviceList.getBottom() / 2);
                WifiFragmentBinding binding12 = (WifiFragmentBinding) discoveryFragment.mBinding;
                Intrinsics.checkNotNull(binding12);
                int circleRight = binding12.scanView.getRight();
                WifiFragmentBinding binding13 = (WifiFragmentBinding) discoveryFragment.mBinding;
                Intrinsics.checkNotNull(binding13);
                // Radius is half the scan view's width, e.g. left 100 and right 700 give 300.0;
                // CCW sets the direction the path runs.
                path.addCircle(centerX, centerY, (float) ((circleRight - binding13.scanView.getLeft()) / 2), Path.Direction.CCW);
                WifiFragmentBinding binding14 = (WifiFragmentBinding) discoveryFragment.mBinding;
                Intrinsics.checkNotNull(binding14);
                DeviceFindAdapter adapter = discoveryFragment.adapter;
                binding14.deviceList.setAdapter(adapter);
                WifiFragmentBinding binding15 = (WifiFragmentBinding) discoveryFragment.mBinding;
                Intrinsics.checkNotNull(binding15);
                PathLayoutManager layoutManager = discoveryFragment.pathLayoutManager;
                binding15.deviceList.setLayoutManager(layoutManager);
                PathLayoutManager pathLayoutManager = discoveryFragment.pathLayoutManager;
                // pathLayoutManager may be null, in which case the list gets no layout manager and
                // the path, spacing and direction steps below are all skipped.
                if (pathLayoutManager != null) {
                    pathLayoutManager.updatePath(path);
                }
                PathLayoutManager pathLayoutManager2 = discoveryFragment.pathLayoutManager;
                if (pathLayoutManager2 != null) {
                    WifiFragmentBinding binding16 = (WifiFragmentBinding) discoveryFragment.mBinding;
                    Intrinsics.checkNotNull(binding16);
                    int circleRight2 = binding16.scanView.getRight();
                    WifiFragmentBinding binding17 = (WifiFragmentBinding) discoveryFragment.mBinding;
                    Intrinsics.checkNotNull(binding17);
                    int circleWidth = circleRight2 - binding17.scanView.getLeft();
                    // Spacing is a third of the scan view's width, e.g. 600 gives 200; it is
                    // written only when positive and different, so repeat runs request no extra
                    // layout.
                    int itemSpace = circleWidth / 3;
                    if (!(pathLayoutManager2.itemOffset == itemSpace) && itemSpace > 0) {
                        pathLayoutManager2.itemOffset = itemSpace;
                        PathLayoutManager.Keyframes pathData = pathLayoutManager2.keyframes;
                        if (pathData != null) {
                            // cacheCount is how many spaced items fit in half the path, plus one:
                            // path length 1885 and spacing 200 give 1885/2/200+1 = 5 with int
                            // division; both this and the relayout are skipped while keyframes is
                            // null.
                            pathLayoutManager2.cacheCount = (pathData.pathLength / 2 / itemSpace) + 1;
                            pathLayoutManager2.requestLayout();
                        }
                    }
                }
                PathLayoutManager pathLayoutManager3 = discoveryFragment.pathLayoutManager;
                // The flag is set once; the guard avoids another requestLayout when it is already
                // true.
                if (pathLayoutManager3 != null && !pathLayoutManager3.itemDirectionFixed) {
                    pathLayoutManager3.itemDirectionFixed = true;
                    pathLayoutManager3.requestLayout();
                }
                WifiFragmentBinding binding18 = (WifiFragmentBinding) discoveryFragment.mBinding;
                Intrinsics.checkNotNull(binding18);
                // Removed last, from the scan view's observer, so if any cast or checkNotNull
                // above throws, the listener stays registered and runs again on the next layout.
                binding18.scanView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
            default:
                // Kinds 3-5 and the default were copies of AppCompat's own menu-popup and spinner
                // layout listeners; those live in the library, so nothing is done here.
                return;
        }
    }
}
