package app.lottie;

import accessibility.AccessibilityCommand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import binding.DiscoveryBinding;
import binding.OldPhonePinCodeBinding;
import binding.PinCodeBinding;

import camera.CameraInternal;
import camera.Config;
import camera.ConfigProvider;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.motorola.lmsaappclient.R;
import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.LogHelper;
import com.motorola.lmsaappclient.service.SocketServices.Services.FileService;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.DiscoveryFragment;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhonePinCodeFragment;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.PinCodeFragment;

import common.BoundRunnable;
import common.CacheProvider;
import common.Helpers;
import common.SurfaceProvider;
import common.SurfaceRequest;

import concurrent.ListenableFuture;

import connection.ConnectionPool;

import content.ContextCompat;

import coordinator.DismissListener;

import dialog.DialogCallback;

import extend.ExtendDataServer;
import extend.ServiceChannel;

import flow.Continuation;
import flow.FlowCollector;

import function.Function;

import functions.Function1;

import futures.AsyncFunction;
import futures.FutureCallback;
import futures.Futures;

import insets.TransientBar;

import intrinsics.ClassReference;
import intrinsics.Intrinsics;
import intrinsics.Reflection;

import lambdas.SurfaceCallback;

import lang.Unit;

import layout.CoordinatorParams;

import log.Logger;

import media.MediaQuery;

import preview.ImplementationMode;
import preview.PreviewImplementation;
import preview.StreamStateObserver;
import preview.SurfaceViewImplementation;
import preview.TextureViewImplementation;
import preview.ViewportState;

import receiver.ReceiveServer;
import receiver.ReceiveTask;

import recycler.BoundsCallback;
import recycler.LayoutManager;
import recycler.LayoutParams;

import reflect.ClassNames;

import strings.StringUtil;

import app.connection.TaskRunner;

import tools.Tools;

import util.LogUtil;
import util.Threads;

import viewcompat.InsetsImpl;
import viewcompat.OnApplyWindowInsetsListener;
import viewcompat.ViewCompat;
import viewcompat.WindowInsetsCompat;

import viewmodel.CreationExtras;
import viewmodel.ViewModelInitializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

