package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.motorola.lmsaappclient.LmsaApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Requests runtime permissions for an activity through a headless fragment added to it, and hands
 * the result to the callback. Nothing happens if the activity is already gone.
 */
public class PermissionRequester {
    private static final String FRAGMENT_TAG = "permission.PermissionRequester";
    private static final int REQUEST_CODE = 2;

    public void request(WeakReference<FragmentActivity> activityRef, String[] permissions, PermissionCallback callback) {
        FragmentActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /** The permissions of the list that the app does not hold. */
    public static String[] getMissingPermissions(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    /** Asks from any thread, through the activity in front (nothing happens without one). */
    public static void requestPermissions(Context context, String[] permissions, PermissionCallback callback) {
        Activity activity = LmsaApplication.currentActivity;
        if (activity instanceof FragmentActivity) {
            WeakReference<FragmentActivity> ref = new WeakReference<>((FragmentActivity) activity);
            new Handler(Looper.getMainLooper()).post(() -> new PermissionRequester().request(ref, permissions, callback));
        }
    }

    /** Asks once when created, reports the result, then removes itself. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (this.permissions == null) {
                // recreated by the system without its request: nothing left to ask
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(this.permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (this.callback != null) {
                this.callback.onRequestPermissionsResult(permissions, grantResults);
            }
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
