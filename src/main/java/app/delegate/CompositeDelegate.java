package app.delegate;

import A.M_2;
import A.d0_2;
import A.u_2;
import A.w_2;

import B.e_2;

import C.M0_2;
import C.c0_2;
import C.e0_2;
import C.l0_2;

import E0.l_2;

import E3.B_2;
import E3.v_2;

import F.m_2;

import F2.CableConnectBinding;
import F2.ConnectSuccessBinding;
import F2.OldPhonePinBinding;
import F2.PinCodeBinding;

import G3.h_2;

import S3.NamedThreadFactory;

import W0.L_2;
import W0.n0_2;

import Y.j;
import Y.k_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.G_2;
import androidx.lifecycle.b0_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import app.command.CommandLink;
import app.connection2.CommandClient;
import app.connection2.CommandServer;
import app.connection2.TransferViewModel;
import app.contact.DeviceTypeUtil;
import app.contact.Logger2;
import app.fileexport.FileExporter;
import app.fileexport.FileImporter;
import app.fileexport.ReadyWaitLambda;
import app.host.FileTransferTask;
import app.media.MediaFileHelper;
import app.ui.factory.CompatUtils;
import app.ui.transfer.ConnectSuccessDialog;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.motorola.lmsaappclient.R;
import com.motorola.lmsaappclient.bean.EventBean;
import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.ui.HomepageActivity;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferFileInfo;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemBean;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.CableConnectFragment;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ConnectSuccessFragment;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhonePinCodeFragment;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.PinCodeFragment;
import com.motorola.lmsaappclient.wifiP2pTransfer.service.TransferDataService;

import j3.s_2;

import t.ClientConfig;
import t.StateCategory;

import t4.i;

import u0.r_2;

import u2.AlertDialogBuilder;
import u2.AlertDialogListener;

import v3.Intrinsics;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One class serves many unrelated interfaces. Kind chooses the behaviour in methods that switch on
 * it, and target holds the object whose type that kind expects. A method called on an instance of
 * the wrong kind fails with a ClassCastException.
 */
public final class CompositeDelegate implements c0_2, l0_2, l_2, k_2, h_2, J1.a_2, AlertDialogListener, U0.e_2, n0_2, G3.a_2, ObjectConstructor, r_2 {
    public static CompositeDelegate sharedInstance;
    public final int kind;
    public Object target;

    public CompositeDelegate(int i) {
        this.kind = i;
    }

    public CompositeDelegate(Context context) {
        this.kind = 3;
        this.target = context.getApplicationContext();
    }