// Shared implementation of several callbacks; kind selects which behaviour applies.
public final class Dispatcher implements FutureCallback, AsyncFunction, AccessibilityCommand, ViewModelProvider.Factory,
        ConfigProvider, SurfaceProvider, DialogCallback, BoundsCallback, OnApplyWindowInsetsListener, FlowCollector,
        ObjectConstructor {
    public static Dispatcher instance;
    public final int kind;
    public Object target;

    public Dispatcher(int kind, boolean flag) {
        this.kind = kind;
    }

    public Dispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public Dispatcher(ViewModelInitializer[] initializers) {
        this.kind = 6;
        this.target = initializers;
    }

    public Dispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                this.target = new LinkedHashSet();
                return;
            case 15:
                this.target = new LinkedHashMap(0, 0.75f, true);
                return;
            default:
                TimeUnit timeUnit = TimeUnit.MINUTES;
                this.target = new ConnectionPool(TaskRunner.INSTANCE, timeUnit);
                return;
        }
    }

    public Dispatcher(EditText view) {
        this.kind = 4;
        Tools.checkNotNull(view, "editText cannot be null");
        this.target = new EditTextHelper(view);
    }

    public static String filenameForUrl(String url, FileExtension type, boolean temp) {
        String extension = type.extension;
        if (temp) {
            extension = StringUtil.concat(".temp", extension);
        }
        String sanitized = url.replaceAll("\\W+", "");
        int maxFileNameLength = 242 - extension.length();
        if (sanitized.length() > maxFileNameLength) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] digest = md.digest(sanitized.getBytes());
                StringBuilder sb = new StringBuilder();
                char c = 0;
                while (c < digest.length) {
                    sb.append(String.format("%02x", new Object[]{Byte.valueOf(digest[c])}));
                    c = (char) (c + '\u0001');
                }
                sanitized = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                sanitized = sanitized.substring(0, maxFileNameLength);
            }
        }
        return Helpers.concat("lottie_cache_", sanitized, extension);
    }

    public static Dispatcher getInstance() {
        Dispatcher current = instance;
        if (current != null) {
            return current;
        }
        Dispatcher created = new Dispatcher(24, false);
        created.target = new MediaQuery(25);
        instance = created;
        return created;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        Object owner = this.target;
        switch (kind) {
            case 20:
                boolean inWiFiP2PConnectFlow = ((Boolean) value).booleanValue();
                DiscoveryFragment discoveryFragment = (DiscoveryFragment) owner;
                LogHelper.logFlag("isWiFiP2pConnectFlow: ", discoveryFragment.tag, inWiFiP2PConnectFlow);
                if (inWiFiP2PConnectFlow && !((Boolean) discoveryFragment.getViewModel().connectedState.getValue()).booleanValue()) {
                    if (!(discoveryFragment.getViewModel().mode != 1)) {
                        discoveryFragment.getViewModel().navigated = true;
                        DiscoveryBinding binding = (DiscoveryBinding) discoveryFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ConstraintLayout root = binding.root;
                        Helpers.navigate(root, "mBinding!!.root", root, R.id.enterYourPinFragment);
                    }
                    discoveryFragment.getViewModel().latch.countDown();
                }
                return Unit.INSTANCE;
            case 21:
                boolean isActivated = ((Boolean) value).booleanValue();
                OldPhonePinCodeFragment oldPhonePinCodeFragment = (OldPhonePinCodeFragment) owner;
                LogHelper.logFlag("isPasswordCorrectLiveData: ", oldPhonePinCodeFragment.tag, isActivated);
                if (isActivated) {
                    OldPhonePinCodeBinding binding = (OldPhonePinCodeBinding) oldPhonePinCodeFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ConstraintLayout root = binding.root;
                    Helpers.navigate(root, "mBinding!!.root", root, R.id.networkStateFragment);
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) value).booleanValue()) {
                    PinCodeFragment pinCodeFragment = (PinCodeFragment) owner;
                    LogUtil.warn(pinCodeFragment.tag, "isPasswordCorrectLiveData: true");
                    PinCodeBinding binding = (PinCodeBinding) pinCodeFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ConstraintLayout root = binding.root;
                    Helpers.navigate(root, "mBinding!!.root", root, R.id.permissionFragment);
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public View getChildAt(int index) {
        return ((LayoutManager) this.target).getChildAt(index);
    }

    @Override
    public int getParentStart() {
        return ((LayoutManager) this.target).getPaddingLeft();
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        Object host = this.target;
        if (!Threads.isMainThread()) {
            ContextCompat.getMainExecutor(((PreviewView) host).getContext()).execute(new BoundRunnable(this, 11, request));
            return;
        }
        Logger.debug("PreviewView", "Surface requested by Preview.");
        CameraInternal cameraInternal = request.camera;
        ((PreviewView) host).L = cameraInternal.getCameraInfo();
        ViewportState viewport = ((PreviewView) host).H;
        Rect sensorRect = request.camera.getCameraControl().getSensorRect();
        new Rational(sensorRect.width(), sensorRect.height());
        synchronized (viewport) {
            viewport.sensorRect = sensorRect;
        }
        request.setInfoListener(ContextCompat.getMainExecutor(((PreviewView) host).getContext()), new SurfaceCallback(this, cameraInternal, request, 3));
        PreviewImplementation implementation = ((PreviewView) host).f;
        ImplementationMode mode = ((PreviewView) host).b;
        if (!(implementation instanceof SurfaceViewImplementation) || PreviewView.b(request, mode)) {
            if (PreviewView.b(request, ((PreviewView) host).b)) {
                TextureViewImplementation textureImplementation = new TextureViewImplementation((PreviewView) host, ((PreviewView) host).x);
                textureImplementation.textureDetached = false;
                textureImplementation.frameCompleter = new AtomicReference();
                implementation = textureImplementation;
            } else {
                implementation = new SurfaceViewImplementation((PreviewView) host, ((PreviewView) host).x);
            }
            ((PreviewView) host).f = implementation;
        }
        StreamStateObserver streamStateObserver = new StreamStateObserver(cameraInternal.getCameraInfo(), ((PreviewView) host).z, ((PreviewView) host).f);
        ((PreviewView) host).A.set(streamStateObserver);
        cameraInternal.getCameraState().addObserver(ContextCompat.getMainExecutor(((PreviewView) host).getContext()), streamStateObserver);
        ((PreviewView) host).f.onSurfaceRequested(request, new SurfaceCallback(this, streamStateObserver, cameraInternal, 4));
        PreviewView previewView = (PreviewView) host;
        if (previewView.indexOfChild(previewView.i_2) == -1) {
            PreviewView previewView2 = (PreviewView) host;
            previewView2.addView(previewView2.i_2);
        }
    }

    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        return view.getRight() + ((LayoutParams) view.getLayoutParams()).decorInsets.right + layoutParams.rightMargin;
    }

    public File getCachedFile(String url) {
        File file = new File(getCacheDir(), filenameForUrl(url, FileExtension.JSON, false));
        if (file.exists()) {
            return file;
        }
        File file2 = new File(getCacheDir(), filenameForUrl(url, FileExtension.ZIP, false));
        if (file2.exists()) {
            return file2;
        }
        File file3 = new File(getCacheDir(), filenameForUrl(url, FileExtension.GZIP, false));
        if (file3.exists()) {
            return file3;
        }
        return null;
    }

    public ArrayList loadVideos(Context activity) {
        Uri EXTERNAL_CONTENT_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        return MediaQuery.query(activity, EXTERNAL_CONTENT_URI, "datetaken", null, null);
    }

    public void handleSocket(Socket socket) {
        switch (this.kind) {
            case 7:
                try {
                    new ReceiveTask(((ReceiveServer) this.target).listener, socket).run();
                    return;
                } catch (Exception e) {
                    LogUtil.warn("fileService", "receive task throw exception:" + e.toString());
                    e.printStackTrace();
                    return;
                }
            default:
                ExtendDataServer server = (ExtendDataServer) this.target;
                LogUtil.info("fileService", "Extend data service task run is entered");
                FileService willStartFileService = null;
                try {
                    int commandType = ExtendDataServer.readServiceType(socket);
                    LogUtil.info("fileService", "Read client request service type:" + commandType);
                    willStartFileService = Tools.createService(commandType);
                    if (willStartFileService != null) {
                        LogUtil.info("fileService", "Create new file service:".concat(willStartFileService.getClass().getName()));
                        willStartFileService.start(new ServiceChannel(server.listener, socket));
                    } else {
                        LogUtil.info("fileService", "Create new file service failed");
                    }
                } catch (Exception e) {
                    LogUtil.warn("fileService", "Read service type and crate service error:" + e.toString());
                    e.printStackTrace();
                    try {
                        socket.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                } finally {
                    if (willStartFileService != null) {
                        willStartFileService.finish();
                    }
                }
                return;
        }
    }

    public File getCacheDir() {
        CacheProvider provider = (CacheProvider) this.target;
        File cacheDir = new File(((Context) provider.context).getCacheDir(), "lottie_network_cache");
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public File writeTempCacheFile(String url, InputStream body, FileExtension extension) throws IOException {
        File file = new File(getCacheDir(), filenameForUrl(url, extension, true));
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = body.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            body.close();
        }
        return file;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return Futures.immediateFuture(((Function) this.target).apply(input));
    }

    @Override
    public Object construct() {
        switch (this.kind) {
            case 27:
                Class rawType = (Class) this.target;
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(rawType);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + rawType + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            default:
                Type type = (Type) this.target;
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumSet type: " + type.toString());
                }
                Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (elementType instanceof Class) {
                    return EnumSet.noneOf((Class) elementType);
                }
                throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        ClassReference kClass = Reflection.getOrCreateKotlinClass(modelClass);
        ViewModelInitializer[] initializers = (ViewModelInitializer[]) this.target;
        ViewModelInitializer[] copy = Arrays.copyOf(initializers, initializers.length);
        int length = copy.length;
        int i = 0;
        ViewModelInitializer match;
        while (true) {
            if (i >= length) {
                match = null;
                break;
            }
            match = copy[i];
            if (Intrinsics.areEqual(match.clazz, kClass)) {
                break;
            }
            i++;
        }
        ViewModel viewModel = null;
        if (match != null) {
            Function1 initializer = match.initializer;
            if (initializer != null) {
                viewModel = (ViewModel) initializer.invoke(extras);
            }
        }
        if (viewModel != null) {
            return viewModel;
        }
        throw new IllegalArgumentException("No initializer set for given class " + ClassNames.qualifiedName(kClass));
    }

    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        if (!swipeDismissBehavior.r(view)) {
            return false;
        }
        WeakHashMap viewMap = ViewCompat.viewMap;
        boolean isRtl = view.getLayoutDirection() == 1;
        int direction = swipeDismissBehavior.e;
        boolean offsetNegative = true;
        if ((direction != 0 || !isRtl) && (direction != 1 || isRtl)) {
            offsetNegative = false;
        }
        int width = view.getWidth();
        if (offsetNegative) {
            width = -width;
        }
        view.offsetLeftAndRight(width);
        view.setAlpha(0.0f);
        DismissListener listener = swipeDismissBehavior.b;
        if (listener != null) {
            listener.onDismiss(view);
        }
        return true;
    }

    @Override
    public void onConfirm() {
        ((DeviceConnectActivity) this.target).startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }

    @Override
    public int getParentEnd() {
        LayoutManager layoutManager = (LayoutManager) this.target;
        return layoutManager.width - layoutManager.getPaddingRight();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 16:
                int bottom = insets.getBottomInset();
                TransientBar bar = (TransientBar) this.target;
                bar.extraBottomMargin = bottom;
                bar.extraLeftMargin = insets.getLeftInset();
                bar.extraRightMargin = insets.getRightInset();
                bar.updateMargins();
                return insets;
            default:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                if (!Objects.equals(coordinatorLayout.a0, insets)) {
                    coordinatorLayout.a0 = insets;
                    boolean drawBackground = insets.getTopInset() > 0;
                    coordinatorLayout.b0 = drawBackground;
                    coordinatorLayout.setWillNotDraw((drawBackground || coordinatorLayout.getBackground() != null) ? false : true);
                    InsetsImpl impl = insets.impl;
                    if (!impl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap viewMap = ViewCompat.viewMap;
                            if (childAt.getFitsSystemWindows() && ((CoordinatorParams) childAt.getLayoutParams()).behavior != null
                                    && impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return insets;
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public Config getConfig() {
        return (Config) this.target;
    }

    @Override
    public int getChildStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        return view.getLeft() - ((LayoutParams) view.getLayoutParams()).decorInsets.left - layoutParams.leftMargin;
    }

    @Override
    public void onFailure(Throwable error) {
    }

    @Override
    public void onSuccess(Object result) {
        ((Runnable) this.target).run();
    }
}
