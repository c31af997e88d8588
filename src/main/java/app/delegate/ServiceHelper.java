package app.delegate;

import accessibility.ActionEntry;

import actionmode.ActionModeWrapper;
import actionmode.CompatActionMode;
import actionmode.ModeCallback;

import app.async.FutureUtils;
import app.contact.SystemUtil;
import app.lottie.EventDialogCallback;
import app.ui.factory.CompatUtils;

import app.runtime.MainThreadCallback;

import app.camera2.CameraHolder;

import capture.CaptureCallback;
import capture.CaptureListener;

import compat.CompatMenuItem;

import data.DataUtils;

import emoji.GlyphMetadata;
import emoji.GlyphTrieNode;

import flatdata.GlyphEntry;
import flatdata.GlyphTable;

import http.HttpCall;
import http.QueuedCall;

import menu.MenuModel;
import menu.MenuWrapper;
import menu.TransferServiceConnection;

import notice.ChannelInitAction;
import notice.DismissState;
import notice.ImageViewHolder;

import pager.PagerDataObserver;
import viewpager.PagerRecyclerView;
import viewpager.PagerWrapper;

import pool.ObjectPool;

import support.ByteTables;
import support.NamedThreadFactory;

import surface.SurfaceHandle;

import app.core.Transformer;

import validation.Checks;

import views.ViewCache;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Size;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RemoteViews;

import androidx.collection.h_2;
import androidx.collection.j;
import androidx.viewpager2.widget.ViewPager2;

import com.motorola.lmsaappclient.notification.ScreenCaptureBroadcastReceiver;
import com.motorola.lmsaappclient.ui.HomepageActivity;

import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Shared holder: what each field stores depends on the constructor that was used.
public final class ServiceHelper implements ModeCallback {
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public static ServiceHelper instance = null;
    public Object context;

    public ServiceHelper() {
    }

    public ServiceHelper(Object source) {
        this.context = source;
    }

    /**
     * Kind 6 builds a lock object and a main-looper handler. Kind 7 builds maps and a sparse
     * array. Kind 8 builds a pool of 10 plus the map, list and set used by visitDependency. Any
     * other kind builds the three call queues used by the dispatcher methods: ready, running and a
     * third.
     */
    public ServiceHelper(int kind) {
        switch (kind) {
            case 6:
                this.context = new Object();
                this.primary = new Handler(Looper.getMainLooper(), new MainThreadCallback(this, 2));
                return;
            case 7:
                this.context = new androidx.collection.f_2();
                this.primary = new SparseArray<>();
                this.secondary = new h_2();
                this.tertiary = new androidx.collection.f_2();
                return;
            case 8:
                this.context = new ObjectPool(10);
                this.primary = new j(0);
                this.secondary = new ArrayList();
                this.tertiary = new HashSet();
                return;
            default:
                this.primary = new ArrayDeque();
                this.secondary = new ArrayDeque();
                this.tertiary = new ArrayDeque();
                return;
        }
    }

    /**
     * The sink is opened here, during construction. Both string fields start empty.
     */
    public ServiceHelper(Transformer transformer) {
        this.secondary = "";
        this.tertiary = "";
        this.context = transformer;
        this.primary = transformer.getSink().open();
    }

    /**
     * Builds a codepoint array and a lookup trie from the glyph table. Each entry takes two chars
     * in primary, so entry i starts at index 2 * i.
     */
    public ServiceHelper(Typeface typeface, GlyphTable glyphTable) {
        this.tertiary = typeface;
        this.context = glyphTable;
        this.secondary = new GlyphTrieNode(1024);
        int vectorOffset = glyphTable.fieldOffset(6);
        int capacity = 0;
        // An offset of 0 means the vector field is absent, which leaves zero entries.
        if (vectorOffset != 0) {
            int position = vectorOffset + glyphTable.position;
            // The field holds a relative offset to the vector, and the int at the start of the
            // vector is its length.
            capacity = ((ByteBuffer) glyphTable.buffer).getInt(((ByteBuffer) glyphTable.buffer).getInt(position) + position);
        }
        // Example: 3 entries give a 6-char array. A codepoint above U+FFFF fills both of its slots
        // as a surrogate pair; one in the BMP fills only the first.
        this.primary = new char[capacity * 2];
        for (int index = 0; index < capacity; index++) {
            GlyphMetadata glyphMetadata = new GlyphMetadata(this, index);
            GlyphEntry entry = glyphMetadata.getItem();
            int entryOffset = entry.fieldOffset(4);
            // An entry without field 4 yields codepoint 0.
            int codepoint = entryOffset != 0 ? ((ByteBuffer) entry.buffer).getInt(entryOffset + entry.position) : 0;
            Character.toChars(codepoint, (char[]) this.primary, index * 2);
            // Each glyph must span at least one codepoint, because the trie is given the inclusive
            // range 0 to count - 1.
            Checks.checkArgument(glyphMetadata.getCodepointCount() > 0, "invalid metadata codepoint length");
            ((GlyphTrieNode) this.secondary).add(glyphMetadata, 0, glyphMetadata.getCodepointCount() - 1);
        }
    }