    /**
     * Unbounded pool with no core threads. Because a SynchronousQueue holds no tasks, each task
     * either reuses an idle thread or starts a new one. Idle threads exit after 60 seconds.
     */
    public CompositeDelegate(NamedThreadFactory factory) {
        this.kind = 13;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), factory);
    }

    public CompositeDelegate(TextView target) {
        this.kind = 6;
        // Rejects a null TextView here, before it gets wrapped.
        i.j(target, "textView cannot be null");
        this.target = new G0.g_2(target);
    }

    public CompositeDelegate(Object o, int i) {
        this.kind = i;
        this.target = o;
    }

    /**
     * Null passes through as null. Otherwise the frame is wrapped with its own width and height
     * and an empty bundle.
     */
    public static d0_2 toImageProxy(M_2 imageFrame) {
        if (imageFrame == null) {
            return null;
        }
        M0_2 emptyBundle = M0_2.b;
        return new d0_2(imageFrame, new Size(imageFrame.getWidth(), imageFrame.getHeight()), new G.c_2(new O.g_2(null, emptyBundle, imageFrame.e().j())));
    }

    /**
     * Returns normally only for an empty list.
     */
    public static void failOnFirst(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            BackupUtils.checkElement(iterator.next());
            throw null;
        }
    }

    /**
     * Created on first use with kind 23 around a MediaFileHelper and reused for every later call.
     */
    public static CompositeDelegate getInstance() {
        CompositeDelegate compositeDelegate = sharedInstance;
        if (compositeDelegate != null) {
            return compositeDelegate;
        }
        CompositeDelegate compositeDelegate2 = new CompositeDelegate(23);
        compositeDelegate2.target = new MediaFileHelper(25);
        sharedInstance = compositeDelegate2;
        return compositeDelegate2;
    }

    @Override
    public Surface c() {
        return ((c0_2) this.target).c();
    }

    @Override
    public void close() {
        ((c0_2) this.target).close();
    }

    @Override
    public void m(Throwable th) {
        D.e_2.j("ObserverToConsumerAdapter", "Unexpected error in Observable", th);
    }

    @Override
    public void i() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void j(i callback) {
        E0.a_2 threadFactory = new E0.a_2("EmojiCompatInitializer");
        // At most one thread, with an unbounded queue, so tasks run one at a time in order. The
        // thread exits after 15 idle seconds and a new one starts for the next task.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new e0_2(this, callback, executor, 1));
    }

    /**
     * Stores the completer exactly once. A second call fails the check. Kind 4 completes the chain
     * future; every other kind completes the list future.
     */
    @Override
    public Object k(j completer) {
        switch (this.kind) {
            case 4: {
                F.d_2 chain = (F.d_2) this.target;
                i.k("The result can only set once!", chain.f == null);
                chain.f = completer;
                return "FutureChain[" + chain + "]";
            }
            default: {
                m_2 future = (m_2) this.target;
                i.k("The result can only set once!", future.z == null);
                future.z = completer;
                return "ListFuture[" + this + "]";
            }
        }
    }

    @Override
    public M_2 d() {
        // Frames coming from the wrapped reader are wrapped again, so callers never receive the
        // inner proxy.
        return CompositeDelegate.toImageProxy(((c0_2) this.target).d());
    }

    @Override
    public void g(C.b0_2 listener, Executor executor) {
        w_2 listener1 = new w_2(this, 3, listener);
        ((c0_2) this.target).g(listener1, executor);
    }

    @Override
    public M_2 q() {
        return CompositeDelegate.toImageProxy(((c0_2) this.target).q());
    }

    @Override
    public int e() {
        return ((c0_2) this.target).e();
    }

    @Override
    public int getHeight() {
        return ((c0_2) this.target).getHeight();
    }

    @Override
    public int n() {
        return ((c0_2) this.target).n();
    }

    @Override
    public int getWidth() {
        return ((c0_2) this.target).getWidth();
    }

    @Override
    public void h() {
        ((c0_2) this.target).h();
    }

    @Override
    public Object getValue() {
        return ((h_2) this.target).getValue();
    }

    @Override
    public Object l(G3.a_2 collector, m3.d_2 continuation) {
        return ((h_2) this.target).l(collector, continuation);
    }

    @Override
    public Object B(Object obj, G3.i continuation) {
        s_2 unit = s_2.a;
        boolean booleanValue = (Boolean) obj;
        switch (this.kind) {
            case 18:
                CableConnectFragment f = (CableConnectFragment) this.target;
                BackupUtils.logFlag("isUsbConnectStateFlow: ", f.tag, booleanValue);
                if (booleanValue) {
                    // Set cancelled before countDown. The thread woken in onClientConnected reads
                    // this flag as soon as await() returns.
                    f.getViewModel().cancelled = true;
                    f.getViewModel().logLatch.countDown();
                    CableConnectBinding binding = (CableConnectBinding) f.binding;
                    Intrinsics.checkNotNull(binding);

                    ConstraintLayout root = binding.root;

                    // A USB connection moves the screen to the discovering page.
                    u_2.o(root, "mBinding!!.root", root, R.id.discovering_fragment);
                }
                break;
            case 19:
                ConnectSuccessFragment f2 = (ConnectSuccessFragment) this.target;
                BackupUtils.logFlag("isConnectStateFlow: ", f2.tag, booleanValue);
                if (!booleanValue) {
                    j3.h_2 dialog = f2.dialog;
                    // An open dialog is cancelled before popping back, so it does not remain over
                    // the page being left.
                    if (((ConnectSuccessDialog) dialog.getValue()).isShowing()) {
                        ((ConnectSuccessDialog) dialog.getValue()).cancel();
                    }
                    ConnectSuccessBinding binding2 = (ConnectSuccessBinding) f2.binding;
                    Intrinsics.checkNotNull(binding2);

                    ConstraintLayout root2 = binding2.root;
                    Intrinsics.checkNotNullExpressionValue(root2, "mBinding!!.root");

                    C3.f_2.k(root2).n(R.id.action_forget, false);
                }
                break;
            case 20:
                OldPhonePinCodeFragment f3 = (OldPhonePinCodeFragment) this.target;
                BackupUtils.logFlag("isConnectStateFlow: ", f3.tag, booleanValue);
                if (!booleanValue) {
                    int deviceType = DeviceTypeUtil.deviceType;
                    String phoneBrand = Build.BRAND;

                    Intrinsics.checkNotNullExpressionValue(phoneBrand, "getPhoneBrand()");

                    // Locale.ROOT keeps the uppercase result independent of the device locale, so
                    // the brand comparison cannot be affected by locale-specific letter rules.
                    String upperCase = phoneBrand.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");

                    // The three listed brands pop back to the forget destination. Any other brand
                    // pops back to the login destination and logs whether that pop succeeded.
                    if (upperCase.equals("LENOVO") || upperCase.equals("MOTOROLA") || upperCase.equals("NEC")) {
                        OldPhonePinBinding binding3 = (OldPhonePinBinding) f3.binding;
                        Intrinsics.checkNotNull(binding3);

                        ConstraintLayout root3 = binding3.root;
                        Intrinsics.checkNotNullExpressionValue(root3, "mBinding!!.root");

                        C3.f_2.k(root3).n(R.id.action_forget, false);
                    } else {
                        OldPhonePinBinding binding4 = (OldPhonePinBinding) f3.binding;
                        Intrinsics.checkNotNull(binding4);

                        ConstraintLayout root4 = binding4.root;
                        Intrinsics.checkNotNullExpressionValue(root4, "mBinding!!.root");

                        StringBuilder append = new StringBuilder("pop back ").append(C3.f_2.k(root4).n(R.id.action_login, false));

                        Logger2.debug(f3.tag, append.toString());
                    }
                }
                break;
            default:
                PinCodeFragment f4 = (PinCodeFragment) this.target;
                BackupUtils.logFlag("isConnectStateFlow: ", f4.tag, booleanValue);
                if (!booleanValue) {
                    PinCodeBinding binding5 = (PinCodeBinding) f4.binding;
                    Intrinsics.checkNotNull(binding5);

                    ConstraintLayout root5 = binding5.root;
                    Intrinsics.checkNotNullExpressionValue(root5, "mBinding!!.root");

                    C3.f_2.k(root5).n(R.id.action_forget, false);
                }
                break;
        }
        return unit;
    }

    @Override
    public void p(Object obj) {
        ((s0.a_2) this.target).accept(obj);
    }

    @Override
    public View C(int i) {
        return ((L_2) this.target).u(i);
    }

    @Override
    public int D() {
        return ((L_2) this.target).G();
    }

    @Override
    public int F(View view) {
        ViewGroup.MarginLayoutParams wLp = (W0.M_2) view.getLayoutParams();
        ((L_2) this.target).getClass();
        // The bottom edge is extended by the layout params' b.bottom and the bottom margin. For
        // example, bottom 400, b.bottom 8 and margin 16 give 424.
        int h2 = view.getBottom() + ((W0.M_2) view.getLayoutParams()).b.bottom + wLp.bottomMargin;
        return h2;
    }

    @Override
    public int r() {
        L_2 layoutManager = (L_2) this.target;
        return layoutManager.o - layoutManager.D();
    }

    @Override
    public int v(View view) {
        ViewGroup.MarginLayoutParams wLp = (W0.M_2) view.getLayoutParams();
        ((L_2) this.target).getClass();
        // Mirror of F: top 100, b.top 4 and margin 12 give 84.
        int h2 = view.getTop() - ((W0.M_2) view.getLayoutParams()).b.top - wLp.topMargin;
        return h2;
    }

    @Override
    public void a(int resultCode, Serializable data) {
        String message;
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Only codes 6, 7 and 8 are logged as errors. For these, data must be a Throwable or null,
        // or the cast fails. Unlisted codes such as 9 log an empty message.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }

        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    @Override
    public void openAppSettings(AlertDialogBuilder dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Dismisses the dialog before opening settings, so it is not still shown when the user
        // returns.
        dialog.dismiss();

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        HomepageActivity context = (HomepageActivity) target;
        // The "package" scheme with this app's package name opens the details page for this app
        // only.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));

        context.startActivity(intent);
    }

    @Override
    public void onCancelClick(AlertDialogBuilder dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    public ArrayList queryAudioFiles(Context context) {
        Uri mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ((MediaFileHelper) target).getClass();
        // The media is queried through the static helper; the cast above only checks that target
        // is a MediaFileHelper.
        return MediaFileHelper.queryMediaFolderGroups(context, mediaUri, "date_modified", null, null);
    }

    @Override
    public boolean o(View currentView) {
        // Moves to the previous page. On the first page this gives -1. The move happens only when
        // pager.e0 is set, yet the method always returns true.
        int currentItem = ((ViewPager2) currentView).getCurrentItem() - 1;
        ViewPager2 pager = (ViewPager2) ((e_2) target).x;
        if (pager.e0) {
            pager.b(currentItem);
        }

        return true;
    }

    @Override
    public Object construct() {
        Type type = (Type) this.target;
        // Works only with a parameterized EnumMap type whose first argument is a class, for
        // example EnumMap<Color, String>. A raw EnumMap, or a type variable as the key, throws
        // JsonIOException.
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }

        Type actualArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(actualArgument instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        } else {
            return new EnumMap((Class) actualArgument);
        }
    }

    public void onClientConnected(InetAddress ownerAddress) {
        try {
            TransferViewModel vm = (TransferViewModel) target;

            Logger2.debug(vm.tag, "onConnectSuccessClient: ");
            DeviceConnectActivity activity = DeviceConnectActivity.instance;
            Intrinsics.checkNotNull(activity);

            Integer fragmentDestination = activity.getCurrentDestinationId();

            // A null destination counts as not being a discovery page, so nothing connects.
            // DeviceConnectActivity.instance must be set, or the null check above throws.
            if ((fragmentDestination == null || fragmentDestination.intValue() != R.id.discovering_fragment)
                    && (fragmentDestination == null || fragmentDestination.intValue() != R.id.client_discovering)) {
                Logger2.debug(vm.tag, "onConnectSuccessClient: not discovery page , do not connect ");
            } else {

                // A fresh single-count latch is needed for every connection, because a latch that
                // has already reached zero would let await() return at once.
                vm.logLatch = new CountDownLatch(1);

                G3.j flow = vm.commandConnectedFlow;
                flow.getClass();
                flow.b(null, Boolean.TRUE);

                // Blocks this thread until the kind-18 collector counts the latch down after a USB
                // connection. The latch is replaced just above, before TRUE is emitted, so that
                // countDown always reaches the latch this call waits on.
                vm.logLatch.await();

                // The kind-18 collector sets cancelled to true before it counts down, so that path
                // leads here. Only then is a command client started towards the owner address.
                if (vm.cancelled) {
                    vm.commandSender = null;
                    vm.fileSender = new ClientConfig(ownerAddress, 3);

                    v_2.l(v_2.a(B_2.b), null, new CommandClient(vm, null), 3);
                }
            }
        } catch (Throwable undeclared) {
            // await() can throw InterruptedException, and this method declares no checked
            // exceptions. The throwable is rethrown unchanged rather than wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    public void onOwnerConnected(InetAddress clientAddress) {
        TransferViewModel vm = (TransferViewModel) target;

        Logger2.debug(vm.tag, "onConnectSuccessOwner: ");

        DeviceConnectActivity activity = DeviceConnectActivity.instance;
        Intrinsics.checkNotNull(activity);

        Integer fragmentDestination = activity.getCurrentDestinationId();

        // Same discovery-page rule as onClientConnected. Here the server coroutine is launched in
        // the view model's scope without blocking this thread.
        if ((fragmentDestination == null || fragmentDestination.intValue() != R.id.discovering_fragment)
                && (fragmentDestination == null || fragmentDestination.intValue() != R.id.client_discovering)) {
            Logger2.debug(vm.tag, "onConnectSuccessOwner: not discovery page , do not connect ");
        } else {
            v_2.l(b0_2.i(vm), B_2.b, new CommandServer(vm, clientAddress, null), 2);
        }
    }

    public void hideView(View target) {
        Object parentView = target.getParent();

        // A view without a parent is left visible, but a(0) runs in both cases.
        if (parentView != null) {
            target.setVisibility(View.GONE);
        }

        ((Z1.h_2) this.target).a(0);
    }

    public void onTransferStatusChanged(int status) {
        // Categories 0 to 3 correspond to Start, Transferring, TransferSuccess and Error, as the
        // log lines below show. Role 2 uses the separate logic in the first branch.
        BackupUtils.throwNullParameter(status, "status");
        int flags = TransferDataService.DEFAULT_FLAGS;
        TransferDataService transferService = (TransferDataService) this.target;
        int deviceRole = transferService.getViewModel().deviceRole;
        String errorMessage = null;
        String tag = transferService.tag;

        if (deviceRole == 2) {
            int category = StateCategory.categoryOf(status);
            if (category != 0) {
                if (category != 1) {
                    if (category == 2) {
                        Logger2.debug(tag, "onResume: TransferStatus.TransferSuccess");
                        for (TransferItemBean itemBean : (ArrayList<TransferItemBean>) transferService.getViewModel().transferItemList) {
                            TransferItemChooseBean.Type itemType = itemBean.getType();
                            TransferFileInfo fileInfo = transferService.getViewModel().transferFileInfo;
                            // Only the first item whose type matches the current file's type is
                            // advanced. The break below stops the loop after that one update. With
                            // no current file info, the comparison is against null.
                            if (itemType != (fileInfo != null ? fileInfo.getFileType() : null)) {
                                continue;
                            }
                            // Contacts, messages and call logs advance in batches of up to 80 items
                            if (itemBean.getType() != TransferItemChooseBean.Type.Contact) {
                                TransferFileInfo fileInfo2 = transferService.getViewModel().transferFileInfo;
                                if ((fileInfo2 != null ? fileInfo2.getFileType() : null) != TransferItemChooseBean.Type.Message) {
                                    TransferFileInfo fileInfo3 = transferService.getViewModel().transferFileInfo;
                                    if ((fileInfo3 != null ? fileInfo3.getFileType() : null) != TransferItemChooseBean.Type.CallLog) {
                                        // Per-file types count one per success and record the
                                        // file's id and size. A repeated id overwrites its size in
                                        // the map but still adds to the count.
                                        itemBean.setTransferSuccessCount(itemBean.getTransferSuccessCount() + 1);
                                        Map<String, Long> map = itemBean.getTransferSuccessIdAndSizeMap();
                                        TransferFileInfo currentInfo = transferService.getViewModel().transferFileInfo;
                                        Intrinsics.checkNotNull(currentInfo);
                                        String fileId = currentInfo.getFileId();
                                        TransferFileInfo currentInfo2 = transferService.getViewModel().transferFileInfo;
                                        Intrinsics.checkNotNull(currentInfo2);
                                        map.put(fileId, currentInfo2.getFileSize());
                                    } else {
                                        // Batched types are capped at the total. With 200 items
                                        // and 160 done, 160 + 80 = 240 is stored as 200, which
                                        // lets the equality check further down fire.
                                        itemBean.setTransferSuccessCount(itemBean.getTransferSuccessCount() + 80
                                                > itemBean.getTransferCount() ? itemBean.getTransferCount()
                                                : itemBean.getTransferSuccessCount() + 80);
                                    }
                                } else {
                                    itemBean.setTransferSuccessCount(itemBean.getTransferSuccessCount() + 80
                                            > itemBean.getTransferCount() ? itemBean.getTransferCount()
                                            : itemBean.getTransferSuccessCount() + 80);
                                }
                            } else {
                                itemBean.setTransferSuccessCount(itemBean.getTransferSuccessCount() + 80
                                        > itemBean.getTransferCount() ? itemBean.getTransferCount()
                                        : itemBean.getTransferSuccessCount() + 80);
                            }
                            // Tells observers which list entry changed so that its progress can be
                            // redrawn.
                            transferService.getViewModel().netLogInfoSource.k(transferService.getViewModel().transferItemList.indexOf(itemBean));
                            break;
                        }
                        CommandLink bridge = transferService.getViewModel().commandChannel;
                        if (bridge != null) {
                            // The peer is told of each success only when a command channel exists;
                            // otherwise the update stays local.
                            bridge.send(CompatUtils.messageToBytes(new Message<>("TransferFileSuccess")));
                        }
                        return;
                    }
                    if (category == 3) {
                        Logger2.debug(tag, "onResume: TransferStatus.Error");
                        FileImporter importer = FileImporter.INSTANCE;
                        // On error the import is aborted first. The failed entry is then found by
                        // matching its type name against the socket client's b field.
                        FileImporter.abortTransfer();
                        j3.d_2 res = transferService.getViewModel().socketClient;
                        if (res != null) {
                            Object found = null;
                            for (Object item : transferService.getViewModel().transferItemList) {
                                if (Intrinsics.areEqual(((TransferItemBean) item).getType().name(), res.b)) {
                                    found = item;
                                    break;
                                }
                            }
                            TransferItemBean itemBean = (TransferItemBean) found;
                            G_2 source = transferService.getViewModel().netLogInfoSource;
                            ArrayList arrayList2 = transferService.getViewModel().transferItemList;
                            Intrinsics.checkNotNullParameter(arrayList2, "<this>");
                            source.k(arrayList2.indexOf(itemBean));
                        }
                        Logger2.debug(tag, "handleSendDeviceError" + transferService.getViewModel().socketClient);
                    }
                } else {
                    Logger2.debug(tag, "onResume: TransferStatus.Transferring");
                }
            } else {
                Logger2.debug(tag, "onResume: TransferStatus.Start");
            }
        } else {
            int category = StateCategory.categoryOf(status);
            if (category != 0) {
                if (category != 1) {
                    if (category != 2) {
                        if (category == 3) {
                            Logger2.debug(tag, "onResume: TransferStatus.Error");
                            // Marks the export as failed before the waiting coroutine is launched,
                            // so that coroutine sees the failure.
                            FileExporter.failed = true;
                            TransferViewModel session = FileExporter.session;
                            if (session != null) {
                                v_2.l(b0_2.i(session), B_2.b, new ReadyWaitLambda(session, null), 2);
                            }
                            transferService.getViewModel().netLogInfoSource.k(transferService.currentIndex);
                            j3.d_2 socketClient = transferService.getViewModel().socketClient;
                            if (socketClient != null) {
                                errorMessage = (String) socketClient.f;
                            }
                            Logger2.debug(tag, "handelReceiveDeviceError" + errorMessage);
                        }
                    } else {
                        Logger2.debug(tag, "onResume: TransferStatus.TransferSuccess");
                        TransferFileInfo fileInfo = transferService.getViewModel().transferFileInfo;
                        if (fileInfo != null) {
                            TransferItemBean itemBean;
                            if (fileInfo.getFileType() != TransferItemChooseBean.Type.Contact) {
                                TransferFileInfo fileInfo2 = transferService.getViewModel().transferFileInfo;
                                if ((fileInfo2 != null ? fileInfo2.getFileType() : null) != TransferItemChooseBean.Type.Message) {
                                    TransferFileInfo fileInfo3 = transferService.getViewModel().transferFileInfo;
                                    if ((fileInfo3 != null ? fileInfo3.getFileType() : null) != TransferItemChooseBean.Type.CallLog) {
                                        // This role always updates the entry at currentIndex
                                        // instead of searching the list by type. Nothing is
                                        // counted when there is no current file info.
                                        TransferItemBean currentItem = (TransferItemBean) transferService.getViewModel().transferItemList.get(transferService.currentIndex);
                                        currentItem.setTransferSuccessCount(currentItem.getTransferSuccessCount() + 1);
                                        Map<String, Long> map = ((TransferItemBean) transferService.getViewModel().transferItemList
                                                .get(transferService.currentIndex)).getTransferSuccessIdAndSizeMap();
                                        TransferFileInfo currentInfo = transferService.getViewModel().transferFileInfo;
                                        Intrinsics.checkNotNull(currentInfo);
                                        String fileId = currentInfo.getFileId();
                                        TransferFileInfo currentInfo2 = transferService.getViewModel().transferFileInfo;
                                        Intrinsics.checkNotNull(currentInfo2);
                                        map.put(fileId, currentInfo2.getFileSize());
                                    } else {
                                        itemBean = (TransferItemBean) transferService.getViewModel().transferItemList.get(transferService.currentIndex);
                                        itemBean.setTransferSuccessCount(itemBean.getTransferSuccessCount() + 80
                                                > itemBean.getTransferCount() ? itemBean.getTransferCount()
                                                : itemBean.getTransferSuccessCount() + 80);
                                    }
                                } else {
                                    itemBean = (TransferItemBean) transferService.getViewModel().transferItemList.get(transferService.currentIndex);
                                    itemBean.setTransferSuccessCount(itemBean.getTransferSuccessCount() + 80
                                            > itemBean.getTransferCount() ? itemBean.getTransferCount()
                                            : itemBean.getTransferSuccessCount() + 80);
                                }
                            } else {
                                itemBean = (TransferItemBean) transferService.getViewModel().transferItemList.get(transferService.currentIndex);
                                itemBean.setTransferSuccessCount(itemBean.getTransferSuccessCount() + 80
                                        > itemBean.getTransferCount() ? itemBean.getTransferCount()
                                        : itemBean.getTransferSuccessCount() + 80);
                            }
                        }
                        transferService.getViewModel().netLogInfoSource.k(transferService.currentIndex);
                        TransferFileInfo fileInfo4 = transferService.getViewModel().transferFileInfo;
                        if ((fileInfo4 != null ? fileInfo4.getFileType() : null) != TransferItemChooseBean.Type.Contact) {
                            TransferFileInfo fileInfo5 = transferService.getViewModel().transferFileInfo;
                            if ((fileInfo5 != null ? fileInfo5.getFileType() : null) != TransferItemChooseBean.Type.Message) {
                                TransferFileInfo fileInfo6 = transferService.getViewModel().transferFileInfo;
                                if ((fileInfo6 != null ? fileInfo6.getFileType() : null) != TransferItemChooseBean.Type.CallLog) {
                                    // Per-file types re-enter this method with status 1 after
                                    // every single success.
                                    CompositeDelegate bridge = transferService.getViewModel().wifiP2pBridge;
                                    if (bridge != null) {
                                        bridge.onTransferStatusChanged(1);
                                    }
                                    return;
                                }
                            }
                        }
                        // Batched types only finish once every item of the current entry is counted
                        if (((TransferItemBean) transferService.getViewModel().transferItemList.get(transferService.currentIndex)).getTransferCount()
                                == ((TransferItemBean) transferService.getViewModel().transferItemList.get(transferService.currentIndex)).getTransferSuccessCount()) {
                            CompositeDelegate bridge = transferService.getViewModel().wifiP2pBridge;
                            if (bridge != null) {
                                bridge.onTransferStatusChanged(1);
                            }
                        }
                    }
                } else {
                    Logger2.debug(tag, "onResume: TransferStatus.Transferring " + transferService.getViewModel().transferFileInfo);
                    // Each Transferring status launches a new transfer task in the service's
                    // scope.
                    FileTransferTask task = new FileTransferTask(transferService, null);
                    v_2.l(transferService.scope, null, task, 3);
                }
            } else {
                Logger2.debug(tag, "onResume: TransferStatus.Start");
                TransferViewModel viewModel = transferService.getViewModel();
                TransferFileInfo fileInfo = transferService.getTransferItemBean();
                // The next file info is stored before the finished check, so it is null once there
                // is nothing left to send.
                viewModel.transferFileInfo = fileInfo;
                if (fileInfo != null) {
                    String fileFullName = fileInfo.getFileFullName();
                    Logger2.debug(viewModel.tag, fileFullName);
                }

                if (transferService.finished) {
                    Message msg = new Message<>("TransferFileEnd");
                    CommandLink command = transferService.getViewModel().commandChannel;
                    // A command channel must exist here; checkNotNull throws if the Start status
                    // arrives before the channel is set.
                    Intrinsics.checkNotNull(command);
                    command.send(CompatUtils.messageToBytes(msg));
                    g4.d_2.b().j(new EventBean("TransferFileEnd", null));
                } else if (transferService.getViewModel().transferFileInfo != null) {
                    Logger2.debug(tag, "TransferStatus.Start " + transferService.getViewModel().transferFileInfo);
                    Message msg = new Message<>("TransferFileInfo");
                    TransferFileInfo[] elements = {transferService.getViewModel().transferFileInfo};
                    // The file info goes out as a one-element parameter list.
                    msg.params = new ArrayList<>(new k3.d_2(elements, true));
                    CommandLink command = transferService.getViewModel().commandChannel;
                    Intrinsics.checkNotNull(command);
                    command.send(CompatUtils.messageToBytes(msg));
                } else {
                    // Not finished, yet no file info could be obtained, so the transfer is
                    // reported as failed.
                    transferService.sendFileError("open file failed");
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
