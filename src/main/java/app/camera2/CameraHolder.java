package app.camera2;

import base.CacheDirHolder;
import base.CameraInitException;
import base.CameraStateValue;
import base.ViewModelProviderStore;

import app.runtime.ValueConsumer;

import camera.CameraQuirks;
import camera.CameraRegistry;

import emoji.TaskRunnable;

import app.contact.Logger2;
import app.contact.SystemUtil;

import support.DataUtils;

import app.resources.StringResources;

import app.clicklisteners.ModeFilteredList;

import app.async.DispatchRunnable;
import async.ResultCallback;

import concurrent.ScheduledExecutor;
import concurrent.SerialExecutor;

import config.Settings;

import dialog.CancelListener;
import dialog.DialogHost;

import filter.ContextFilter;

import filters.ListFilter;

import io.Buffer;
import io.ByteSequence;

import items.FlashFolderItem;

import json.JsonEscapes;

import quirk.DeviceQuirks;

import range.Limit;

import result.Result;

import util.IdHolder;

import value.ValueInfo;

import widget.MessageDialog;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.lifecycle.G_2;

import core.DialogActionListener;
import core.ValueSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import camera2.CameraDeviceInfo;
import camera2.CameraEntry;
import camera2.CaptureCallbackExecutorWrapper;
import camera2.SessionBuilder;
import camera2.StateCallbackExecutorWrapper;
import camera2.StartTransferDataServiceContinuation;

import compat.AvailabilityCallbackAdapter;
import compat.CallbackRegistry;
import compat.CameraAccessFailure;
import compat.CharacteristicsLookup;
import compat.SessionCallbackHandler;
import compat.StartUsbAccessoryServiceContinuation;

/**
 * One holder serves several unrelated roles, chosen by type; each method casts target and extra to
 * the types set by the matching constructor, so calling it on another type fails with a
 * ClassCastException.
 */
public class CameraHolder implements ListFilter, ValueConsumer, ResultCallback {
    public final int type;
    public Object target;
    public final Object extra;