    /**
     * Returns the shared kind-6 instance, creating it on the first call.
     */
    public static ServiceHelper getInstance() {
        if (instance == null) {
            instance = new ServiceHelper(6);
        }
        return instance;
    }

    /**
     * Requires context to hold a Context and HomepageActivity.instance to be set. Creates the
     * channel and wires the stop, pause and to-main-page broadcasts into the custom view. It then
     * posts the notification and makes the service foreground.
     */
    public void startForegroundNotification(Service service) {
        Context applicationContext = (Context) this.context;
        this.secondary = service;
        NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService("notification");
        this.tertiary = notificationManager;
        this.primary = new RemoteViews(applicationContext.getPackageName(), 2131493056);
        notificationManager.createNotificationChannel(new NotificationChannel("001", "LMSA_ANDROID_APP_CLIENT", 4));
        Notification build = new Notification.Builder(applicationContext, "001").build();
        // All three PendingIntents share request code 3329. They still stay distinct because their
        // intent actions differ.
        Intent intent = new Intent(applicationContext, (Class<?>) ScreenCaptureBroadcastReceiver.class);
        intent.setAction("stop_notification_clicked");
        ((RemoteViews) this.primary).setOnClickPendingIntent(2131296611, PendingIntent.getBroadcast(applicationContext, 3329, intent, 134217728));
        Intent intent2 = new Intent(applicationContext, (Class<?>) ScreenCaptureBroadcastReceiver.class);
        intent2.setAction("pause_notification_clicked");
        ((RemoteViews) this.primary).setOnClickPendingIntent(2131296610, PendingIntent.getBroadcast(applicationContext, 3329, intent2, 134217728));
        int connectState = HomepageActivity.connectState;
        HomepageActivity activity = HomepageActivity.instance;
        // The pause button's image depends on the capture state: one image when captureIdle is 0
        // and this is not the first capture, the other image otherwise.
        if (activity.captureIdle == 0 && !activity.firstCapture) {
            ((RemoteViews) this.primary).setImageViewResource(2131296610, 2131231299);
        } else {
            ((RemoteViews) this.primary).setImageViewResource(2131296610, 2131231298);
        }
        Intent intent3 = new Intent(applicationContext, (Class<?>) ScreenCaptureBroadcastReceiver.class);
        intent3.setAction("to_main_page_notification_clicked");
        ((RemoteViews) this.primary).setOnClickPendingIntent(2131296609, PendingIntent.getBroadcast(applicationContext, 3329, intent3, 134217728));
        build.contentView = (RemoteViews) this.primary;
        build.flags |= 16;
        build.icon = 2131689473;
        ((NotificationManager) this.tertiary).notify(3329, build);
        // Uses the same id as notify, so both calls refer to one notification.
        service.startForeground(3329, build);
    }

