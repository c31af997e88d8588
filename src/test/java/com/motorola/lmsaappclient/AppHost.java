package com.motorola.lmsaappclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.bluetooth.BluetoothAdapter;
import android.net.wifi.ScanResult;
import android.os.BatteryManager;
import android.util.Size;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The app's host: plays the part of the phone's system for the app under Robolectric. It installs a
 * signing certificate on the package (as a phone carries one), starts the launcher intent, keeps
 * the main looper running, starts the activities and services that the app asks for, and takes
 * the person's part from standard input, one line each (see README.md). Tests drive it too.
 * Left out of the normal test run; tools/run-app.sh runs {@link #run()}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppHost {
    private static final long TICK_MS = 20;

    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final List<Service> services = new ArrayList<>();
    /** The host's own binding of each started service, which keeps it alive until it is stopped. */
    private final Map<Service, ServiceConnection> started = new HashMap<>();
    /** Each started activity and the activity that started it, which gets its result. */
    private final Map<Activity, Activity> requesters = new HashMap<>();
    private Application app;
    /** The host started before in this JVM (an earlier test): its screens go to the background, as at a fresh launch. */
    private static AppHost last;
    private final java.util.Set<String> refused = new java.util.HashSet<>();   // what the person refuses when asked
    private boolean away;   // the home key put the app in the background

    @Test
    public void run() throws Exception {
        firstUser = 0;
        start();
        serve(System.in, System.out);
    }

    /** Gives the phone its shared storage, installs the certificate and starts the launcher intent. */
    public AppHost start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        if (last != null) last.pauseTop();
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);   // a fresh process has its own event bus: no subscribers or sticky events of an earlier run
        com.motorola.lmsaappclient.ui.HomepageActivity.connectState = -1;            // nor an earlier run's PC link
        com.motorola.lmsaappclient.ui.HomepageActivity.sharedSocketService = null;
        com.motorola.lmsaappclient.ui.HomepageActivity.serviceStarted = false;
        com.motorola.lmsaappclient.ui.HomepageActivity.serviceReady = false;
        com.motorola.lmsaappclient.ui.HomepageActivity.socketBindPending = false;
        last = this;
        // Binding creates and binds the real service, as the phone's system does.
        System.setProperty("robolectric.bindRealServices", "true");
        org.robolectric.shadows.ShadowBuild.setBrand("motorola");   // a phone of the app's own brand
        wifi(true);                                                 // with Wi-Fi on
        PhoneProviders.install();                                   // its contacts, SMS and call log
        File storage = sharedStorage();   // the phone's own shared storage, its apps' folders (Android/data) in it
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.addExternalDir(storage.getPath());
        ShadowEnvironment.setExternalStorageState(storage, Environment.MEDIA_MOUNTED);
        shadowOf(app.getSystemService(android.os.storage.StorageManager.class)).addStorageVolume(new org.robolectric.shadows.StorageVolumeBuilder("emulated;" + user,
                storage, "Internal shared storage", android.os.UserHandle.of(user), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());   // its primary emulated volume
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");   // the phone's media store
        installApps();
        phone();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // the primary shared storage too
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        try (InputStream in = AppHost.class.getResourceAsStream("/host-cert.der")) {
            info.signatures = new Signature[] {new Signature(in.readAllBytes())};
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(launch);
        settle();
        return this;
    }

    /**
     * The user of this process's phone, whose shared storage is /storage/emulated/USER, as on a phone, and the lock
     * that keeps it this process's alone: tools/run-app.sh's phone is the first user that no running instance holds
     * of 0 (the primary user), 10, 11, ... (second users); a test's phone one of 10, 11, ... (tests share a storage
     * neither with each other nor with a running instance).
     */
    private static int firstUser = 10, user = -1;
    private static java.nio.channels.FileLock held;

    /** This process's shared storage, empty at each start, as a fresh phone's. */
    private static File sharedStorage() throws java.io.IOException {
        new File("/storage/emulated").mkdirs();
        for (int u = firstUser; user < 0; u = Math.max(u + 1, 10)) {
            java.nio.channels.FileChannel lock = java.nio.channels.FileChannel.open(new File("/storage/emulated/" + u + ".lock").toPath(),
                    java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.WRITE);
            if ((held = lock.tryLock()) != null) user = u; else lock.close();
        }
        File storage = new File("/storage/emulated/" + user);
        if (storage.exists()) {
            try (java.util.stream.Stream<java.nio.file.Path> all = Files.walk(storage.toPath())) {
                all.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        storage.mkdirs();
        return storage;
    }

    /** Reads the input's lines until "quit" or its end. */
    public void serve(InputStream input, java.io.PrintStream out) throws Exception {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(input))) {
                for (String l; (l = r.readLine()) != null; ) lines.add(l);
            } catch (Exception ignored) {
            }
            lines.add("quit");
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            String line = lines.poll(TICK_MS, TimeUnit.MILLISECONDS);
            if (line == null) {
                tick(TICK_MS);
                continue;
            }
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            out.println("> " + line);
            if (line.equals("quit")) break;
            try {
                String result = command(line);
                if (result != null && !result.isEmpty()) out.print(result);
            } catch (Exception e) {
                out.println("error: " + e);
            }
            out.flush();
        }
    }

    /** One input line; returns what it prints. */
    public String command(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "broadcast": {
                String[] parts = line.split("\\s+");
                Intent intent = new Intent(parts[1]);
                for (int i = 2; i < parts.length; i++) {
                    int eq = parts[i].indexOf('=');
                    String key = parts[i].substring(0, eq), value = parts[i].substring(eq + 1);
                    // "key:int=N" is an int extra (adb's --ei), as a PC program's broadcast sends ports.
                    if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                    else intent.putExtra(key, value);
                }
                app.sendBroadcast(intent);
                break;
            }
            case "click": tap(find(w[1]), 0); break;
            case "press": tap(find(w[1]), Long.parseLong(w[2])); break;
            case "touch": touch(line.substring(5).trim()); break;
            case "notification": return notification(w.length > 1 ? w[1] : null);
            case "type": ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : ""); break;
            case "back": back(); break;
            case "home": foreground(false); break;
            case "refuse": refused.addAll(java.util.Arrays.asList(line.split("\\s+")).subList(1, line.split("\\s+").length)); break;
            case "allow": refused.clear(); break;
            case "wifi": wifi(w[1].equals("on")); break;
            case "peer": ShadowWifiP2pRadio.peerAppears(app, line.substring(5).trim()); break;
            case "usb": ShadowUsbCable.command(line.substring(3).trim()); break;   // the USB cable
            case "linked": ShadowWifiP2pRadio.groupFormed(app, true); break;   // the other phone connected to this one
            case "wait": waitFor(Long.parseLong(w[1])); break;
            case "scan": scan(line.substring(4).trim()); break;
            case "dump": settle(); return dump();
            case "shot": settle(); shot(w[1]); break;
            case "media": return media(new File(w[1]), w[2]);
            case "sensor": sensor(line.split("\\s+")); break;
            case "contact": case "sms": case "call": PhoneProviders.add(app.getContentResolver(), w); break;
            case "wallpaper": android.app.WallpaperManager.getInstance(app).setBitmap(android.graphics.BitmapFactory.decodeFile(w[1]), null, true, 3); break;   // home and lock screen
            default: return "unknown command: " + w[0] + "\n";
        }
        settle();
        return "";
    }

    /** Requests for system screens the app started, in order; tests answer them. */
    public final List<Intent> systemRequests = new ArrayList<>();

    /** Lets time pass on the main looper, in real time, for background threads too. */
    public void waitFor(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += TICK_MS) {
            Thread.sleep(TICK_MS);
            tick(TICK_MS);
        }
    }

    /** Lets the app run until the condition holds (10 s at most), and asserts it. */
    public void until(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) waitFor(50);
        org.junit.Assert.assertTrue(condition.call());
    }

    private void tick(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        startRequested();
    }

    /** Runs what is due now and starts what the app asked for. */
    public void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!startRequested()) break;
        }
    }

    private boolean startRequested() {
        boolean any = false;
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; any = true) {
            if (systemScreen(intent)) {   // kept for a test to answer, unless the host answered it (a permission prompt)
                if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) systemRequests.add(intent);
                continue;
            }
            boolean wasAway = away;
            foreground(true);
            if (reused(intent, wasAway)) continue;
            Activity requester = top();
            if (!wasAway) pauseTop();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(intent), intent);
            activities.add(c);
            requesters.put(c.get(), requester);
            c.setup();
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; any = true) {
            Class<? extends Service> cls = serviceClass(intent);
            // Robolectric lists bindService intents with the started ones: a plain intent to a
            // service already bound is taken for a bind, which runs no onStartCommand.
            if (intent.getExtras() == null && boundService(cls) != null) continue;
            Service running = null;
            for (Service s : services) if (s.getClass() == cls) running = s;
            // The app's own bind, which follows its start, comes first (its intent is the one onBind gets)
            for (int i = 0; i < 10 && running == null && (running = boundService(cls)) == null; i++) {
                java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
                shadowOf(Looper.getMainLooper()).idle();
            }
            ServiceConnection hold = null;
            if (!started.containsKey(running)) {
                // A started service is bound by the host, so the app's own binds reach the same instance
                // and their unbinding does not end it, as on a phone.
                app.bindService(new Intent(app, cls), hold = new ServiceConnection() {
                    @Override public void onServiceConnected(ComponentName name, IBinder binder) { }
                    @Override public void onServiceDisconnected(ComponentName name) { }
                }, Context.BIND_AUTO_CREATE);
                shadowOf(Looper.getMainLooper()).idle();
                if (running == null) running = boundService(cls);
            }
            if (!services.contains(running)) services.add(running);
            if (hold != null) started.put(running, hold);
            running.onStartCommand(intent, 0, 1);
        }
        for (Service s : new ArrayList<>(services)) {
            // A service that stopped itself ends once no one else binds it, as on a phone.
            if (!shadowOf(s).isStoppedBySelf()) continue;
            services.remove(s);
            ServiceConnection hold = started.remove(s);
            if (hold != null) app.unbindService(hold);
            any = true;
        }
        bluetoothDiscovery();
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = activities.get(i);
            if (c.get().isFinishing()) {
                boolean top = i == activities.size() - 1;
                c.close();   // paused and stopped first if it is not yet
                activities.remove(i);
                deliverResult(c.get());
                if (top && !activities.isEmpty() && !top().isFinishing()) activities.get(activities.size() - 1).restart().resume();
                any = true;
            }
        }
        return any;
    }

    /**
     * The manifest's launch modes: a singleTask activity's instance comes to the top, those above it
     * finishing, and a singleTop one on top gets the intent, through onNewIntent, as the system does.
     */
    private boolean reused(Intent intent, boolean stopped) {
        Class<? extends Activity> cls = activityClass(intent);
        int mode = intent.resolveActivityInfo(app.getPackageManager(), 0).launchMode;
        int i = activities.size() - 1;
        while (mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK && i > 0 && activities.get(i).get().getClass() != cls) i--;
        if (mode == android.content.pm.ActivityInfo.LAUNCH_MULTIPLE || i < 0 || activities.get(i).get().getClass() != cls) return false;
        boolean top = i == activities.size() - 1;
        for (int j = i + 1; j < activities.size(); j++) activities.get(j).get().finish();
        ActivityController<? extends Activity> c = activities.get(i);
        if (top && !stopped) c.pause();
        c.newIntent(intent);
        if (top) (stopped ? c.restart() : c).resume();   // else it comes back once those above it have gone
        return true;
    }

    /** An activity started for a result hands its result to the one that asked, as the system does. */
    private void deliverResult(Activity finished) {
        Activity requester = requesters.remove(finished);
        try {
            Object asked = ((Map<?, ?>) field(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "intentRequestCodeMap"))
                    .get(new Intent.FilterComparison(finished.getIntent()));
            if (requester == null || asked == null || (int) field(asked, "requestCode") < 0) return;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        shadowOf(requester).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The camera's part: the top activity's zxing CaptureManager decodes a QR code holding TEXT. */
    private void scan(String text) throws Exception {
        for (Field f : top().getClass().getDeclaredFields()) {
            if (f.getType() != CaptureManager.class) continue;
            f.setAccessible(true);
            BarcodeCallback decoded = (BarcodeCallback) field(f.get(top()), "callback");
            decoded.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
            return;
        }
        throw new IllegalStateException("no QR scanner on screen");
    }

    /** The running instance of a bound service (Robolectric's real bound services keep it). */
    private static Service boundService(Class<?> cls) {
        try {
            Object records = field(field(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "realBoundServices"), "records");
            Object[] all = null;
            while (all == null) {   // the app's own threads bind and unbind meanwhile
                try { all = ((Map<?, ?>) records).values().toArray(); } catch (java.util.ConcurrentModificationException again) { }
            }
            for (Object record : all) {
                Service s = (Service) field(record, "service");
                if (s != null && s.getClass() == cls) return s;
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Class<?> c = owner.getClass();
        while (true) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                if ((c = c.getSuperclass()) == null) throw e;
            }
        }
    }

    /** Grants a permission unless the person refuses it ("refuse NAME", NAME without its android.permission. prefix); 0 or -1. */
    private int answer(String permission) {
        boolean no = refused.contains(permission.substring(permission.lastIndexOf('.') + 1))   // or undeclared, as a phone refuses it
                || !java.util.Arrays.asList(shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions).contains(permission);
        if (no) shadowOf(app).denyPermissions(permission); else shadowOf(app).grantPermissions(permission);
        return no ? -1 : 0;
    }

    /** The Wi-Fi switch: the phone turns Wi-Fi on or off, joins or leaves its network, and tells the apps. */
    private void wifi(boolean on) {
        android.net.wifi.WifiManager manager = (android.net.wifi.WifiManager) app.getSystemService("wifi");
        manager.setWifiEnabled(on);
        // The networks in range (found by the phone's scans), the strongest joined, with an address on this machine.
        shadowOf(manager).setScanResults(!on ? new ArrayList<>() : new ArrayList<>(java.util.Arrays.asList(ShadowScanResult.newInstance("HomeNet", "00:00:00:00:00:01", "", -40, 2412),
                ShadowScanResult.newInstance("CafeNet", "00:00:00:00:00:02", "", -70, 2437), ShadowScanResult.newInstance("HomeNet", "00:00:00:00:00:03", "", -80, 2462))));
        android.net.wifi.WifiInfo joined = ShadowWifiInfo.newInstance();
        if (on) {
            ScanResult net = manager.getScanResults().get(0);
            shadowOf(joined).setSSID(net.SSID);
            shadowOf(joined).setBSSID(net.BSSID);
            shadowOf(joined).setRssi(net.level);
            shadowOf(joined).setFrequency(net.frequency);
            shadowOf(joined).setLinkSpeed(72);
            shadowOf(joined).setInetAddress(java.net.InetAddress.getLoopbackAddress());
            shadowOf(joined).setSupplicantState(android.net.wifi.SupplicantState.COMPLETED);
        }
        shadowOf(manager).setConnectionInfo(joined);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, on));
        app.sendStickyBroadcast(new Intent("android.net.wifi.WIFI_STATE_CHANGED").putExtra("wifi_state", on ? 3 : 1));
    }

    /** The default SMS app before the app took the role (none: the phone has no SMS app of its own). */
    private String smsBefore;

    /** A system settings screen (no activity of the app): the person switches on what it is for, then comes back. */
    private boolean systemScreen(Intent intent) {
        if (captureConsent(intent)) return true;
        if (bluetoothPrompt(intent)) return true;
        if (intent.getComponent() != null || intent.resolveActivity(app.getPackageManager()) != null) return false;
        String action = String.valueOf(intent.getAction());
        if (action.equals("android.content.pm.action.REQUEST_PERMISSIONS") && top() != null) {   // asked through an activity result
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            int[] results = new int[names.length];
            for (int i = 0; i < names.length; i++) results[i] = answer(names[i]);
            shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
            return true;
        }
        if (action.endsWith("ALL_FILES_ACCESS_PERMISSION")) answer("android.permission.MANAGE_EXTERNAL_STORAGE");
        if (action.endsWith("MANAGE_WRITE_SETTINGS")) answer("android.permission.WRITE_SETTINGS");
        if (action.endsWith("USAGE_ACCESS_SETTINGS")) shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), app.getPackageName(), refused.contains("USAGE") ? android.app.AppOpsManager.MODE_IGNORED : android.app.AppOpsManager.MODE_ALLOWED);
        if (action.endsWith("LOCATION_SOURCE_SETTINGS") || action.equals("android.settings.SETTINGS")) {
            shadowOf(app.getSystemService(android.location.LocationManager.class)).setLocationEnabled(!refused.contains("LOCATION"));
        }
        if (action.endsWith("WIFI_SETTINGS")) wifi(!refused.contains("WIFI"));
        if (action.equals("android.app.role.action.REQUEST_ROLE") && !refused.contains("ROLE")) {   // the person gives the app the role (the default SMS app)
            shadowOf(app.getSystemService(android.app.role.RoleManager.class)).addHeldRole(intent.getStringExtra(Intent.EXTRA_ROLE_NAME));
            String before = android.provider.Telephony.Sms.getDefaultSmsPackage(app);
            if (!app.getPackageName().equals(before)) smsBefore = before;
            ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        }
        if (action.equals("android.settings.MANAGE_DEFAULT_APPS_SETTINGS")) {   // the person makes the app that had it the default SMS app again
            shadowOf(app.getSystemService(android.app.role.RoleManager.class)).removeHeldRole(android.app.role.RoleManager.ROLE_SMS);
            ShadowTelephony.ShadowSms.setDefaultSmsPackage(smsBefore);
        }
        if (!activities.isEmpty()) activities.get(activities.size() - 1).pause().stop().restart().resume();
        return true;
    }

    /** The app's process comes to the foreground (an activity of it starts) or, at the home key, goes to the background. */
    private void foreground(boolean on) {
        if (!on) pauseTop();
        away = !on;
        for (android.app.ActivityManager.RunningAppProcessInfo p : app.getSystemService(android.app.ActivityManager.class).getRunningAppProcesses()) {
            if (p.processName.equals(app.getPackageName())) p.importance = on ? 100 : 400;   // IMPORTANCE_FOREGROUND, IMPORTANCE_CACHED
        }
    }

    private void pauseTop() {
        if (!activities.isEmpty()) activities.get(activities.size() - 1).pause().stop();
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) throws RuntimeException {
        ComponentName cn = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(app.getPackageManager());
        try {
            return (Class<? extends Activity>) Class.forName(cn.getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Service> serviceClass(Intent intent) {
        try {
            return (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The activity on top, or null when the app has none left. */
    public Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /** The back key, to the top-most window (a dialog, else the activity). */
    public void back() throws Exception {
        List<View> windows = windows();
        if (windows.isEmpty()) return;
        View top = windows.get(windows.size() - 1);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The app's windows, bottom first: activities, then dialogs and popups as they were shown. */
    @SuppressWarnings("unchecked")
    public List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> all = new ArrayList<>();
        for (View v : (List<View>) views.get(instance)) if (v.isShown() && owner(v) == top() && !away) all.add(v);
        all.sort(Comparator.comparing(v -> ((WindowManager.LayoutParams) v.getLayoutParams()).type
                != WindowManager.LayoutParams.TYPE_BASE_APPLICATION));
        return all;
    }

    /** The activity a window belongs to: only the top activity's windows show, as on a phone. */
    private Activity owner(View w) {
        for (ActivityController<? extends Activity> c : activities) if (c.get().getWindow().getDecorView() == w) return c.get();
        android.content.Context c = w.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : top();
    }

    /**
     * The view of that id name (the app's, else Android's: "content" is the top screen's content)
     * in the top-most window that shows one; "NAME:N" is the N-th shown there (rows of a list).
     */
    public View find(String name) throws Exception {
        String[] idName = name.split(":");
        int nth = idName.length > 1 ? Integer.parseInt(idName[1]) : 1;
        List<View> windows = windows();
        for (String pkg : new String[] {app.getPackageName(), "android"}) {
            int id = app.getResources().getIdentifier(idName[0], "id", pkg);
            for (int i = windows.size() - 1; i >= 0 && id != 0; i--) {
                List<View> shown = new ArrayList<>();
                shown(windows.get(i), id, shown);
                if (shown.size() >= nth) return shown.get(nth - 1);
            }
        }
        throw new IllegalArgumentException("no view " + name + " on screen");
    }

    private static void shown(View v, int id, List<View> out) {
        if (!v.isShown()) return;
        if (v.getId() == id) out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), id, out);
    }

    /**
     * A finger on the middle of the view's part in sight (scrolled into it), held MS ms (0: a tap),
     * in its window: whatever is there takes it, as on a phone.
     */
    private void tap(View v, long ms) throws Exception {
        android.graphics.Rect seen = new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight());
        v.requestRectangleOnScreen(seen, true);
        if (!v.getGlobalVisibleRect(seen)) throw new IllegalArgumentException("no part of the view in sight");
        touch(v.getRootView(), ms, new float[] {seen.exactCenterX(), seen.exactCenterY()});
    }

    /** "X,Y[>X,Y...] ...": a finger each, at pixels of the top window, moving along its path. */
    private void touch(String fingers) throws Exception {
        List<float[]> paths = new ArrayList<>();
        for (String f : fingers.split("\\s+")) {
            String[] xy = f.split("[,>]");
            float[] path = new float[xy.length];
            for (int i = 0; i < xy.length; i++) path[i] = Float.parseFloat(xy[i]);
            paths.add(path);
        }
        List<View> windows = windows();
        touch(windows.get(windows.size() - 1), 0, paths.toArray(new float[0][]));
    }

    /**
     * Fingers on a window, each with its path of window points (x, y, x, y, ...): they go down in
     * turn, stay MS ms, move along their paths together (a move each 40 pixels) and lift in turn.
     */
    private void touch(View window, long ms, float[]... paths) throws Exception {
        List<List<float[]>> fingers = new ArrayList<>();
        int steps = 0;
        for (float[] p : paths) {
            List<float[]> at = new ArrayList<>();
            at.add(new float[] {p[0], p[1]});
            for (int i = 2; i + 1 < p.length; i += 2) {
                int n = Math.max(1, (int) Math.ceil(Math.hypot(p[i] - p[i - 2], p[i + 1] - p[i - 1]) / 40));
                for (int k = 1; k <= n; k++) at.add(new float[] {p[i - 2] + (p[i] - p[i - 2]) * k / n, p[i - 1] + (p[i + 1] - p[i - 1]) * k / n});
            }
            fingers.add(at);
            steps = Math.max(steps, at.size());
        }
        long down = android.os.SystemClock.uptimeMillis();
        for (int f = 1; f <= fingers.size(); f++) finger(window, down, f == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN | (f - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT, f, fingers, 0);
        waitFor(ms);
        for (int step = 1; step < steps; step++) {
            waitFor(TICK_MS);
            finger(window, down, MotionEvent.ACTION_MOVE, fingers.size(), fingers, step);
        }
        for (int f = fingers.size(); f >= 1; f--) finger(window, down, f == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP | (f - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT, f, fingers, steps);
    }

    /** One touch event of the first COUNT fingers, at their STEP-th points. */
    private static void finger(View window, long down, int action, int count, List<List<float[]>> fingers, int step) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            float[] p = fingers.get(i).get(Math.min(step, fingers.get(i).size() - 1));
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = p[0];
            at[i].y = p[1];
            at[i].pressure = 1;
        }
        MotionEvent event = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, count, ids, at, 0, 0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A tap on the newest notification, as the system does: on its body (its content intent; an
     * auto-cancel one goes), or on the view of that id name in its layout (a button's intent).
     */
    private String notification(String idName) throws Exception {
        android.app.NotificationManager manager = app.getSystemService(android.app.NotificationManager.class);
        android.service.notification.StatusBarNotification[] shown = shadowOf(manager).getActiveNotifications();
        java.util.Arrays.sort(shown, Comparator.comparingLong(n -> -n.getPostTime()));
        for (android.service.notification.StatusBarNotification n : shown) {
            android.app.Notification posted = n.getNotification();
            android.widget.RemoteViews layout = posted.contentView != null ? posted.contentView : posted.bigContentView;
            if (idName == null && posted.contentIntent != null) {
                posted.contentIntent.send();
                // An auto-cancel one goes, unless a foreground service's: the phone keeps that while the service runs.
                if ((posted.flags & (android.app.Notification.FLAG_AUTO_CANCEL | android.app.Notification.FLAG_FOREGROUND_SERVICE)) == android.app.Notification.FLAG_AUTO_CANCEL) {
                    manager.cancel(n.getTag(), n.getId());
                }
            } else if (idName == null || layout == null) {
                continue;
            } else {
                View button = layout.apply(app, new android.widget.FrameLayout(app)).findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
                if (button == null) continue;
                button.performClick();
            }
            settle();
            return "tapped notification " + n.getId() + "\n";
        }
        throw new IllegalArgumentException("no notification" + (idName == null ? "" : " with " + idName));
    }

    /** The toasts already printed by dump. */
    private int toastsDumped;

    /**
     * The text of each toast shown since the last dump (Robolectric adds no window for one), then the
     * visible texts of every window, top first, each with its view's id name.
     */
    public String dump() throws Exception {
        StringBuilder out = new StringBuilder();
        List<android.widget.Toast> toasts = shadowOf(app).getShownToasts();
        Field text = org.robolectric.shadows.ShadowToast.class.getDeclaredField("text");
        text.setAccessible(true);
        for (; toastsDumped < toasts.size(); toastsDumped++) {
            android.widget.Toast toast = toasts.get(toastsDumped);
            Object said = text.get(Shadow.extract(toast));
            out.append("toast: ").append(said != null || toast.getView() == null ? said : words(toast.getView())).append('\n');
        }
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View w = windows.get(i);
            out.append("window ").append(windowName(w)).append('\n');
            texts(w, out);
        }
        return out.toString();
    }

    private String windowName(View w) {
        for (ActivityController<? extends Activity> c : activities) {
            if (c.get().getWindow().getDecorView() == w) return c.get().getClass().getSimpleName();
        }
        return w.getClass().getSimpleName().contains("Popup") ? "popup" : "dialog";
    }

    private void texts(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String name = v.getId() > 0 ? safeName(v.getId()) : "-";
            out.append("  ").append(name).append(": ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }

    /** The texts of a custom toast's view. */
    private static String words(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder words = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) words.append(' ').append(words(((ViewGroup) v).getChildAt(i)));
        return words.toString().trim();
    }

    private String safeName(int id) {
        try {
            return app.getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return Integer.toString(id);
        }
    }

    /** A picture of the windows, drawn over each other as the screen shows them. */
    public void shot(String file) throws Exception {
        List<View> windows = windows();
        View base = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View w : windows) {
            int[] at = new int[2];
            w.getLocationOnScreen(at);
            if (w != base && !windowName(w).equals("popup")) {   // a dialog: dimmed screen, centred window
                canvas.drawColor(0x99000000);
                at[0] = (base.getWidth() - w.getWidth()) / 2;
                at[1] = (base.getHeight() - w.getHeight()) / 2;
            } else if (w != base) {   // a popup: moved inside the screen, as the window manager places it
                android.graphics.Rect frame = new android.graphics.Rect(at[0], at[1], at[0] + w.getWidth(), at[1] + w.getHeight());
                android.view.Gravity.applyDisplay(((WindowManager.LayoutParams) w.getLayoutParams()).gravity,
                        new android.graphics.Rect(0, 0, base.getWidth(), base.getHeight()), frame);
                at[0] = frame.left;
                at[1] = frame.top;
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            w.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * A file copied onto the phone's storage (at path under its root) and indexed by the media
     * store by its type, as a phone's media scanner does; prints its media id.
     */
    public String media(File local, String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.copy(local.toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        String mime = java.net.URLConnection.guessContentTypeFromName(file.getName());
        android.net.Uri collection = mime == null ? android.provider.MediaStore.Files.getContentUri("external")
                : android.provider.MediaStore.Files.getContentUri("external").buildUpon().path("external/" + mime.replaceFirst("/.*", "").replace("image", "images") + "/media").build();
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("_data", file.getPath());
        values.put("mime_type", mime);
        return "media id " + android.content.ContentUris.parseId(app.getContentResolver().insert(collection, values)) + ": " + file + "\n";
    }

    /** The phone's other apps, each with its APK file, storage use, label, version and icon: a user app, a system app with a launcher entry, and a system service without one. */
    private void installApps() throws Exception {
        Object[][] apps = {{"com.example.notes", "Notes", 0, 0xff2e7d32}, {"com.example.gallery", "Gallery", 1, 0xff1565c0}, {"com.example.phoneservice", "Phone Services", 1, 0xff6a1b9a}};
        for (Object[] a : apps) {
            PackageInfo p = new PackageInfo();
            p.packageName = (String) a[0];
            p.versionName = "1." + a[1].toString().length();
            p.applicationInfo = new android.content.pm.ApplicationInfo();
            p.applicationInfo.packageName = p.packageName;
            p.applicationInfo.nonLocalizedLabel = (String) a[1];
            p.applicationInfo.flags = (int) a[2];
            File apk = Files.write(Files.createTempFile(p.packageName, ".apk"), new byte[1000 * a[1].toString().length()]).toFile();   // its installed code
            p.applicationInfo.sourceDir = apk.getPath();
            shadowOf(app.getPackageManager()).installPackage(p);
            android.app.usage.StorageStats stats = new android.app.usage.StorageStats();   // its storage use: code, data (cache included), cache
            stats.codeBytes = apk.length();
            stats.dataBytes = 3000;
            stats.cacheBytes = 1000;
            shadowOf(app.getSystemService(android.app.usage.StorageStatsManager.class)).addStorageStats(android.os.storage.StorageManager.UUID_DEFAULT, p.packageName, android.os.Process.myUserHandle(), stats);
            Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
            icon.eraseColor((int) a[3]);
            shadowOf(app.getPackageManager()).setUnbadgedApplicationIcon(p.packageName, new android.graphics.drawable.BitmapDrawable(app.getResources(), icon));
            if (!p.packageName.endsWith("service")) {
                android.content.ComponentName main = new android.content.ComponentName(p.packageName, p.packageName + ".MainActivity");
                shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
                android.content.IntentFilter launcher = new android.content.IntentFilter(Intent.ACTION_MAIN);
                launcher.addCategory(Intent.CATEGORY_LAUNCHER);
                shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
            }
        }
    }

    /** The screen-capture consent (MediaProjection's prompt): the person starts now unless refusing ("refuse CAPTURE"). */
    private boolean captureConsent(Intent intent) {
        Intent prompt = app.getSystemService(android.media.projection.MediaProjectionManager.class).createScreenCaptureIntent();
        if (intent.getComponent() == null || !intent.getComponent().equals(prompt.getComponent())) return false;
        boolean no = refused.contains("CAPTURE");
        shadowOf(Asker.askers.get(intent)).receiveResult(intent, no ? Activity.RESULT_CANCELED : Activity.RESULT_OK, no ? null : ProjectionStandIn.consent());
        return true;
    }

    /**
     * Robolectric's instrumentation (a shadow named in robolectric.properties), noting the activity
     * that starts each intent, so that the screen-capture consent's result goes back to the activity
     * that asked.
     */
    @Implements(android.app.Instrumentation.class)
    public static class Asker extends ShadowInstrumentation {
        private static final Map<Intent, Activity> askers = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

        @Implementation
        @Override
        protected android.app.Instrumentation.ActivityResult execStartActivity(Context who, IBinder thread, IBinder token, Activity target,
                Intent intent, int requestCode, android.os.Bundle options) {
            askers.put(intent, target);
            return super.execStartActivity(who, thread, token, target, intent, requestCode, options);
        }
    }

    /**
     * The phone's own parts: its public folders at its shared storage's root (its disk and memory are
     * this machine's: ShadowMachine), usage access off until switched on, a battery, two IMEIs, the media decoder (sounds,
     * recordings and videos play for their length), Bluetooth off with two paired devices and a connected one, two
     * cameras, an accelerometer and a proximity sensor.
     */
    private void phone() {
        File root = Environment.getExternalStorageDirectory();
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath());
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_DEFAULT);
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, BATTERY_LEVEL);
        shadowOf(app.getSystemService(BatteryManager.class)).setIsCharging(true);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, BATTERY_LEVEL).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300).putExtra(BatteryManager.EXTRA_VOLTAGE, 4000).putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
        android.telephony.TelephonyManager telephony = app.getSystemService(android.telephony.TelephonyManager.class);
        shadowOf(telephony).setImei("356938035643809");   // the default slot's
        shadowOf(telephony).setImei(0, "356938035643809");
        shadowOf(telephony).setImei(1, "356938035643817");
        ShadowMediaPlayer.setMediaInfoProvider(source -> ShadowMediaFile.playable(app, source));
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(false);
        java.util.Set<android.bluetooth.BluetoothDevice> paired = new java.util.HashSet<>();
        for (String[] d : new String[][] {{"00:11:22:33:44:55", "Headset"}, {"00:11:22:33:44:66", "Car kit"}}) {
            android.bluetooth.BluetoothDevice device = bluetooth.getRemoteDevice(d[0]);
            shadowOf(device).setName(d[1]);
            paired.add(device);
        }
        shadowOf(bluetooth).setBondedDevices(paired);
        shadowOf(app.getSystemService(android.bluetooth.BluetoothManager.class)).addDevice(android.bluetooth.BluetoothProfile.GATT,
                android.bluetooth.BluetoothProfile.STATE_CONNECTED, bluetooth.getRemoteDevice("00:11:22:33:44:77"));
        shadowOf(bluetooth.getRemoteDevice("00:11:22:33:44:77")).setName("Band");
        CameraManager cameras = app.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK));
        shadowOf(cameras).addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT));
        SensorManager sensors = app.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
    }

    /** The phone's battery level, in percent. */
    static final int BATTERY_LEVEL = 80;

    /** A camera as the phone's camera service describes it: which side it faces and a 640x480 output. */
    private static CameraCharacteristics camera(int facing) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = shadowOf(c);
        s.set(CameraCharacteristics.LENS_FACING, facing);
        s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        s.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[] {CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(640, 480)).addOutputSize(ImageFormat.PRIVATE, new Size(320, 240))
                .addOutputSize(ImageFormat.YUV_420_888, new Size(640, 480)).addOutputSize(ImageFormat.YUV_420_888, new Size(320, 240))
                .addOutputSize(0x21 /* JPEG, as the camera service lists it (BLOB) */, new Size(640, 480)).build());
        return c;
    }

    /** "sensor TYPE VALUE...": the phone's sensor of that type (ACCELEROMETER, PROXIMITY) reads these values. */
    private void sensor(String[] w) throws ReflectiveOperationException {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor sensor = sensors.getDefaultSensor(Sensor.class.getField("TYPE_" + w[1]).getInt(null));
        float[] values = new float[w.length - 2];
        for (int i = 0; i < values.length; i++) values[i] = Float.parseFloat(w[i + 2]);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values)
                .setTimestamp(android.os.SystemClock.elapsedRealtimeNanos()).build(), sensor);
    }

    /** The app's Bluetooth discovery (the radio's part): once it starts, the nearby devices are found, then it ends. */
    private void bluetoothDiscovery() {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        if (bluetooth.isDiscovering()) {
            for (String[] d : new String[][] {{"00:11:22:33:44:88", "Speaker"}, {"00:11:22:33:44:99", "Laptop"}}) {
                android.bluetooth.BluetoothDevice device = bluetooth.getRemoteDevice(d[0]);
                shadowOf(device).setName(d[1]);
                app.sendBroadcast(new Intent(android.bluetooth.BluetoothDevice.ACTION_FOUND).putExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE, device));
            }
            bluetooth.cancelDiscovery();
            app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        }
    }

    /** The system's "turn Bluetooth on" prompt: the person allows it unless refusing ("refuse BLUETOOTH"). */
    private boolean bluetoothPrompt(Intent intent) {
        if (!BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(intent.getAction())) return false;
        boolean no = refused.contains("BLUETOOTH");
        if (!no) shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(top()).receiveResult(intent, no ? Activity.RESULT_CANCELED : Activity.RESULT_OK, null);
        return true;
    }
}