    public CameraHolder(Object target, int type, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    public CameraHolder(final DialogHost mVar, final Context context) {
        type = 3;
        extra = mVar;
        target = context;
    }


    public CameraHolder(final ValueSource ownerStoreOwner) {
        type = 14;
        target = new ValueInfo();
        extra = ownerStoreOwner;
    }

    public CameraHolder(final CameraRegistry cameraX) {
        type = 7;
        this.target = cameraX;
        extra = new G_2();
        ((G_2) extra).k(
                new CameraStateValue(5, null));

    }


    /**
     * The CameraManager comes from the context's "camera" system service; callbacks registered
     * later use the handler in the given registry.
     */
    public CameraHolder(Context context, CallbackRegistry cameraManager) {
        type = 13;
        this.target = (CameraManager) context.getSystemService("camera");
        this.extra = cameraManager;
    }

    /**
     * The target is null when the device has no ExtraSupportedOutputSizeQuirk, and
     * correctOutputSizes then adds no extra sizes.
     */
    public CameraHolder(String extraCameraIdList) {
        type = 15;
        target = (ExtraSupportedOutputSizeQuirk) DeviceQuirks.quirks.get(ExtraSupportedOutputSizeQuirk.class);
        extra = new IdHolder(extraCameraIdList, 3);
    }

    /**
     * Creates one camera entry for each given id; all entries share the same manager and settings.
     */
    public CameraHolder(
            @NonNull Context context, Object providerStartContinuation,
            @NonNull LinkedHashSet<String> availableCameraIds) throws CameraInitException {
        // Every entry shares one Settings instance, so a change made through one camera is seen by
        // all; the map is keyed by camera id and does not keep the set's order.
        type = 6;
        Settings concurrentCamera2Mode = new Settings(17);
        target = new HashMap<>();
        extra = concurrentCamera2Mode;
        StartUsbAccessoryServiceContinuation cameraManagerCompat = null;
        // A given continuation of the right type is reused; anything else is replaced by a new one
        // built on the default handler.
        if (providerStartContinuation instanceof StartUsbAccessoryServiceContinuation) {
            cameraManagerCompat = (StartUsbAccessoryServiceContinuation) providerStartContinuation;
        } else {
            cameraManagerCompat = StartUsbAccessoryServiceContinuation.from(context,
                    DataUtils.defaultHandler());
        }
        for (String key : availableCameraIds) {
            CameraEntry camera2CameraCaptureFailure = new CameraEntry(context, key,
                    cameraManagerCompat, concurrentCamera2Mode);
            ((HashMap) target).put(key, camera2CameraCaptureFailure);
        }
    }

    public CameraHolder(CameraDeviceInfo qualityResolution,
                        CharacteristicsLookup cameraCharacteristics,
                        final CameraQuirks sizeDefaultMaximumPreviewSize,
                        SerialExecutor serialExecutor,
                        ScheduledExecutor cameraParticipant) {
        type = 5;
        Integer val = (Integer) cameraCharacteristics.get(
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (val != null) {
            int hwLevel = val.intValue();
        }
        this.target = serialExecutor;
        this.extra = cameraParticipant;
        Settings cac = new Settings(sizeDefaultMaximumPreviewSize);
        SystemUtil.submit(
                new CacheDirHolder(cameraCharacteristics, 15));
    }

    public CameraHolder(SessionBuilder builder) {
        type = 4;
        extra = builder;
        target = null;
    }

    public CameraHolder(SerialExecutor serialExecutor) {
        type = 9;
        this.target = serialExecutor;
        // The counter starts at zero.
        extra = new AtomicInteger(0);
    }


    public CameraHolder() {
        type = 14;
        target = new ValueInfo();
        extra = null;
    }

    public CameraHolder(CameraCaptureSession cameraCaptureSession, SessionCallbackHandler cameraCharacteristics) {
        type = 12;
        // This throws NullPointerException here for a null session, before anything is stored.
        cameraCaptureSession.getClass();
        target = cameraCaptureSession;
        extra = cameraCharacteristics;
    }

    public CameraHolder(Context context) {
        type = 2;
        target = context;
        ModeFilteredList modeFilteredList = new ModeFilteredList(1);
        List list = modeFilteredList;
        // The filters are checked in this order (1, 0, 2) when filter walks the list.
        list.add(new ContextFilter(1));
        list.add(new ContextFilter(0));
        list.add(new ContextFilter(2));

        extra = modeFilteredList;
    }

    /**
     * Writes each string as a quoted, escaped JSON literal and keeps the encoded bytes.
     */
    public static CameraHolder quoteStrings(String... strings) {
        try {
            ByteSequence[] result = new ByteSequence[strings.length];
            Buffer buffer = new Buffer();
            for (int i = 0; i < strings.length; i++) {
                String s = strings[i];
                String[] REPLACEMENT_CHARS = JsonEscapes.REPLACEMENT_CHARS;
                buffer.writeByte(34);
                int last = 0;
                int length = s.length();
                for (int p = 0; p < length; p++) {
                    char c = s.charAt(p);
                    String replacement;
                    // For ASCII characters the table decides: a null entry means the character is
                    // copied unchanged.
                    if (c < 0x80) {
                        replacement = REPLACEMENT_CHARS[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == '\u2028') {
                        replacement = "\\u2028";
                    } else if (c == '\u2029') {
                        replacement = "\\u2029";
                    } else {
                        continue;
                    }
                    if (last < p) {
                        buffer.writeRange(last, p, s);
                    }
                    buffer.writeString(replacement);
                    last = p + 1;
                }
                if (last < length) {
                    buffer.writeRange(last, length, s);
                }
                buffer.writeByte(34);
                buffer.readByte();
                result[i] = buffer.readBytes(buffer.size);
            }
            // The array is cloned, so later changes to the caller's array do not alter this
            // holder.
            return new CameraHolder((String[]) strings.clone(), 11, Logger2.of(result));
        } catch (IOException e) {
            // IOException is turned into an unchecked error, so callers never have to handle it.
            throw new AssertionError(e);
        }
    }

    @Override
    public List filter(@NonNull List list) {
        List filters = (ModeFilteredList) extra;
        List remove = new ArrayList<>();

        for (Object item : list) {
            for (Object candidate : filters) {
                FlashFolderItem interceptor = (FlashFolderItem) item;
                ContextFilter InterceptorListener = (ContextFilter) candidate;
                if (interceptor.name.equals(InterceptorListener.key())) {
                    if (!InterceptorListener.isSupported((Context) target)) {
                        remove.add(item);
                        // Stop at the first failing filter so an item is queued for removal only
                        // once.
                        break;
                    }
                }
            }
        }

        list.removeAll(remove);
        return list;
    }


    /**
     * Adds sizes some devices can deliver but do not report, then removes sizes some devices
     * report but cannot deliver. For example, on a OnePlus6 with camera "0" and squareWidth 256,
     * 4160x3120 and 4000x3000 are dropped. Both lists depend on brand, device, camera id and
     * squareWidth.
     */
    public Size[] correctOutputSizes(Size[] output, int squareWidth) {
        List<Size> correctedOutputSizes = new ArrayList<>(Arrays.asList(
                output));

        ExtraSupportedOutputSizeQuirk extraSupportedOutputSizeQuirk = (ExtraSupportedOutputSizeQuirk) this.target;
        if (extraSupportedOutputSizeQuirk != null) {
            Size[] supportedOutputSizes = new Size[0];
            // Extra sizes are added only when the quirk is present and the device matches.
            if (squareWidth == 34 && "motorola".equalsIgnoreCase(Build.BRAND)
                    && "moto e5 play".equalsIgnoreCase(Build.MODEL)) {
                supportedOutputSizes = new Size[] {new Size(1440, 1080), new Size(960, 720)};
            }
            if (supportedOutputSizes.length > 0) {
                correctedOutputSizes.addAll(Arrays.asList(supportedOutputSizes));
            }
        }

        IdHolder idHolder = (IdHolder) extra;
        ExcludedSupportedSizesQuirk excludedSupportedSizesQuirk = (ExcludedSupportedSizesQuirk) DeviceQuirks.quirks.get(
                ExcludedSupportedSizesQuirk.class);
        List<Size> exclusionList;
        if (excludedSupportedSizesQuirk == null) {
            exclusionList = new ArrayList<>();
        } else {
            // Sizes that specific devices report but cannot actually deliver.
            String cameraId = idHolder.id;
            String brand = Build.BRAND;
            if ("OnePlus".equalsIgnoreCase(brand) && "OnePlus6".equalsIgnoreCase(Build.DEVICE)) {
                exclusionList = new ArrayList<>();
                if (cameraId.equals("0") && squareWidth == 256) {
                    exclusionList.add(new Size(4160, 3120));
                    exclusionList.add(new Size(4000, 3000));
                }
            } else if ("OnePlus".equalsIgnoreCase(brand) && "OnePlus6T".equalsIgnoreCase(Build.DEVICE)) {
                exclusionList = new ArrayList<>();
                if (cameraId.equals("0") && squareWidth == 256) {
                    exclusionList.add(new Size(4160, 3120));
                    exclusionList.add(new Size(4000, 3000));
                }
            } else if ("HUAWEI".equalsIgnoreCase(brand) && "HWANE".equalsIgnoreCase(Build.DEVICE)) {
                exclusionList = new ArrayList<>();
                if (cameraId.equals("0") && (squareWidth == 34 || squareWidth == 35)) {
                    exclusionList.add(new Size(720, 720));
                    exclusionList.add(new Size(400, 400));
                }
            } else if (ExcludedSupportedSizesQuirk.c()) {
                exclusionList = new ArrayList<>();
                if (cameraId.equals("0")) {
                    if (squareWidth == 34) {
                        exclusionList.add(new Size(4128, 3096));
                        exclusionList.add(new Size(4128, 2322));
                        exclusionList.add(new Size(3088, 3088));
                        exclusionList.add(new Size(3264, 2448));
                        exclusionList.add(new Size(3264, 1836));
                        exclusionList.add(new Size(2048, 1536));
                        exclusionList.add(new Size(2048, 1152));
                        exclusionList.add(new Size(1920, 1080));
                    } else if (squareWidth == 35) {
                        exclusionList.add(new Size(4128, 2322));
                        exclusionList.add(new Size(3088, 3088));
                        exclusionList.add(new Size(3264, 2448));
                        exclusionList.add(new Size(3264, 1836));
                        exclusionList.add(new Size(2048, 1536));
                        exclusionList.add(new Size(2048, 1152));
                        exclusionList.add(new Size(1920, 1080));
                    }
                } else if (cameraId.equals("1") && (squareWidth == 34 || squareWidth == 35)) {
                    exclusionList.add(new Size(3264, 2448));
                    exclusionList.add(new Size(3264, 1836));
                    exclusionList.add(new Size(2448, 2448));
                    exclusionList.add(new Size(1920, 1920));
                    exclusionList.add(new Size(2048, 1536));
                    exclusionList.add(new Size(2048, 1152));
                    exclusionList.add(new Size(1920, 1080));
                }
            } else if (ExcludedSupportedSizesQuirk.b()) {
                exclusionList = new ArrayList<>();
                if (cameraId.equals("0")) {
                    if (squareWidth == 34) {
                        exclusionList.add(new Size(4128, 3096));
                        exclusionList.add(new Size(4128, 2322));
                        exclusionList.add(new Size(3088, 3088));
                        exclusionList.add(new Size(3264, 2448));
                        exclusionList.add(new Size(3264, 1836));
                        exclusionList.add(new Size(2048, 1536));
                        exclusionList.add(new Size(2048, 1152));
                        exclusionList.add(new Size(1920, 1080));
                    } else if (squareWidth == 35) {
                        exclusionList.add(new Size(2048, 1536));
                        exclusionList.add(new Size(2048, 1152));
                        exclusionList.add(new Size(1920, 1080));
                    }
                } else if (cameraId.equals("1") && (squareWidth == 34 || squareWidth == 35)) {
                    exclusionList.add(new Size(2576, 1932));
                    exclusionList.add(new Size(2560, 1440));
                    exclusionList.add(new Size(1920, 1920));
                    exclusionList.add(new Size(2048, 1536));
                    exclusionList.add(new Size(2048, 1152));
                    exclusionList.add(new Size(1920, 1080));
                }
            } else if ("REDMI".equalsIgnoreCase(brand) && "joyeuse".equalsIgnoreCase(Build.DEVICE)) {
                exclusionList = new ArrayList<>();
                if (cameraId.equals("0") && squareWidth == 256) {
                    exclusionList.add(new Size(9280, 6944));
                }
            } else {
                // The quirk is present but the device is not listed, so nothing is excluded.
                DataUtils.warn("ExcludedSupportedSizesQuirk",
                        "Cannot retrieve list of supported sizes to exclude on this device.");
                exclusionList = Collections.emptyList();
            }
        }

        if (!exclusionList.isEmpty()) {
            // removeAll drops every equal entry, including duplicates.
            correctedOutputSizes.removeAll(exclusionList);
        }

        // An empty result is only logged and is still returned.
        if (correctedOutputSizes.isEmpty()) {
            DataUtils.warn("OutputSizesCorrector",
                    "Sizes array becomes empty after excluding problematic output sizes.");
        }

        return correctedOutputSizes.toArray(new Size[0]);
    }

    /**
     * The cancelled flag is set before the future is cancelled, so a task that is already running
     * can see it. Clearing target makes any later call do nothing.
     */
    public void release2() {
        ViewModelProviderStore v = (ViewModelProviderStore) target;

        if (v != null) {
            ((AtomicBoolean) v.cancelled).set(true);
            ((ScheduledFuture) v.future).cancel(true);
        }
        target = null;
    }

    public Set<String> getCameraIds() throws CameraAccessFailure {
        return Collections.emptySet();
    }

    /**
     * Always returns extra; the ValueInfo argument is ignored.
     */
    public Object provideValue(ValueInfo contentInfo) {
        return extra;
    }

    /**
     * Fills the single ValueInfo held in target, so every call overwrites the values from the
     * previous call.
     */
    public Object fillAndGet(float fontSize, float lineSpacingExtra,
                             Object path, Object paint, float x,
                             float y, float scale) {
        ValueInfo sThreadLocal = (ValueInfo) target;
        sThreadLocal.start = fontSize;
        sThreadLocal.end = lineSpacingExtra;
        sThreadLocal.startValue = path;
        sThreadLocal.endValue = paint;
        sThreadLocal.progress = x;
        sThreadLocal.interpolatedProgress = y;
        sThreadLocal.overallProgress = scale;
        return provideValue(sThreadLocal);
    }

    /**
     * Code 0 posts the result's value; any other code posts the code itself. Both go through the
     * handler in extra.
     */
    public void dispathEvent(Result cVar) {
        int i = cVar.code;
        if (i == 0) {
            ((Handler) this.extra).post(
                    new DispatchRunnable((DialogActionListener) this.target, 15, cVar.value));
        } else {
            ((Handler) this.extra).post(
                    new TaskRunnable((DialogActionListener) target, i, 5));
        }
    }

    /**
     * Capture callbacks are routed through the given executor by the wrapper; the session still
     * uses the handler in extra.
     */
    public int captureBurst2(ArrayList list,
                             Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        CaptureCallbackExecutorWrapper wrapper = new CaptureCallbackExecutorWrapper(executor, captureCallback);

        SessionCallbackHandler h = (SessionCallbackHandler) this.extra;
        return ((CameraCaptureSession) target).captureBurst(list, wrapper, h.handler);
    }


    public void openCamera2(@NonNull String str, @NonNull Executor executor,
                            @NonNull CameraDevice.StateCallback stateCallback) throws CameraAccessFailure {
        // These calls throw NullPointerException for a null executor or callback before the camera
        // is opened.
        executor.getClass();
        stateCallback.getClass();
        StateCallbackExecutorWrapper wrapper = new StateCallbackExecutorWrapper(executor, stateCallback);
        try {
            CallbackRegistry u = (CallbackRegistry) extra;
            ((CameraManager) target).openCamera(str, wrapper, u.handler);
        } catch (CameraAccessException e) {
            // The platform exception is converted, so callers only deal with CameraAccessFailure.
            throw CameraAccessFailure.wrap(e);
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 10:
                return "Bounds{" +
                        "lower=" + ((Limit) this.target) +
                        " upper=" + ((Limit) this.extra) +
                        '}';
            default:
                return super.toString();
        }
    }

    /**
     * The mapping is removed under the registry's lock, and the adapter's disabled flag is set
     * under its own lock.
     */
    public void unregisterAvailabilityCallback2(
            @Nullable CameraManager.AvailabilityCallback availabilityCallback) {
        AvailabilityCallbackAdapter callbackAdapter = null;
        if (availabilityCallback != null) {
            CallbackRegistry u = (CallbackRegistry) extra;
            synchronized (u.callbacks) {
                callbackAdapter = (AvailabilityCallbackAdapter) u.callbacks.remove(availabilityCallback);

            }
        }
        if (callbackAdapter != null) {
            synchronized (callbackAdapter.lock) {
                callbackAdapter.disabled = true;
            }
        }
        ((CameraManager) this.target).unregisterAvailabilityCallback(callbackAdapter);
    }

    /**
     * The same listener always maps to one adapter. When an adapter already exists, the given
     * executor is not used.
     */
    public void registerAvailabilityCallback2(@NonNull SerialExecutor serialExecutor,
                                              @NonNull StartTransferDataServiceContinuation startTransferDataServiceContinuation) {
        AvailabilityCallbackAdapter availabilityCallback;
        CallbackRegistry u = (CallbackRegistry) this.extra;
        synchronized (u.callbacks) {
            availabilityCallback = (AvailabilityCallbackAdapter) u.callbacks.get(startTransferDataServiceContinuation);
            if (availabilityCallback == null) {
                availabilityCallback =
                        new AvailabilityCallbackAdapter(serialExecutor, startTransferDataServiceContinuation);
                u.callbacks.put(startTransferDataServiceContinuation, availabilityCallback);
            }
        }
        ((CameraManager) target).registerAvailabilityCallback(availabilityCallback, u.handler);
    }

    /**
     * Same routing as captureBurst2: the callback runs on the executor, and the session uses the
     * handler in extra.
     */
    public int setRepeatingRequest2(@NonNull CaptureRequest captureRequest2,@NonNull Executor executor,
                                    @NonNull CameraCaptureSession.CaptureCallback captureCallback)
            throws CameraAccessException {
        CaptureCallbackExecutorWrapper wrapper = new CaptureCallbackExecutorWrapper(executor, captureCallback);
        SessionCallbackHandler h = (SessionCallbackHandler) extra;
        return ((CameraCaptureSession) target).setRepeatingRequest(captureRequest2,
                wrapper, h.handler);
    }

    public CameraCharacteristics getCameraCharacteristics2(
            @NonNull String str) throws CameraAccessFailure {
        try {
            return ((CameraManager) target)
                    .getCameraCharacteristics(str);
        } catch (CameraAccessException e) {
            throw CameraAccessFailure.wrap(e);
        }
    }

    @Override
    public void run(Object event) {
        Context context = (Context) target;
        MessageDialog dialog = new MessageDialog(context);

        ((DialogHost) extra).mDialogBuilder = dialog;
        ((DialogHost) extra).mDialogBuilder
                .setMessage(context.getString(StringResources.playing));
        ((DialogHost) extra).mDialogBuilder
                .setOnCancelListener(new CancelListener(
                        this
                ));
        ((DialogHost) extra).mDialogBuilder
                .setCancelable(false);
        ((DialogHost) extra).mDialogBuilder
                .show();
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        Void aVoid = (Void) result;
        ((Surface)target).release();
        ((SurfaceTexture)extra).release();
    }

    @Override
    public void onFailure(Throwable t) {
        // Any failure is turned into an exception here and is not reported to the caller's
        // callback.
        throw new IllegalStateException("Future should never fail. Did it get completed by GC?", t);
    }

}
