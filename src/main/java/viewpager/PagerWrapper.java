package viewpager;

import C.T_2;

import W0.S_2;

import android.content.ClipData;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.fragment.app.Y_2;
import androidx.viewpager2.widget.ViewPager2;

import com.motorola.app.lmsalibrary.hardwaredetection.task.HwBaseTask;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.DetectionDescActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwBacklightTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwDisplayTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwGravityTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwTouchScreenTestActivity;
import com.wuyr.pathlayoutmanager.PathLayoutManager;

import dialog.AlertDialogBuilder;
import dialog.DialogCallback;
import dialog.DialogListener;

import i1.x_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

import m.D_2;
import m.w_2;

import n.E0_2;
import n.X_2;

import t.L_2;
import t.b0_2;

import t0.u_2;

import u0.r_2;

import ui.AdHocSatelliteInformationDialogFragment;

/**
 * Shared implementation of several callbacks: {@code kind} selects the behaviour
 * and {@code target} holds the object it acts on.
 */
public class PagerWrapper implements r_2, E0_2, w_2, X_2, m.j, F.c_2, t0.e_2, DialogListener, DialogCallback {
    /**
     * Selects the behaviour of every shared callback. The type of target must match it, or the
     * casts below throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public PagerWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public PagerWrapper(View view) {
        this.kind = 12;
        // On API 30 and above the view is kept in a u_2 field. Below that it is wrapped in x_2.
        if (Build.VERSION.SDK_INT >= 30) {
            u_2 impl = new u_2(view, 9);
            impl.i = view;
            this.target = impl;
            return;
        }
        this.target = new x_2(view, 9);
    }

    public PagerWrapper(WindowInsetsController windowInsetsController) {
        this.kind = 12;
        // No view exists on this path, so only the controller is stored.
        u_2 impl = new u_2(null, 9);
        impl.x = windowInsetsController;
        this.target = impl;
    }

    public PagerWrapper(ContentInfo contentInfo) {
        this.kind = 11;
        // Throws NullPointerException on a null ContentInfo, before anything is stored.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    /** Looks up the device quirk that belongs to the given kind. */
    public PagerWrapper(int kind) {
        this.kind = kind;
        // Kind 22 looks up ExtraSupportedSurfaceCombinationsQuirk, kind 23 looks up
        // ExtraCroppingQuirk, and any other kind looks up SmallDisplaySizeQuirk. Target is null
        // when the device has no such quirk.
        if (kind == 22) {
            ExtraSupportedSurfaceCombinationsQuirk quirk = (ExtraSupportedSurfaceCombinationsQuirk) w.a_2.a.c(ExtraSupportedSurfaceCombinationsQuirk.class);
            this.target = quirk;
        } else if (kind != 23) {
            SmallDisplaySizeQuirk quirk = (SmallDisplaySizeQuirk) w.a_2.a.c(SmallDisplaySizeQuirk.class);
            this.target = quirk != null ? (SmallDisplaySizeQuirk) quirk : null;
        } else {
            ExtraCroppingQuirk extra_cropping_quirk = (ExtraCroppingQuirk) w.a_2.a.c(ExtraCroppingQuirk.class);
            this.target = extra_cropping_quirk != null ? (ExtraCroppingQuirk) extra_cropping_quirk : null;
        }
    }

    private void releaseResources() {
    }

    private void resetState() {
    }

    private void clearPending() {
    }

