package app.ui.factory;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EdgeEffect;

import com.google.gson.Gson;
import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.FileReady;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.messages.MessageFactory;

import com.motorola.lmsaappclient.filebusiness.FileBusinessListener;
import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;

import app.util.CommonUtils;
import app.contact.Logger2;

import concurrent.DirectExecutor;
import concurrent.DispatchingExecutor;
import concurrent.HandlerExecutor;

import checks.FunctionChecks;
import checks.NullChecks;
import data.DataUtils;
import functions.ChannelConsumer;
import functions.CoroutineFunction;
import graphics.PathNode;
import jobs.CancelledJobState;
import jobs.CoroutineLaunchKt;
import jobs.FailedResult;
import jobs.JobStateBox;
import model.EntryStatus;
import providers.LazyFactory;
import res.ViewIds;
import scope.StartUsbHostServiceContinuation;
import suspension.CoroutineState;
import text.Interpolator2;
import viewcompat.KeyDispatchTarget;
import viewcompat.UnhandledKeyManager;
import viewcompat.ViewCache;
import widget.EdgeEffectApi21;
import widget.EdgeEffectApi31;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class CompatUtils {

    /**
     * The resolved flags only record that a reflective lookup was tried, so a null Field or Method
     * afterwards means "absent" and not "not yet looked up". They are not synchronized.
     */
    public static boolean dialogListenerResolved;
    public static Field onKeyListenerField;

    public static boolean menuMethodResolved;
    public static Method onMenuKeyEventMethod;

    /**
     * Wraps key in double quotes and percent-encodes LF, CR and the quote, so the value cannot end
     * the quotes or break the line. For example a"b followed by a newline becomes "a%22b%0A".
     */
    public static void appendQuoted(StringBuilder builder, String key) {
        NullChecks.checkParameterNotNull(key, "key");
        builder.append('\"');
        int length = key.length();
        for (int index = 0; index < length; index++) {
            char ch = key.charAt(index);
            if (ch == '\n') {
                builder.append("%0A");
            } else if (ch == '\r') {
                builder.append("%0D");
            } else if (ch == '\"') {
                builder.append("%22");
            } else {
                builder.append(ch);
            }
        }
        builder.append('\"');
    }

    /**
     * Like Arrays.copyOf: a shorter newLength truncates and a longer one pads with zeros. For
     * example, 5 values copied to length 3 keep the first three. A negative newLength throws
     * IllegalArgumentException.
     */
    public static float[] copyFloatArray(float[] source, int newLength) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        }
        int length = source.length;
        if (length < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int copyLength = Math.min(newLength, length);
        float[] copy = new float[newLength];
        System.arraycopy(source, 0, copy, 0, copyLength);
        return copy;
    }

    /**
     * Splits path data into commands, one per letter. For example "M1,2L3-4z" gives M [1, 2], L
     * [3, -4] and z with no values.
     */
    public static PathNode[] parsePathData(String pathData) {
        ArrayList nodes = new ArrayList();
        int start = 0;
        int end;
        for (end = 1; end < pathData.length(); end++) {
            // move on to the next command letter; 'e' and 'E' belong to exponents
            for (; end < pathData.length(); end++) {
                char ch = pathData.charAt(end);
                // The two products are zero or negative only when ch lies between 'A' and 'Z' or
                // between 'a' and 'z', so this stops at any command letter except the exponent
                // letters.
                if (((ch - 'Z') * (ch - 'A') <= 0 || (ch - 'z') * (ch - 'a') <= 0) && ch != 'e' && ch != 'E') {
                    break;
                }
            }
            String command = pathData.substring(start, end).trim();
            if (!command.isEmpty()) {
                float[] values;
                // z and Z take no values, so any numbers after them are not parsed.
                if (command.charAt(0) == 'z' || command.charAt(0) == 'Z') {
                    values = new float[0];
                } else {
                    try {
                        // Each number takes at least one character, so the command length is an
                        // upper bound on how many values it can hold.
                        float[] parsed = new float[command.length()];
                        int count = 0;
                        int numberStart = 1;
                        while (numberStart < command.length()) {
                            boolean afterExponent = false;
                            boolean seenDot = false;
                            boolean numberEnded = false;
                            boolean startsNextNumber = false;
                            int index;
                            for (index = numberStart; index < command.length(); index++) {
                                char ch = command.charAt(index);
                                if (ch == ' ') {
                                    afterExponent = false;
                                    numberEnded = true;
                                } else if (ch == 'E' || ch == 'e') {
                                    afterExponent = true;
                                } else {
                                    switch (ch) {
                                        case ',':
                                            afterExponent = false;
                                            numberEnded = true;
                                            break;
                                        case '-':
                                            // a minus sign that does not follow an exponent starts the next number
                                            if (index != numberStart && !afterExponent) {
                                                numberEnded = true;
                                                startsNextNumber = true;
                                            }
                                            afterExponent = false;
                                            break;
                                        case '.':
                                            if (!seenDot) {
                                                seenDot = true;
                                            } else {
                                                numberEnded = true;
                                                startsNextNumber = true;
                                            }
                                            afterExponent = false;
                                            break;
                                        default:
                                            afterExponent = false;
                                            break;
                                    }
                                }
                                if (numberEnded) {
                                    break;
                                }
                            }
                            // Back-to-back separators such as ", " leave an empty slice, which is
                            // skipped.
                            if (numberStart < index) {
                                parsed[count] = Float.parseFloat(command.substring(numberStart, index));
                                count++;
                            }
                            // When the character that ended the number belongs to the next one (a
                            // minus or a dot), the next number starts on it rather than after it.
                            if (startsNextNumber) {
                                numberStart = index;
                            } else {
                                numberStart = index + 1;
                            }
                        }
                        values = copyFloatArray(parsed, count);
                    } catch (NumberFormatException e) {
                        // Wraps the parse failure together with the whole command text that
                        // failed.
                        throw new RuntimeException(Interpolator2.concat("error in parsing \"", command, "\""), e);
                    }
                }
                nodes.add(new PathNode(command.charAt(0), values));
            }
            start = end;
        }
        // The loop ends once end reaches the length, so a one-letter command in the last position,
        // such as a closing z, is never sliced inside the loop and is added here.
        if (end - start == 1 && start < pathData.length()) {
            nodes.add(new PathNode(pathData.charAt(start), new float[0]));
        }
        return (PathNode[]) nodes.toArray(new PathNode[0]);
    }

    /**
     * Decrypts the whole backing array, so the buffer must have an accessible array, and its
     * position and limit are not taken into account.
     */
    public static final ByteBuffer decryptBuffer(ByteBuffer buffer) {
        ByteBuffer wrapped = ByteBuffer.wrap(CommonUtils.decryptBase64(buffer.array(), Boolean.TRUE));
        NullChecks.checkResultNotNull(wrapped, "wrap(AesUtil.decrypt(this.array(),true))");
        return wrapped;
    }

    /**
     * Each node is rebuilt through PathNode's constructor from the original. The array is new and
     * has the same length.
     */
    public static PathNode[] copyPathNodes(PathNode[] nodes) {
        PathNode[] copies = new PathNode[nodes.length];
        for (int index = 0; index < nodes.length; index++) {
            copies[index] = new PathNode(nodes[index]);
        }
        return copies;
    }

    /**
     * Double-checked lazy creation: the read outside the lock skips locking once an instance
     * exists, and the second check stops two threads from each creating one.
     */
    public static DirectExecutor getPrimaryInstance() {
        if (DirectExecutor.instance != null) {
            return DirectExecutor.instance;
        }
        synchronized (DirectExecutor.class) {
            if (DirectExecutor.instance == null) {
                DirectExecutor.instance = new DirectExecutor(0);
            }
        }
        return DirectExecutor.instance;
    }

    public static boolean handleUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        // reading these static fields makes sure both classes are initialized
        WeakHashMap viewMap = ViewCache.viewMap;
        boolean handled = false;
        // Only runs below API 28 and returns false on newer versions.
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList trackedViews = UnhandledKeyManager.trackedViews;
            int managerTag = ViewIds.tag_unhandled_key_event_manager;
            UnhandledKeyManager manager = (UnhandledKeyManager) view.getTag(managerTag);
            if (manager == null) {
                manager = new UnhandledKeyManager();
                manager.views = null;
                manager.capturedKeys = null;
                manager.lastEvent = null;
                view.setTag(managerTag, manager);
            }
            Reference lastEvent = manager.lastEvent;
            // The same event object is only handled once per view, and a weak reference keeps the
            // manager from holding the event alive.
            if (lastEvent == null || lastEvent.get() != keyEvent) {
                manager.lastEvent = new WeakReference<>(keyEvent);
                if (manager.capturedKeys == null) {
                    manager.capturedKeys = new SparseArray<>();
                }
                SparseArray capturedKeys = manager.capturedKeys;
                Reference reference = null;
                // Action 1 is ACTION_UP. On release the capture is removed, so later events for
                // that key are no longer routed to the captured view.
                if (keyEvent.getAction() == 1) {
                    int index = capturedKeys.indexOfKey(keyEvent.getKeyCode());
                    if (index >= 0) {
                        reference = (WeakReference) capturedKeys.valueAt(index);
                        capturedKeys.removeAt(index);
                    }
                }
                if (reference == null) {
                    reference = (WeakReference) capturedKeys.get(keyEvent.getKeyCode());
                }
                if (reference != null) {
                    View capturedView = (View) reference.get();
                    if (capturedView != null && capturedView.isAttachedToWindow()) {
                        ArrayList listeners = (ArrayList) capturedView.getTag(ViewIds.tag_unhandled_key_listeners);
                        if (listeners != null) {
                            int last = listeners.size() - 1;
                            if (last >= 0) {
                                BackupUtils.checkIsNull(listeners.get(last));
                                throw null;
                            }
                        }
                    }
                    // Reports handled whenever a capture existed for the key, even if its view is
                    // gone or detached.
                    handled = true;
                }
            }
        }
        return handled;
    }

    public static boolean dispatchKeyEventCompat(KeyDispatchTarget target, View view, Window.Callback callback, KeyEvent keyEvent) {
        DialogInterface.OnKeyListener onKeyListener = null;
        ActionBar actionBar;
        boolean menuHandled = false;
        if (target == null) {
            return false;
        }
        // From API 28 the target dispatches directly. Below it, the Activity and Dialog orders are
        // rebuilt by hand.
        if (Build.VERSION.SDK_INT >= 28) {
            return target.dispatchKeyEvent(keyEvent);
        }
        boolean isActivity = callback instanceof Activity;
        if (isActivity) {
            Activity activity = (Activity) callback;
            activity.onUserInteraction();
            Window window = activity.getWindow();
            // Feature 8 is FEATURE_ACTION_BAR and key code 82 is KEYCODE_MENU. The action bar gets
            // the menu key before the window does.
            if (window.hasFeature(8) && (actionBar = activity.getActionBar()) != null && keyEvent.getKeyCode() == 82) {
                // The lookup runs once. The flag is set even when the method is missing, so a
                // missing method is not searched for again and simply skips this step.
                if (!menuMethodResolved) {
                    try {
                        Method method = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        onMenuKeyEventMethod = method;
                    } catch (NoSuchMethodException ignored) {
                    }
                    menuMethodResolved = true;
                }
                Method method = onMenuKeyEventMethod;
                if (method != null) {
                    try {
                        Object result = method.invoke(actionBar, keyEvent);
                        // A null result from the reflective call leaves the menu key unhandled.
                        if (result != null) {
                            menuHandled = ((Boolean) result).booleanValue();
                        }
                    } catch (IllegalAccessException ignored) {
                    } catch (InvocationTargetException ignored) {
                    }
                }
                if (menuHandled) {
                    return true;
                }
            }
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View decorView = window.getDecorView();
            if (ViewCache.dispatchBeforeHierarchy(decorView, keyEvent)) {
                return true;
            }
            // Passing the decor view's dispatcher state lets KeyEvent.dispatch track long presses,
            // and it is null when there is no decor view.
            return keyEvent.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
        }
        if (!(callback instanceof Dialog)) {
            return (view != null && ViewCache.dispatchBeforeHierarchy(view, keyEvent)) || target.dispatchKeyEvent(keyEvent);
        }
        Dialog dialog = (Dialog) callback;
        // Reads Dialog's private mOnKeyListener once. If the field is missing, the listener step
        // is skipped on every later call.
        if (!dialogListenerResolved) {
            try {
                Field declaredField = Dialog.class.getDeclaredField("mOnKeyListener");
                onKeyListenerField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException ignored) {
            }
            dialogListenerResolved = true;
        }
        Field field = onKeyListenerField;
        if (field != null) {
            try {
                onKeyListener = (DialogInterface.OnKeyListener) field.get(dialog);
            } catch (IllegalAccessException ignored) {
                onKeyListener = null;
            }
        }
        // The dialog's key listener gets the first chance, before the window.
        if (onKeyListener != null && onKeyListener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
            return true;
        }
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow.superDispatchKeyEvent(keyEvent)) {
            return true;
        }
        View decorView = dialogWindow.getDecorView();
        if (ViewCache.dispatchBeforeHierarchy(decorView, keyEvent)) {
            return true;
        }
        KeyEvent.DispatcherState dispatcherState = decorView != null ? decorView.getKeyDispatcherState() : null;
        return keyEvent.dispatch(dialog, dispatcherState, dialog);
    }

    public static final byte[] encryptBytes(byte[] bytes) {
        byte[] encrypted = CommonUtils.encryptToBase64(bytes, Boolean.TRUE);
        NullChecks.checkResultNotNull(encrypted, "encrypt(this,true)");
        return encrypted;
    }

    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        // There is no distance query before API 31, so 0 is returned there.
        return Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(edgeEffect) : 0.0f;
    }

    /**
     * Returns the last value a progression from start toward end reaches with this step. For step
     * 3 from 0 to 10 it returns 9, and from 1 to 10 it returns 10. For step -3 from 10 to 0 it
     * returns 1. Empty ranges return end unchanged, and a zero step throws.
     */
    public static final int alignToStep(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                int endRemainder = end % step;
                // Java's % keeps the dividend's sign, so remainders are moved into 0..step-1
                // before subtracting, e.g. -1 % 3 = -1 becomes 2.
                if (endRemainder < 0) {
                    endRemainder += step;
                }
                int startRemainder = start % step;
                if (startRemainder < 0) {
                    startRemainder += step;
                }
                int difference = (endRemainder - startRemainder) % step;
                return end - (difference < 0 ? difference + step : difference);
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                int positiveStep = -step;
                int startRemainder = start % positiveStep;
                if (startRemainder < 0) {
                    startRemainder += positiveStep;
                }
                int endRemainder = end % positiveStep;
                if (endRemainder < 0) {
                    endRemainder += positiveStep;
                }
                int difference = (startRemainder - endRemainder) % positiveStep;
                return end + (difference < 0 ? difference + positiveStep : difference);
            }
        }
        return end;
    }

    /**
     * Never throws an Exception from the lookup. It logs the stack trace and returns "" instead.
     */
    public static String getStringSafe(int resId) {
        String text;
        try {
            text = LmsaApplication.application.getString(resId);
            NullChecks.checkResultNotNull(text, "application.getString(resId)");
        } catch (Exception e) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            String stackTrace = stringWriter.toString();
            NullChecks.checkResultNotNull(stackTrace, "sw.toString()");
            printWriter.close();
            try {
                stringWriter.close();
            } catch (IOException closeError) {
                // StringWriter.close declares IOException, which is passed on unchecked.
                throw rethrowUnchecked(closeError);
            }
            Logger2.info("ResourceUtils", "get string error " + stackTrace);
            text = "";
        }
        return text;
    }

    public static String getFormattedStringSafe(int resId, Object... formatArgs) {
        String text;
        try {
            // The format arguments are passed as a copy of the varargs array.
            text = LmsaApplication.application.getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
            NullChecks.checkResultNotNull(text, "application.getString(resId, *formatArgs)");
        } catch (Exception e) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            String stackTrace = stringWriter.toString();
            NullChecks.checkResultNotNull(stackTrace, "sw.toString()");
            printWriter.close();
            try {
                stringWriter.close();
            } catch (IOException closeError) {
                throw rethrowUnchecked(closeError);
            }
            Logger2.info("ResourceUtils", "get string error " + stackTrace);
            text = "";
        }
        return text;
    }

    public static DispatchingExecutor getSecondaryInstance() {
        if (DispatchingExecutor.instance != null) {
            return DispatchingExecutor.instance;
        }
        synchronized (DispatchingExecutor.class) {
            if (DispatchingExecutor.instance == null) {
                DispatchingExecutor.instance = new DispatchingExecutor();
            }
        }
        return DispatchingExecutor.instance;
    }

    public static boolean isMainLooperAvailable() {
        boolean available = false;
        try {
            // Going through reflection lets this return false when android.os.Looper cannot be
            // found. Any of the four reflective failures, or a null main looper, yields false.
            if (Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper", null).invoke(null, null) != null) {
                available = true;
            }
        } catch (ClassNotFoundException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (NoSuchMethodException ignored) {
        } catch (InvocationTargetException ignored) {
        }
        return available;
    }

    public static HandlerExecutor getMainHandlerExecutor() {
        if (LazyFactory.mainExecutor != null) {
            return LazyFactory.mainExecutor;
        }
        synchronized (LazyFactory.class) {
            if (LazyFactory.mainExecutor == null) {
                LazyFactory.mainExecutor = new HandlerExecutor(new Handler(Looper.getMainLooper()));
            }
        }
        return LazyFactory.mainExecutor;
    }

    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        // Null means no change. Integer.MAX_VALUE is the undefined adjustment, and zero adjusts
        // nothing.
        if (Build.VERSION.SDK_INT < 31 || configuration.fontWeightAdjustment == Integer.MAX_VALUE || configuration.fontWeightAdjustment == 0 || typeface == null) {
            return null;
        }
        // The weight is kept in 1..1000. For example 400 + 300 gives 700, and 900 + 300 is capped
        // at 1000.
        return Typeface.create(typeface, Logger2.clamp(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
    }

    /**
     * First drops removed or hidden entries, then keeps the keys the consumer accepts. The map's
     * iteration order is kept in both steps, and keys are cast to String.
     */
    public static final ArrayList filterKeys(Map map, ChannelConsumer channelConsumer) {
        NullChecks.checkParameterNotNull(map, "<this>");
        LinkedHashMap remaining = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            EntryStatus status = (EntryStatus) entry.getValue();
            Boolean removed = null;
            if (status != null) {
                removed = status.removed;
            }
            // A null status gives a null removed flag here.
            NullChecks.checkNotNullValue(removed);
            if (!removed.booleanValue() && !status.hidden) {
                remaining.put(entry.getKey(), entry.getValue());
            }
        }
        Set keys = remaining.keySet();
        ArrayList result = new ArrayList();
        for (Object key : keys) {
            if (((Boolean) channelConsumer.apply((String) key)).booleanValue()) {
                result.add(key);
            }
        }
        return result;
    }

    /**
     * Before API 31 there is no distance-aware pull, so the whole delta is reported as consumed.
     */
    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Returns false without accepting a connection when the collection is null or empty. Otherwise
     * it blocks in accept until a peer connects.
     */
    public static boolean sendFilesOverSocket(ServerSocket serverSocket, String sequence, Collection collection, FileBusinessListener fileBusinessListener) {
        if (collection == null || collection.size() == 0) {
            return false;
        }
        Socket socket = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            socket = serverSocket.accept();
            String readyCommand = "{'action':'fileTransferChannelIsReady','sequence':'" + sequence + "','params':[]}\\r\\n";
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
            Logger2.debug("lmsa", "fileReadyCommand:" + readyCommand);
            outputStream.write(CommonUtils.encryptToBase64(readyCommand.getBytes(), Boolean.FALSE));
            outputStream.flush();
            // wait until the peer confirms the channel for this sequence
            while (true) {
                Logger2.verbose("lmsa", "mReadyInputStream read");
                String response = CommonUtils.readCommand(inputStream);
                if (!TextUtils.isEmpty(response) && response.contains("fileTransferChannelIsReadyResponse")
                        && new Gson().fromJson(response, FileReady.class).getSequence().equals(sequence)) {
                    break;
                }
                Thread.sleep(10L);
                Logger2.verbose("lmsa", "mReadyInputStream sleep");
            }
            String fileProperty = "";
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                String path = fileBusinessListener.getPath(iterator.next());
                Logger2.info("lmsa", "正在发送" + path);
                File file = new File(path);
                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = new FileInputStream(file);
                    // The whole file is read into memory because the header must carry the
                    // encrypted length before the body is sent.
                    byte[] buffer = new byte[1024];
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    while (true) {
                        int read = fileInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                    Logger2.info("lmsa", "File property:" + fileProperty);
                    byte[] encrypted = CommonUtils.encrypt(byteArrayOutputStream.toByteArray(), Boolean.FALSE);
                    fileProperty = "{'action':'transferFileInfo','sequence':'" + sequence
                            + "','params':[{'key':'filename','value':'"
                            + file.getName() + "'},{'key':'path','value':'" + path
                            + "'},{'key':'modifiedDateTime','value':'"
                            + DataUtils.getModifiedTime(file) + "'},{'key':'fileSize','value':'"
                            + encrypted.length + "'}]}\\r\\n";
                    Logger2.info("lmsa", "File property:" + fileProperty);
                    // The header goes out base64-encoded, and the encrypted body follows it as raw
                    // bytes.
                    outputStream.write(CommonUtils.encryptToBase64(fileProperty.getBytes(), Boolean.FALSE));
                    outputStream.write(encrypted, 0, encrypted.length);
                    outputStream.flush();
                    // The peer answers each file with four bytes read as an int.
                    byte[] reply = new byte[4];
                    inputStream.read(reply);
                    int replyCode = DataUtils.toInt(reply);
                    Logger2.debug("lmsa", "reply:" + replyCode);
                    // any reply other than 100 ends the transfer
                    if (replyCode != 100) {
                        break;
                    }
                } finally {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            try {
                outputStream.close();
            } catch (Exception ignored) {
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            try {
                socket.close();
            } catch (Exception ignored) {
            }
            return true;
        } catch (Exception e) {
            Logger2.info("lmsa", "发送错误:");
            e.printStackTrace();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception ignored) {
                }
            }
            return false;
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception ignored) {
                }
            }
            throw th;
        }
    }

    /**
     * Runs the function once and feeds its result, or anything it threw, into tryComplete. A
     * suspended result or a pending state returns the suspended marker to the caller.
     */
    public static final Object runCoroutine(StartUsbHostServiceContinuation coroutine, StartUsbHostServiceContinuation receiver, CoroutineFunction coroutineFunction) {
        Object result;
        try {
            FunctionChecks.checkFunction(coroutineFunction);
            result = coroutineFunction.apply(receiver, coroutine);
        } catch (Throwable th) {
            // Catching here turns a throw into a FailedResult, so tryComplete sees failures the
            // same way as normal results.
            result = new FailedResult(th, false);
        }
        Object suspended = CoroutineState.COROUTINE_SUSPENDED;
        if (result == suspended) {
            return suspended;
        }
        Object state = coroutine.tryComplete(result);
        if (state == CoroutineLaunchKt.PENDING) {
            return suspended;
        }
        // A failed completion is rethrown as its original throwable, checked or not.
        if (state instanceof FailedResult) {
            throw rethrowUnchecked(((FailedResult) state).cause);
        }
        // A boxed state is unwrapped when it holds a value. Otherwise the box itself is returned.
        JobStateBox box = state instanceof JobStateBox ? (JobStateBox) state : null;
        if (box != null) {
            CancelledJobState boxedState = box.state;
            if (boxedState != null) {
                return boxedState;
            }
        }
        return state;
    }

    public static final byte[] messageToBytes(Message message) {
        byte[] bytes = MessageFactory.messageToBytesP2p(message, Boolean.FALSE);
        NullChecks.checkResultNotNull(bytes, "messageToBytesP2p(this,false)");
        return bytes;
    }

    // lets a checked throwable pass through methods that do not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown unchanged. The RuntimeException
        // return type is never produced and only lets callers write "throw rethrowUnchecked(...)".
        throw (T) thrown;
    }
}