    /**
     * Returns false if the holder has been collected. Otherwise drops this action's pending
     * timeout and posts message 1, carrying event, to the shared dismiss handler.
     */
    public boolean sendTimeoutMessage(ChannelInitAction channelInitAction, int event) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) channelInitAction.callbackRef.get();
        if (imageViewHolder == null) {
            return false;
        }
        ((Handler) this.primary).removeCallbacksAndMessages(channelInitAction);
        Handler handler = DismissState.handler;
        handler.sendMessage(handler.obtainMessage(1, event, 0, imageViewHolder.target));
        return true;
    }

    /**
     * The action-mode callbacks expect context to hold an ActionMode.Callback, primary a Context,
     * secondary an ArrayList of wrappers and tertiary a menu map.
     */
    @Override // actionmode.ModeCallback
    public boolean onActionItemClicked(CompatActionMode compatActionMode, MenuItem menuItem) {
        ActionModeWrapper actionModeWrapper = getActionModeWrapper(compatActionMode);
        Context context = (Context) this.primary;
        TransferServiceConnection wrappedItem = new TransferServiceConnection(context, (CompatMenuItem) menuItem);
        return ((ActionMode.Callback) this.context).onActionItemClicked(actionModeWrapper, wrappedItem);
    }

    /**
     * Main thread only. Closes the primary surface, then runs the pending callback once that
     * surface's termination completes. The optional secondary surface gets a runnable with no
     * target.
     */
    public void startLoading() {
        SystemUtil.assertMainThread();
        EventDialogCallback eventDialogCallback = (EventDialogCallback) this.primary;
        eventDialogCallback.getClass();
        SystemUtil.assertMainThread();
        AppDefaults appDefaults = (AppDefaults) eventDialogCallback.defaults;
        Objects.requireNonNull(appDefaults);
        CaptureCallback captureCallback = (CaptureCallback) eventDialogCallback.pendingCallback;
        Objects.requireNonNull(captureCallback);
        eventDialogCallback.getClass();
        SurfaceHandle surfaceHandle = appDefaults.primarySurface;
        Objects.requireNonNull(surfaceHandle);
        surfaceHandle.close();
        SurfaceHandle closingSurface = appDefaults.primarySurface;
        Objects.requireNonNull(closingSurface);
        FutureUtils.nonCancellable(closingSurface.terminationFuture).addListener(new DispatchRunnable(captureCallback, 0), CompatUtils.getMainHandlerExecutor());
        SurfaceHandle secondarySurface = appDefaults.secondarySurface;
        if (secondarySurface != null) {
            secondarySurface.close();
            FutureUtils.nonCancellable(appDefaults.secondarySurface.terminationFuture).addListener(new DispatchRunnable(null, 1), CompatUtils.getMainHandlerExecutor());
        }
        ((CaptureListener) this.secondary).getClass();
    }

    /**
     * Depth-first topological sort: obj is appended only after all its dependencies, so the output
     * lists dependencies first. arrayList is the finished output and hashSet is the current path.
     * Example: with a→b and a→c the output gains b, c, a; a→b→a throws.
     */
    public void visitDependency(Object obj, ArrayList arrayList, HashSet hashSet) {
        if (arrayList.contains(obj)) {
            return;
        }
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        ArrayList arrayList2 = (ArrayList) ((j) this.primary).get(obj);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int index = 0; index < size; index++) {
                visitDependency(arrayList2.get(index), arrayList, hashSet);
            }
        }
        // Leaving the path before output keeps the set equal to the current recursion chain.
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    public void finishCall(ArrayDeque deque, Object obj) {
        synchronized (this) {
            // Finishing a call that is not in the deque is treated as an error. Promotion runs
            // after the lock is released, so the freed slot can start a waiting call.
            if (!deque.remove(obj)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        promoteAsyncCalls();
    }

    @Override // actionmode.ModeCallback
    public boolean onPrepareActionMode(CompatActionMode compatActionMode, Menu menu) {
        ActionModeWrapper actionModeWrapper = getActionModeWrapper(compatActionMode);
        // Wrappers are cached per menu, so repeated prepare calls hand the callback the same Menu
        // object.
        j map = (j) this.tertiary;
        Menu menu2 = (Menu) map.get(menu);
        if (menu2 == null) {
            menu2 = new MenuWrapper((Context) this.primary, (MenuModel) menu);
            map.put(menu, menu2);
        }
        return ((ActionMode.Callback) this.context).onPrepareActionMode(actionModeWrapper, menu2);
    }

    @Override // actionmode.ModeCallback
    public boolean onCreateActionMode(CompatActionMode compatActionMode, MenuModel menuModel) {
        ActionModeWrapper actionModeWrapper = getActionModeWrapper(compatActionMode);
        j map = (j) this.tertiary;
        Menu menu = (Menu) map.get(menuModel);
        if (menu == null) {
            menu = new MenuWrapper((Context) this.primary, menuModel);
            map.put(menuModel, menu);
        }
        return ((ActionMode.Callback) this.context).onCreateActionMode(actionModeWrapper, menu);
    }

    public void finished(QueuedCall queuedCall) {
        v3.h_2.e(queuedCall, "call");
        // The per-host count drops before the running slot is freed, so the promotion triggered by
        // finishCall sees both counts lowered.
        queuedCall.hostCallCount.decrementAndGet();
        finishCall((ArrayDeque) this.secondary, queuedCall);
    }

    @Override // actionmode.ModeCallback
    public void onDestroyActionMode(CompatActionMode compatActionMode) {
        ((ActionMode.Callback) this.context).onDestroyActionMode(getActionModeWrapper(compatActionMode));
    }

    /**
     * Matches the wrapped mode by identity, not equals. Wrappers are never removed here, so the
     * list grows with each distinct mode.
     */
    public ActionModeWrapper getActionModeWrapper(CompatActionMode compatActionMode) {
        ArrayList arrayList = (ArrayList) this.secondary;
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            ActionModeWrapper actionModeWrapper = (ActionModeWrapper) arrayList.get(index);
            if (actionModeWrapper != null && actionModeWrapper.wrappedMode == compatActionMode) {
                return actionModeWrapper;
            }
        }
        ActionModeWrapper actionModeWrapper2 = new ActionModeWrapper((Context) this.primary, compatActionMode);
        arrayList.add(actionModeWrapper2);
        return actionModeWrapper2;
    }

    /**
     * Results are cached per format, and callers get a clone so that changing the returned array
     * cannot alter the cache.
     */
    public Size[] getOutputSizes(int format) {
        HashMap hashMap = (HashMap) this.secondary;
        if (!hashMap.containsKey(Integer.valueOf(format))) {
            Size[] outputSizes = ((StreamConfigurationMap) ((PagerWrapper) this.context).payload).getOutputSizes(format);
            // Null or empty results are returned as they are and not cached, so the next call
            // queries again.
            if (outputSizes == null || outputSizes.length == 0) {
                DataUtils.logWarning("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format " + format);
                return outputSizes;
            }
            Size[] correctOutputSizes = ((CameraHolder) this.primary).correctOutputSizes(outputSizes, format);
            hashMap.put(Integer.valueOf(format), correctOutputSizes);
            return (Size[]) correctOutputSizes.clone();
        }
        return hashMap.get(Integer.valueOf(format)) == null ? null : (Size[]) ((Size[]) hashMap.get(Integer.valueOf(format))).clone();
    }

    /**
     * True only when both are non-null and the current action's holder is this exact instance.
     */
    public boolean isCurrent(ImageViewHolder imageViewHolder) {
        ChannelInitAction channelInitAction = (ChannelInitAction) this.secondary;
        return (channelInitAction == null || imageViewHolder == null || channelInitAction.callbackRef.get() != imageViewHolder) ? false : true;
    }

    // Returns true if the string was already seen; the first two are kept in fields before a set is needed.
    public boolean addUnique(String str) {
        // A null first string leaves primary null, so the next string takes its place. A null
        // after primary is set throws NullPointerException from equals.
        if (((String) this.primary) == null) {
            this.primary = str;
            return false;
        } else if (str.equals(this.primary)) {
            return true;
        } else {
            if (((String) this.secondary) == null) {
                this.secondary = str;
                return false;
            } else if (str.equals(this.secondary)) {
                return true;
            } else {
                if (((HashSet) this.tertiary) == null) {
                    // Both earlier strings are copied in when the set is created, so from here on
                    // the set alone decides.
                    HashSet hashSet = new HashSet(16);
                    this.tertiary = hashSet;
                    hashSet.add((String) this.primary);
                    ((HashSet) this.tertiary).add((String) this.secondary);
                }
                // HashSet.add returns false for a duplicate; inverting it reports "already seen".
                return true ^ ((HashSet) this.tertiary).add(str);
            }
        }
    }

    public void setAccessibility(PagerRecyclerView pagerRecyclerView) {
        WeakHashMap weakHashMap = ViewCache.cache;
        // The recycler is hidden from accessibility (2) so the pager itself exposes page actions.
        // The pager is raised from auto (0) to yes (1), but an explicit setting is kept.
        pagerRecyclerView.setImportantForAccessibility(2);
        this.secondary = new PagerDataObserver(this, 1);
        ViewPager2 viewPager2 = (ViewPager2) this.tertiary;
        if (viewPager2.getImportantForAccessibility() == 0) {
            viewPager2.setImportantForAccessibility(1);
        }
    }

    /**
     * Locks on context, as resumeTimeout does. Pausing twice only removes the timeout once.
     */
    public void pauseTimeout(ImageViewHolder imageViewHolder) {
        synchronized (this.context) {
            if (isCurrent(imageViewHolder)) {
                ChannelInitAction channelInitAction = (ChannelInitAction) this.secondary;
                if (!channelInitAction.paused) {
                    channelInitAction.paused = true;
                    ((Handler) this.primary).removeCallbacksAndMessages(channelInitAction);
                }
            }
        }
    }

    /**
     * Moves ready calls to running while fewer than 64 run overall and fewer than 5 run for the
     * call's host. A call over its host limit stays queued, and the scan moves on past it.
     * Execution happens outside the lock.
     */
    public void promoteAsyncCalls() {
        byte[] emptyBytes = ByteTables.EMPTY;
        ArrayList executableCalls = new ArrayList();
        synchronized (this) {
            Iterator it = ((ArrayDeque) this.primary).iterator();
            v3.h_2.d(it, "readyAsyncCalls.iterator()");
            while (it.hasNext()) {
                QueuedCall queuedCall = (QueuedCall) it.next();
                if (((ArrayDeque) this.secondary).size() >= 64) {
                    break;
                } else if (queuedCall.hostCallCount.get() < 5) {
                    it.remove();
                    // Counted before execution, so later ready calls for the same host see this
                    // slot as taken.
                    queuedCall.hostCallCount.incrementAndGet();
                    executableCalls.add(queuedCall);
                    ((ArrayDeque) this.secondary).add(queuedCall);
                }
            }
            synchronized (this) {
                ((ArrayDeque) this.secondary).size();
                ((ArrayDeque) this.tertiary).size();
            }
        }
        int size = executableCalls.size();
        for (int index = 0; index < size; index++) {
            QueuedCall queuedCall = (QueuedCall) executableCalls.get(index);
            ThreadPoolExecutor threadPoolExecutor;
            synchronized (this) {
                if (((ThreadPoolExecutor) this.context) == null) {
                    String name = ByteTables.clientName + " Dispatcher";
                    v3.h_2.e(name, "name");
                    // Created lazily with no core threads, no thread limit and a 60 s idle
                    // timeout. The SynchronousQueue hands each call straight to a thread.
                    this.context = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new NamedThreadFactory(name, false));
                }
                threadPoolExecutor = (ThreadPoolExecutor) this.context;
                v3.h_2.b(threadPoolExecutor);
            }
            queuedCall.getClass();
            HttpCall call = queuedCall.call;
            ServiceHelper dispatcher = call.client.dispatcher;
            byte[] emptyBytes2 = ByteTables.EMPTY;
            try {
                try {
                    threadPoolExecutor.execute(queuedCall);
                    continue;
                } catch (RejectedExecutionException e) {
                    InterruptedIOException interruptedIOException = new InterruptedIOException("executor rejected");
                    interruptedIOException.initCause(e);
                    call.noMoreExchanges(interruptedIOException);
                    queuedCall.callback.onFailure(call, interruptedIOException);
                }
            } catch (Throwable th) {
                // On any other throwable the call is still released before rethrowing, so its
                // slots are not lost.
                call.client.dispatcher.finished(queuedCall);
                throw th;
            }
            // Only reached when the executor rejected the call.
            call.client.dispatcher.finished(queuedCall);
        }
    }

    /**
     * Only a paused current action is rescheduled, and it restarts with its full duration.
     */
    public void resumeTimeout(ImageViewHolder imageViewHolder) {
        synchronized (this.context) {
            if (isCurrent(imageViewHolder)) {
                ChannelInitAction channelInitAction = (ChannelInitAction) this.secondary;
                if (channelInitAction.paused) {
                    channelInitAction.paused = false;
                    scheduleTimeout(channelInitAction);
                }
            }
        }
    }

    /**
     * -2 means no timeout, -1 becomes 1500 ms, and other non-positive values become 2750 ms.
     * Positive values are used as milliseconds.
     */
    public void scheduleTimeout(ChannelInitAction channelInitAction) {
        int duration = channelInitAction.duration;
        if (duration == -2) {
            return;
        }
        if (duration <= 0) {
            if (duration == -1) {
                duration = 1500;
            } else {
                duration = 2750;
            }
        }
        Handler handler = (Handler) this.primary;
        // Any earlier timeout for this action is removed, so at most one stays pending.
        handler.removeCallbacksAndMessages(channelInitAction);
        handler.sendMessageDelayed(Message.obtain(handler, 0, channelInitAction), duration);
    }

    /**
     * Moves the pending action to current and posts message 0 for its holder.
     */
    public void promotePending() {
        ChannelInitAction channelInitAction = (ChannelInitAction) this.tertiary;
        if (channelInitAction != null) {
            this.secondary = channelInitAction;
            this.tertiary = null;
            ImageViewHolder imageViewHolder = (ImageViewHolder) channelInitAction.callbackRef.get();
            if (imageViewHolder != null) {
                Handler handler = DismissState.handler;
                handler.sendMessage(handler.obtainMessage(0, imageViewHolder.target));
                return;
            }
            // The holder was collected, so current is cleared rather than left pointing at a dead
            // action.
            this.secondary = null;
        }
    }

    /**
     * Clears all four page actions, then re-adds only those that can move. No adapter, zero items
     * or e0 being false leaves none.
     */
    public void updateAccessibilityActions() {
        int backAction;
        ViewPager2 viewPager2 = (ViewPager2) this.tertiary;
        ViewCache.removeAction(viewPager2, android.R.id.accessibilityActionPageLeft);
        ViewCache.notifyAccessibilityChanged(viewPager2, 0);
        ViewCache.removeAction(viewPager2, android.R.id.accessibilityActionPageRight);
        ViewCache.notifyAccessibilityChanged(viewPager2, 0);
        ViewCache.removeAction(viewPager2, android.R.id.accessibilityActionPageUp);
        ViewCache.notifyAccessibilityChanged(viewPager2, 0);
        ViewCache.removeAction(viewPager2, android.R.id.accessibilityActionPageDown);
        ViewCache.notifyAccessibilityChanged(viewPager2, 0);
        if (viewPager2.getAdapter() == null) {
            return;
        }
        int itemCount = viewPager2.getAdapter().a();
        // Example: with 3 items and x = 2, only the back action is added below.
        if (itemCount == 0 || !viewPager2.e0) {
            return;
        }
        int orientation = viewPager2.getOrientation();
        PreviousPageAction previousPageAction = (PreviousPageAction) this.primary;
        PagerWrapper pagerWrapper = (PagerWrapper) this.context;
        if (orientation == 0) {
            // Horizontal paging swaps left and right in right-to-left layouts.
            boolean isRtl = viewPager2.A.C() == 1;
            int forwardAction = isRtl ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
            if (isRtl) {
                backAction = android.R.id.accessibilityActionPageRight;
            } else {
                backAction = android.R.id.accessibilityActionPageLeft;
            }
            if (viewPager2.x < itemCount - 1) {
                ViewCache.replaceAction(viewPager2, new ActionEntry(forwardAction), pagerWrapper);
            }
            if (viewPager2.x > 0) {
                ViewCache.replaceAction(viewPager2, new ActionEntry(backAction), previousPageAction);
                return;
            }
            return;
        }
        // Non-horizontal paging uses down as forward and up as back.
        if (viewPager2.x < itemCount - 1) {
            ViewCache.replaceAction(viewPager2, new ActionEntry(android.R.id.accessibilityActionPageDown), pagerWrapper);
        }
        if (viewPager2.x > 0) {
            ViewCache.replaceAction(viewPager2, new ActionEntry(android.R.id.accessibilityActionPageUp), previousPageAction);
        }
    }
}