    /**
     * Wraps the camera's dynamic range profiles as kind 15. This happens only on API 33 and above,
     * and only when the characteristics report profiles.
     */
    public static PagerWrapper fromCharacteristics(u.j characteristics) {
        PagerWrapper ranges = null;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            DynamicRangeProfiles dynamic_range_profiles = (DynamicRangeProfiles) characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamic_range_profiles != null) {
                t4.i.k("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdkInt >= 33);
                ranges = new PagerWrapper(new v.c_2(dynamic_range_profiles), 15);
            }
        }
        // Used below API 33 or when no profiles are reported, so the result is never null.
        return ranges != null ? ranges : v.d_2.a;
    }

    @Override
    public void a(m.l_2 menu, boolean allMenusAreClosing) {
        if (menu instanceof D_2) {
            ((D_2) menu).z.k().c(false);
        }
        // A null callback means the close is not forwarded.
        w_2 callback = ((n.l_2) this.target).y;
        if (callback != null) {
            callback.a(menu, allMenusAreClosing);
        }
    }

    @Override
    public void openAppSettings(AlertDialogBuilder alert_dialog_builder) {
        AdHocSatelliteInformationDialogFragment ad_hoc_satellite_information_dialog_fragment = (AdHocSatelliteInformationDialogFragment) this.target;
        alert_dialog_builder.dismiss();
        // Dismisses first, then opens this package's details screen. getActivity() must be
        // non-null, so the fragment has to be attached.
        Intent action = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", ad_hoc_satellite_information_dialog_fragment.getActivity().getPackageName(), null));
        ad_hoc_satellite_information_dialog_fragment.startActivity(action);
    }

    @Override
    public ClipData c() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public void close() {
        // Kinds 16, 18 and 19 ignore close. Kind 17 reports the test as not passed. Any other kind
        // restarts the touch screen timer.
        switch (this.kind) {
            case 16:
                return;
            case 17: {
                HwBacklightTestActivity activity = (HwBacklightTestActivity) this.target;
                HwBaseTask hw_base_task = activity.mInstance;
                if (hw_base_task == null) {
                    // mInstance must be set before the dialog is answered. Otherwise this call
                    // ends in an exception, and the throw only guards the case where it returns.
                    v3.h_2.h("mInstance");
                    throw null;
                }
                activity.startActivity(hw_base_task.getDetectionCompletedIntent(activity, Boolean.FALSE));
                activity.finish();
                return;
            }
            case 18:
            case 19:
                break;
            default:
                ((HwTouchScreenTestActivity) this.target).timer.start();
                break;
        }
    }

    /** Posts the opening of the menu that follows the hovered one after a short delay. */
    @Override
    public void d(m.l_2 menu, m.n_2 item) {
        m.f_2 popup = (m.f_2) this.target;
        // Drops every pending open, so only the most recently hovered menu schedules one.
        popup.A.removeCallbacksAndMessages(null);
        ArrayList arr_list = popup.L;
        int size = arr_list.size();
        int index = 0;
        while (true) {
            if (index < size) {
                // Matches by identity. A menu not in L returns without posting anything.
                if (menu != ((m.e_2) arr_list.get(index)).b) {
                    index++;
                } else {
                    break;
                }
            } else {
                index = -1;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        // Null when the hovered menu is the last entry. For example, with 3 entries and the menu
        // at index 2 there is no next entry.
        m.e_2 next = nextIndex < arr_list.size() ? (m.e_2) arr_list.get(nextIndex) : null;
        m.d_2 runnable = new m.d_2(this, next, item, menu);
        // The menu is the token, so h() can cancel this post by itself. It runs 200 ms from now in
        // uptime, which does not advance during deep sleep.
        popup.A.postAtTime(runnable, menu, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void e(int value) {
    }

    @Override
    public void onCancel(AlertDialogBuilder alert_dialog_builder) {
        alert_dialog_builder.dismiss();
    }

    @Override
    public boolean g(m.l_2 menu) {
        n.l_2 presenter = (n.l_2) this.target;
        // The presenter's own root menu is never forwarded.
        if (menu == presenter.i) {
            return false;
        }
        ((D_2) menu).A.getClass();
        presenter.getClass();
        w_2 callback = presenter.y;
        if (callback != null) {
            return callback.g(menu);
        }
        return false;
    }

    @Override
    public void h(m.l_2 menu, m.n_2 item) {
        ((m.f_2) this.target).A.removeCallbacksAndMessages(menu);
    }

    @Override
    public int i() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public ContentInfo j() {
        return (ContentInfo) this.target;
    }

    @Override
    public void k(int value) {
    }

    @Override
    public int l() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public void m(int position, float offset) {
    }

    @Override
    public boolean n(m.l_2 menu, MenuItem menuItem) {
        ((Toolbar) this.target).getClass();
        return false;
    }

    /** Moves the pager to the page after the current one. */
    @Override
    public boolean o(View view) {
        // For example, page 2 requests page 3. Bounds are left to ViewPager2.
        int nextItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager2 = (ViewPager2) ((B.e_2) this.target).x;
        // The page moves only while e0 is set, yet true is still returned so the action counts as
        // handled.
        if (viewPager2.e0) {
            viewPager2.b(nextItem);
        }
        return true;
    }

    @Override
    public void ok() {
        // Kinds 16, 18, 19 and the default clear the next task and go back. Kind 17 instead
        // reports the test as passed and finishes.
        switch (this.kind) {
            case 16: {
                DetectionDescActivity activity = (DetectionDescActivity) this.target;
                HwBaseTask hw_base_task = activity.mInstance;
                if (hw_base_task == null) {
                    v3.h_2.h("mInstance");
                    throw null;
                }
                hw_base_task.setNextTask(null);
                activity.onBackPressed();
                return;
            }
            case 17: {
                HwBacklightTestActivity activity = (HwBacklightTestActivity) this.target;
                HwBaseTask hw_base_task = activity.mInstance;
                if (hw_base_task == null) {
                    v3.h_2.h("mInstance");
                    throw null;
                }
                activity.startActivity(hw_base_task.getDetectionCompletedIntent(activity, Boolean.TRUE));
                activity.finish();
                return;
            }
            case 18: {
                HwDisplayTestActivity activity = (HwDisplayTestActivity) this.target;
                HwBaseTask hw_base_task = activity.mInstance;
                if (hw_base_task == null) {
                    v3.h_2.h("mInstance");
                    throw null;
                }
                hw_base_task.setNextTask(null);
                activity.onBackPressed();
                return;
            }
            case 19: {
                HwGravityTestActivity activity = (HwGravityTestActivity) this.target;
                HwBaseTask hw_base_task = activity.mInstance;
                if (hw_base_task == null) {
                    v3.h_2.h("mInstance");
                    throw null;
                }
                hw_base_task.setNextTask(null);
                activity.onBackPressed();
                return;
            }
            default: {
                HwTouchScreenTestActivity activity = (HwTouchScreenTestActivity) this.target;
                activity.getTaskInstance().setNextTask(null);
                activity.onBackPressed();
                return;
            }
        }
    }

    @Override
    public void s(m.l_2 menu) {
        Toolbar toolbar = (Toolbar) this.target;
        n.l_2 presenter = toolbar.b.g0;
        // Providers are skipped when the presenter's f() reports true.
        if (presenter != null && presenter.f()) {
            return;
        }
        // Copy-on-write iteration tolerates providers added or removed during the loop.
        for (Y_2 provider : (CopyOnWriteArrayList<Y_2>) toolbar.t0_3.i_2) {
            provider.a.t(menu);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Only kind 11 has its own text. Every other kind uses the Object form.
            case 11:
                return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
            default:
                return super.toString();
        }
    }

    public void relayoutChildren() {
        PathLayoutManager path_layout_manager = (PathLayoutManager) this.target;
        S_2 recycler = path_layout_manager.E;
        // Does nothing until both E and F are set.
        if (recycler == null || path_layout_manager.F == null) {
            return;
        }
        path_layout_manager.m0(recycler);
        // The bound F.b() is re-read on every pass.
        for (int index = 0; index < path_layout_manager.F.b(); index++) {
            View child = path_layout_manager.E.d(index);
            path_layout_manager.E.i(child);
        }
        path_layout_manager.r0();
    }

    @Override
    public void x(Throwable th) {
        Object obj = this.target;
        switch (this.kind) {
            case 9:
                // Reads and closes under the session lock, so the state cannot change between the
                // check and d().
                synchronized (((L_2) obj).a) {
                    ((L_2) obj).d.r();
                    int state = t.r_2.i(((L_2) obj).i_2);
                    // Only states 3, 5 and 6 fail the session. Cancellation is never logged or
                    // closed here.
                    if ((state == 3 || state == 5 || state == 6) && !(th instanceof CancellationException)) {
                        D.e_2.F("CaptureSession", "Opening session with fail ".concat(t.r_2.k(((L_2) obj).i_2)), th);
                        ((L_2) obj).d();
                    }
                }
                return;
            default: {
                b0_2 session = (b0_2) obj;
                synchronized (session.a) {
                    List list = session.k;
                    if (list != null) {
                        for (T_2 surface : (List<T_2>) list) {
                            surface.b();
                        }
                        // Nulling the list stops a later call from releasing the same surfaces
                        // twice.
                        session.k = null;
                    }
                }
                session.u.e();
                t.T_2 repository = session.b;
                // Release the sessions created before this one
                for (b0_2 other : (ArrayList<b0_2>) repository.g()) {
                    // The repository order is relied on: only sessions listed before this one are
                    // released.
                    if (other == session) {
                        break;
                    }
                    synchronized (other.a) {
                        List list2 = other.k;
                        if (list2 != null) {
                            for (T_2 surface : (List<T_2>) list2) {
                                surface.b();
                            }
                            other.k = null;
                        }
                    }
                    other.u.e();
                }
                // Removal happens under the repository's own lock c, not the session lock.
                synchronized (repository.c) {
                    ((LinkedHashSet) repository.f).remove(session);
                }
                return;
            }
        }
    }

    @Override
    public void z(Object obj) {
        // The result is ignored for every kind.
        Void result = (Void) obj;
        switch (this.kind) {
            case 9:
                return;
            default:
                return;
        }
    }
}
