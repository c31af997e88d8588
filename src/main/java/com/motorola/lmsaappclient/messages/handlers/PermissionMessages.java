/*
 * Answers a "checkPermissions" request by mapping the module names in its params to Android
 * permissions, using a table built once in the constructor. It asks PermissionRequester which of
 * those permissions are lacking and replies with actionStatus "true" only when none are lacking
 * and, on Android R and later, all-files access is also granted. Lacking permissions are then
 * requested and may raise a front notification, which is cancelled on a later call once everything
 * is granted. A first param of "ACCESS_ALL_FILES" takes a separate path that only checks all-files
 * access and may open its settings screen.
 */
package com.motorola.lmsaappclient.messages.handlers;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import app.notify.StatusNotifier;

import com.motorola.lmsaappclient.bean.KeyValueBean;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.messages.MessageActionNames;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.RequestContext;
import com.motorola.lmsaappclient.ui.HomepageActivity;

import permission.PermissionRequester;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PermissionMessages {

  @MessageActionNames(value = {"checkPermissions"})
  public class CheckPermissionsMessageHandler
      extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {
    public static final String BROADCAST_ACTION_REQUEST_PERMISSIONS =
        "com.lmsa.lmsaappclient.messages.BROADCAST_REQUEST_PERMISSIONS";
    public static final String INTENT_EXTRA_KEY_LACK_PERMISSIONS =
        "com.lmsa.lmsaappclient.messages.EXTRA_DATA_KEY_LACK_PERMISSIONS";

    // Maps a module name to the permissions it needs and is filled only in the constructor.
    // Several modules share entries, so the lookup below drops duplicates, and module names not in
    // the map are skipped.
    protected final Map<String, String[]> permissionsModulesMap =
        new HashMap<>();

    // Created lazily on the first call that needs it and reused after that; set back to null once
    // everything is granted.
    private StatusNotifier frontNotification;

    // Posts the front notification for missing settings permissions while the app is in the background.
    private void wifiHandle(List<String> permissions) {
      // Only the two settings-screen entries can raise the notification; lacking runtime
      // permissions alone never do.
      if (permissions.contains(SupportPermissions.ACTION_USAGE_ACCESS_SETTINGS)
          || permissions.contains(SupportPermissions.ACTION_MANAGE_WRITE_SETTINGS)) {
        // Shows the notification only while the shared socket service's state is 2 and the app is
        // not in the foreground. HomepageActivity.instance must be set for both this check and the
        // notifier.
        if (HomepageActivity.sharedSocketService.state == 2
            && !HomepageActivity.instance.isAppInForeground()) {
          if (frontNotification == null) {
            frontNotification = new StatusNotifier(HomepageActivity.instance);
          }
          frontNotification.showNotification(HomepageActivity.sharedSocketService, null);
        }
      }
    }

    public CheckPermissionsMessageHandler(String actionName) {
      super(actionName);

      permissionsModulesMap.put(
          SupportPermissionModules.BASIC_INFO,
          new String[] {
              SupportPermissions.READ_PHONE_STATE, SupportPermissions.READ_EXTERNAL_STORAGE});

      permissionsModulesMap.put(SupportPermissionModules.SET_RING_TONE,
          new String[]{SupportPermissions.ACTION_MANAGE_WRITE_SETTINGS});
      permissionsModulesMap.put(SupportPermissionModules.APP,
          new String[]{SupportPermissions.ACTION_USAGE_ACCESS_SETTINGS});

      permissionsModulesMap.put(
          SupportPermissionModules.PICTURE,
          new String[] {
              SupportPermissions.READ_EXTERNAL_STORAGE, SupportPermissions.WRITE_EXTERNAL_STORAGE
          });
      permissionsModulesMap.put(
          SupportPermissionModules.SONG,
          new String[] {
              SupportPermissions.READ_EXTERNAL_STORAGE, SupportPermissions.WRITE_EXTERNAL_STORAGE
          });
      permissionsModulesMap.put(
          SupportPermissionModules.VIDEO,
          new String[] {
              SupportPermissions.READ_EXTERNAL_STORAGE, SupportPermissions.WRITE_EXTERNAL_STORAGE
          });
      permissionsModulesMap.put(
          SupportPermissionModules.CONTACT,
          new String[] {SupportPermissions.READ_CONTACTS, SupportPermissions.WRITE_CONTACTS});
      permissionsModulesMap.put(
          SupportPermissionModules.CALL_LOG,
          new String[] {SupportPermissions.READ_CALL_LOG, SupportPermissions.WRITE_CALL_LOG});
      permissionsModulesMap.put(
          SupportPermissionModules.SMS,
          new String[] {SupportPermissions.READ_SMS, SupportPermissions.SEND_SMS});
      permissionsModulesMap.put(
          SupportPermissionModules.FILE,
          new String[] {
              SupportPermissions.READ_EXTERNAL_STORAGE, SupportPermissions.WRITE_EXTERNAL_STORAGE
          });
      // Backup and Restore get the same array instance, so they always need the same permissions.
      ArrayList<String> backupPermission = getBackupPermission();
      String[] backupPermissionStr = backupPermission.toArray(new String[0]);
      permissionsModulesMap.put(SupportPermissionModules.BACKUP, backupPermissionStr);
      permissionsModulesMap.put(SupportPermissionModules.RESTORE, backupPermissionStr);

      permissionsModulesMap.put(SupportPermissionModules.SCREEN_RECORD,
          new String[]{SupportPermissions.RECORD_AUDIO});
    }

    // Builds the permissions needed for backup and restore from the running API level. It starts
    // with nine entries, adds POST_NOTIFICATIONS on TIRAMISU and later, and removes both storage
    // permissions on R and later. For example, API 34 gives 10 − 2 = 8 entries, API 31 gives 9 − 2
    // = 7, and API 29 keeps all 9.
    private ArrayList<String> getBackupPermission() {
      ArrayList<String> permission = new ArrayList<>();
      permission.add(SupportPermissions.READ_PHONE_STATE);
      permission.add(SupportPermissions.READ_EXTERNAL_STORAGE);
      permission.add(SupportPermissions.WRITE_EXTERNAL_STORAGE);
      permission.add(SupportPermissions.READ_CALL_LOG);
      permission.add(SupportPermissions.WRITE_CALL_LOG);
      permission.add(SupportPermissions.READ_CONTACTS);
      permission.add(SupportPermissions.WRITE_CONTACTS);
      permission.add(SupportPermissions.READ_SMS);
      permission.add(SupportPermissions.SEND_SMS);
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        permission.add(SupportPermissions.POST_NOTIFICATIONS);
      }

      // ArrayList.remove(Object) removes by value, so removing after the additions gives the same
      // result as never adding these two entries.
      if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        permission.remove(SupportPermissions.READ_EXTERNAL_STORAGE);
        permission.remove(SupportPermissions.WRITE_EXTERNAL_STORAGE);
      }
      return permission;
    }

    // Returns the union of the modules' permissions in first-seen order, without duplicates. For
    // example, ["Pictures","File"] gives [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE]. Unknown
    // modules add nothing, and an empty list gives an empty result.
    public List<String> getPermissionsByModules(List<String> modules) {
      ArrayList<String> permissions = new ArrayList<>();
      for (String module : modules) {
        if (permissionsModulesMap.containsKey(module)) {
          String[] modulePermissions = permissionsModulesMap.get(module);

          for (String modulePermission : modulePermissions) {
            if (!permissions.contains(modulePermission)) {
              permissions.add(modulePermission);
            }
          }
        }
      }
      return permissions;
    }

    public Message<KeyValueBean> doProcess(
        RequestContext context, Message<String> requestMsg)  {

      // Objects.equals tolerates a null first param. An empty params list throws here instead, and
      // handle() then returns null.
      if(Objects.equals(requestMsg.params.get(0), "ACCESS_ALL_FILES")){
        // Below R there is no all-files access setting to check, so the reply is always "true".
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.R){
            if(!Environment.isExternalStorageManager()) {
              // NEW_TASK is required because the activity is started from the application context,
              // not from an Activity.
              Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              context.getApplicationContext().startActivity(intent);
              // The reply is sent right away as "false". The user's choice on the settings screen
              // is not awaited, so the peer has to ask again to learn the outcome.
              return MessageFactory.createResponseMessage(requestMsg, new KeyValueBean("actionStatus", "false"));
            }
            return MessageFactory.createResponseMessage(requestMsg, new KeyValueBean("actionStatus", "true"));
        }
          return MessageFactory.createResponseMessage(requestMsg, new KeyValueBean("actionStatus", "true"));
      }

      // Every param is treated as a module name; names that are not in the map are ignored.
      List<String> modules = requestMsg.params;
      List<String> permissions = getPermissionsByModules(modules);
      String[] lackPermissions =
          PermissionRequester.getLackPermissions(
              context.getApplicationContext(), permissions.toArray(new String[0]));
      boolean isAllPermissionGranted = lackPermissions.length == 0;
        // On R and later the result is false without all-files access, even when no runtime
        // permission is lacking.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            isAllPermissionGranted = isAllPermissionGranted && Environment.isExternalStorageManager();
        }

      // if all permissions have been granted, the front notification is no longer needed
      if (!isAllPermissionGranted) {
        wifiHandle(Arrays.asList(lackPermissions));
      } else if (frontNotification != null) {
        // The notification with id 3073 is cancelled only if the notifier has both a manager and a
        // service. The notifier is dropped either way, so a later shortage creates a new one.
        if (frontNotification.notificationManager != null
            && frontNotification.service != null) {
          frontNotification.notificationManager.cancel(3073);
        }
        frontNotification = null;
      }

      // request the lacking permissions
      if (!isAllPermissionGranted) {
        // The reply below is built from the check made before this request, not from the request's
        // result.
        PermissionRequester.requestPermissions(
            context.getApplicationContext(),
            lackPermissions,
            new FileServicePermissionCallback());
      }
      String isGrantedStr = String.valueOf(isAllPermissionGranted);
      return MessageFactory.createResponseMessage(
          requestMsg, new KeyValueBean("actionStatus", isGrantedStr));
    }

    // Holds manifest permission names and two Settings action strings side by side; the permission
    // lists store both kinds.
    public final class SupportPermissions {
      public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
      public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
      public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
      public static final String READ_CALL_LOG = "android.permission.READ_CALL_LOG";
      public static final String WRITE_CALL_LOG = "android.permission.WRITE_CALL_LOG";
      public static final String READ_CONTACTS = "android.permission.READ_CONTACTS";
      public static final String WRITE_CONTACTS = "android.permission.WRITE_CONTACTS";
      public static final String READ_SMS = "android.permission.READ_SMS";
      public static final String SEND_SMS = "android.permission.SEND_SMS";
      public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
      public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
      public static final String ACTION_USAGE_ACCESS_SETTINGS =
          "android.settings.USAGE_ACCESS_SETTINGS";
      public static final String ACTION_MANAGE_WRITE_SETTINGS =
          "android.settings.action.MANAGE_WRITE_SETTINGS";
    }

    // Module names exactly as they arrive in the request params; these are the keys of
    // permissionsModulesMap.
    public final class SupportPermissionModules {
      public static final String BASIC_INFO = "BasicInfo";
      public static final String SET_RING_TONE = "SetRingTone";
      public static final String APP = "Apps";
      public static final String PICTURE = "Pictures";
      public static final String SONG = "Songs";
      public static final String VIDEO = "Videos";
      public static final String CONTACT = "Contacts";
      public static final String CALL_LOG = "CallLogs";
      public static final String SMS = "SMS";
      public static final String FILE = "File";
      public static final String BACKUP = "Backup";
      public static final String RESTORE = "Restore";
      public static final String SCREEN_RECORD = "ScreenRecord";
    }
  }
}
