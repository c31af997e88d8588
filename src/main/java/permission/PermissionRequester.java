package permission;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Requests runtime permissions for an activity through a headless fragment added to it, and hands
 * the result to the callback. Nothing happens if the activity is already gone. Its static side
 * checks and asks for any mix of runtime permissions and the two settings screens (usage access,
 * write settings), each through its handler in PermissionHandlerRegistry.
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

    /** The permissions (or settings actions) of this list that are not granted, in their order. */
    public static String[] getLackPermissions(Context context, String[] permissions) {
        List<String> lack = new ArrayList<>();
        for (Class type : handlerTypes()) {
            String[] part = forHandler(type, permissions);
            if (part.length > 0) lack.addAll(Arrays.asList(PermissionHandlerRegistry.getInstance().getHandler(type).getDenied(context, part)));
        }
        List<String> ordered = new ArrayList<>();
        for (String permission : permissions) if (lack.contains(permission) && !ordered.contains(permission)) ordered.add(permission);
        return ordered.toArray(new String[0]);
    }

    /** Asks for these: runtime permissions through the system's prompt, settings actions by opening their screen. */
    public static void requestPermissions(Context context, String[] permissions, PermissionCallback callback) {
        for (Class type : handlerTypes()) {
            String[] part = forHandler(type, permissions);
            if (part.length > 0) PermissionHandlerRegistry.getInstance().getHandler(type).request(context, part, callback);
        }
    }

    private static Class[] handlerTypes() {
        return new Class[]{RuntimePermissionHandler.class, UsageAccessPermissionHandler.class, WriteSettingsPermissionHandler.class};
    }

    /** The entries of the list that the handler of this type takes: its settings action, or the runtime permissions. */
    private static String[] forHandler(Class type, String[] permissions) {
        List<String> part = new ArrayList<>();
        for (String permission : permissions) {
            boolean usage = Settings.ACTION_USAGE_ACCESS_SETTINGS.equals(permission), write = Settings.ACTION_MANAGE_WRITE_SETTINGS.equals(permission);
            if (type == UsageAccessPermissionHandler.class ? usage : type == WriteSettingsPermissionHandler.class ? write : !usage && !write) part.add(permission);
        }
        return part.toArray(new String[0]);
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
