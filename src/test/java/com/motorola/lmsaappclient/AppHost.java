package com.motorola.lmsaappclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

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
import java.util.List;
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
    private Application app;

    @Test
    public void run() throws Exception {
        start();
        serve(System.in, System.out);
    }

    /** Gives the phone its shared storage, installs the certificate and starts the launcher intent. */
    public AppHost start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        File storage = Files.createTempDirectory("sdcard").toFile();
        ShadowEnvironment.addExternalDir(storage.getPath());
        ShadowEnvironment.setExternalStorageState(storage, Environment.MEDIA_MOUNTED);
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
                    intent.putExtra(parts[i].substring(0, eq), parts[i].substring(eq + 1));
                }
                app.sendBroadcast(intent);
                break;
            }
            case "click": find(w[1]).performClick(); break;
            case "type": ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : ""); break;
            case "back": back(); break;
            case "wait": waitFor(Long.parseLong(w[1])); break;
            case "dump": settle(); return dump();
            case "shot": settle(); shot(w[1]); break;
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
            // A system screen (e.g. "turn Bluetooth on?"): kept for the caller to answer.
            if (intent.getComponent() == null && intent.resolveActivity(app.getPackageManager()) == null) { systemRequests.add(intent); continue; }
            pauseTop();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(intent), intent);
            activities.add(c);
            c.setup();
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; any = true) {
            Class<? extends Service> cls = serviceClass(intent);
            Service running = null;
            for (Service s : services) if (s.getClass() == cls) running = s;
            if (running == null) {
                running = Robolectric.buildService(cls, intent).create().get();
                services.add(running);
            }
            running.onStartCommand(intent, 0, 1);
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = activities.get(i);
            if (c.get().isFinishing()) {
                boolean top = i == activities.size() - 1;
                c.pause().stop().destroy();
                activities.remove(i);
                if (top && !activities.isEmpty()) activities.get(activities.size() - 1).restart().resume();
                any = true;
            }
        }
        return any;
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
        for (View v : (List<View>) views.get(instance)) if (v.isShown()) all.add(v);
        all.sort(Comparator.comparing(v -> ((WindowManager.LayoutParams) v.getLayoutParams()).type
                != WindowManager.LayoutParams.TYPE_BASE_APPLICATION));
        return all;
    }

    /** The view of that id name in the top-most window that holds one. */
    public View find(String idName) throws Exception {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(idName, "id", "android");
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = windows.get(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        throw new IllegalArgumentException("no view " + idName + " on screen");
    }

    /** The visible texts of every window, top first, each with its view's id name. */
    public String dump() throws Exception {
        StringBuilder out = new StringBuilder();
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
}
