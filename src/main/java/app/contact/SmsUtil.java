/*
 * Helpers for SMS handling: listing packages that receive SMS_DELIVER broadcasts, finding a
 * contact name for a number, counting stored messages, and checking, requesting or handing off
 * default SMS app status. The role logic splits at API level 29. Earlier releases use the
 * Telephony default package and an ACTION_CHANGE_DEFAULT intent, and later ones use RoleManager.
 * resetDefaultSmsApp picks a replacement from getSmsReceiverPackages and passes it to
 * requestDefaultSmsApp, which acts only while LmsaApplication.smsSwitchEnabled is set.
 */
package app.contact;

import android.app.role.RoleManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.text.TextUtils;

import com.motorola.lmsaappclient.LmsaApplication;



import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class SmsUtil {
    public static final int defaultValue;

    public SmsUtil() {
    }


    /**
     * Returns the package name of each broadcast receiver that handles SMS_DELIVER, in the order
     * the package manager reports them. A package with several such receivers appears more than
     * once, and a null query result gives an empty list.
     */
    public static ArrayList getSmsReceiverPackages(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent targetIntent = new Intent();
        targetIntent.setAction("android.provider.Telephony.SMS_DELIVER");
        List<ResolveInfo> resolveInfos = pm.queryBroadcastReceivers(targetIntent, 64);
        ArrayList<String> smsReceiverPackages = new ArrayList<>();
        if (resolveInfos != null) {
            for (ResolveInfo resolveInfo : resolveInfos) {
                smsReceiverPackages.add(resolveInfo.activityInfo.packageName);
            }
        }

        return smsReceiverPackages;
    }

    /**
     * Returns the display name from the first PhoneLookup row for the number. It returns null when
     * nothing matches, when the cursor is null, or when the query throws, since the exception is
     * only printed.
     */
    public static String getContactName(Context context, String phoneNum) {
        Cursor cursor = null;
        String name = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            cursor = resolver.query(ContactsContract.PhoneLookup.CONTENT_FILTER_URI.buildUpon().appendPath(phoneNum).build(), new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                name = cursor.getString(nameIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return name;
    }

    static {
        defaultValue = 0;
        new IntentFilter();
    }


    /**
     * Asks the SMS provider for a single "count (_id)" column over all messages and returns its
     * integer value. It returns 0 when there is no cursor or no row, or when a SQLiteException is
     * thrown.
     */
    public static int getSmsCount(Context context) {
        ArrayList<Map> smsList = new ArrayList<Map>();
        try {
            Uri uri = Uri.parse("content://sms/");
            String[] projection = new String[]{"count (_id)"};
            final Cursor cursor = context.getContentResolver().query(uri, projection, null, null, "date desc");
            if (cursor == null) return 0;
            // Writes each result column name to standard output.
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                System.out.println("name:" + cursor.getColumnName(i));
            }

            if (cursor.moveToFirst()) {
                int d = cursor.getInt(0);
                Logger2.logDebug("j", "SMS contact size: " + smsList.size());
                if (!cursor.isClosed()) cursor.close();
                return d;
            }

        } catch (SQLiteException ex) {
            Logger2.log("SQLiteException", ex.getMessage());
        }

        return 0;
    }

    /**
     * Before API 29 this compares the package name with the default SMS package. From 29 on it
     * asks the role service.
     */
    public static boolean isDefaultSmsApp(Context context) {
        if (Build.VERSION.SDK_INT < 29) {
            // equalsIgnoreCase returns false when no default package is set and the lookup gives
            // null.
            return context.getPackageName().equalsIgnoreCase(Telephony.Sms.getDefaultSmsPackage(context));
        }
        // Looks the service up by the literal name "role" and casts it; the answer is whether this
        // app currently holds the SMS role.
        return ((RoleManager) context.getSystemService("role")).isRoleHeld(RoleManager.ROLE_SMS);
    }

    public static void requestDefaultSmsApp(Context ctx, String pkgName) {
        // Does nothing at all unless the shared application flag is on.
        if (LmsaApplication.smsSwitchEnabled) {
            if (Build.VERSION.SDK_INT < 29) {
                ArrayList<String> list = getSmsReceiverPackages(ctx);
                // Before 29 the change request is sent only when pkgName is among the SMS_DELIVER
                // receivers, so a null or unknown package is ignored.
                if (list.size() > 0 && list.contains(pkgName)) {
                    Intent defaultSet = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
                    defaultSet.putExtra("package", pkgName);
                    defaultSet.setFlags(268435456);
                    ctx.startActivity(defaultSet);
                }
            } else {
                RoleManager roleManager = (RoleManager) LmsaApplication.instance.getSystemService("role");
                // From 29 on, pkgName is not used. If this app already holds the role, the
                // default-apps settings screen is opened. Otherwise the role request intent is
                // started and its answer goes to that activity's onActivityResult under request
                // code 200.
                if (roleManager.isRoleHeld(RoleManager.ROLE_SMS)) {
                    Intent intent = new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS");
                    intent.setFlags(268435456);
                    ctx.startActivity(intent);
                } else {
                    Intent intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS);
                    // startActivityForResult needs an Activity, so the stored current activity is
                    // used here rather than ctx.
                    LmsaApplication.currentActivity.startActivityForResult(intent, 200);
                }
            }
        }
    }

    /**
     * Tries to move the default SMS role away from this app. It does nothing when this app is not
     * the current default.
     */
    public static void resetDefaultSmsApp(Context context) {
        if (Build.VERSION.SDK_INT < 29) {
            Logger2.log("j", "resetDefaultSmsAppToOther: ");
            String self = context.getPackageName();
            String currentSmsApp = Telephony.Sms.getDefaultSmsPackage(context);
            if (self.equalsIgnoreCase(currentSmsApp)) {
                ArrayList<String> receiverPackages = getSmsReceiverPackages(context);
                String googleApp = "";

                // Preference order: the first receiver whose package name contains the substring
                // tested below, and otherwise the first receiver that is not this app. For
                // example, receivers [self, a.b, x.y] with no substring match pick a.b.
                for (String pkg : receiverPackages) {
                    if (pkg.contains("google")) {
                        googleApp = pkg;
                        break;
                    }
                }

                if (TextUtils.isEmpty(googleApp)) {
                    for (String pkg : receiverPackages) {
                        if (!pkg.equalsIgnoreCase(self)) {
                            googleApp = pkg;
                            break;
                        }
                    }
                }

                // With no other SMS receiver installed there is nothing to switch to, so it
                // returns without a request.
                if (TextUtils.isEmpty(googleApp)) return;
                requestDefaultSmsApp(context, googleApp);
            }
        } else {
            // From 29 on no target is chosen. requestDefaultSmsApp gets null and, because this app
            // holds the role, opens the default-apps settings if the switch flag is on.
            if (isDefaultSmsApp(context)) requestDefaultSmsApp(context, null);
        }
    }

}
