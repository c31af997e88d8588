/*
 * Requests ordinary runtime permissions and reports which of them are not yet granted. request
 * takes one of two paths. With a FragmentActivity it passes a weak reference to the
 * PermissionRequester that the registry assigned. With any other context it packs the permissions
 * and a callback key into an intent for RequestPermissionsActivity and posts that intent on the
 * EventBus. getDenied checks each permission through ContextCompat while holding the requester's
 * lock.
 */
package permission;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.motorola.app.lmsalibrary.permission.RequestPermissionsActivity;

import com.motorola.app.lmsalibrary.bean.StartPermissionCheckActivityEvent;

import org.greenrobot.eventbus.EventBus;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import permission.PermissionCallback;
import permission.PermissionRequester;

import app.runtime.PendingValueStore;

import kotlin.jvm.internal.Intrinsics;

public final class RuntimePermissionHandler implements PermissionHandler {
    public PermissionRequester requester;

    @Override
    public final void request(Context context, String[] permissions, PermissionCallback callback) {
        if (FragmentActivity.class.isAssignableFrom(context.getClass())) {
            // The weak reference lets the activity be collected even while the requester still
            // holds the request.
            WeakReference<FragmentActivity> ref = new WeakReference<>(
                    (FragmentActivity) context);
            this.requester.request(ref, permissions, callback);
        } else {
            // Without a FragmentActivity the request goes through a separate activity
            Context ctx = context.getApplicationContext();
            int requestCode = RequestPermissionsActivity.requestCode;
            Intrinsics.checkNotNullParameter(ctx, "context");
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            Intent intent = new Intent(ctx, RequestPermissionsActivity.class);
            intent.putExtra("com.lmsa.app.lmsalibrary.permission_EXTRA_DATA_KEY_PERMISSIONS", permissions);
            // A fresh random key links this request's callback, stored in PendingValueStore, with
            // the intent extra that carries the same key.
            String dataKey = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(dataKey, "randomUUID().toString()");
            PendingValueStore.getInstance().putIfAbsent(callback, dataKey);
            intent.putExtra("com.lmsa.app.lmsalibrary.permission_EXTRA_DATA_KEY_PERMISSION_RESULT_CALLBACK_KEY", dataKey);
            // The intent is posted as a sticky event instead of being started here: the resumed screen starts it.
            EventBus.getDefault().postSticky(new StartPermissionCheckActivityEvent(intent));
        }
    }

    @Override
    public final String[] getDenied(Context context, String[] permissions) {
        synchronized (requester) {
            // With no permissions nothing can be denied, so an empty array is returned.
            if (permissions.length == 0) {
                return new String[0];
            } else {
                List<String> list = null;
                for (String permission : permissions) {
                    // A result of 0 means granted. Anything else is collected in input order, with
                    // duplicates kept, and the list is created only at the first denial.
                    if (ContextCompat.checkSelfPermission(context, permission) == 0) continue;
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(permission);
                }
                return list == null ? new String[0] : (String[]) list.toArray(new String[0]);
            }
        }
    }
}
