/*
 * Routes callbacks for a data-transfer flow through one class whose behaviour depends on the kind
 * it was built with and the object held in target. As a flow collector it turns boolean connection
 * states into fragment navigation, and as a dialog listener it opens the app's system settings
 * page. It also queries audio media, starts a command client or server only while the connect
 * screens are showing, and advances per-item transfer progress and command messages as the
 * transfer status changes. Each method casts target to the type it needs, so a caller must pair
 * each method with a delegate built for it.
 */
package app.delegate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;

import app.command.CommandLink;
import app.connection2.CommandClientKt;
import app.connection2.CommandServer;
import app.connection2.TransferViewModel;
import app.contact.Logger2;
import app.dialog.AlertDialogBuilder;
import app.dialog.DialogListener;
import app.fileexport.FileExporter;
import app.fileexport.FileImport;
import app.fileexport.ReadyWaitLambdaKt;
import app.host.FileTransferTaskKt;
import app.media.MediaFileHelper;
import app.ui.factory.CompatUtils;
import app.ui.transfer.ConnectSuccessDialog;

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
import com.motorola.lmsaappclient.wifiP2pTransfer.service.TransferDataService;

import config.ClientConfig;
import state.StateCategory;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.greenrobot.eventbus.EventBus;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * One class stands in for several listeners. The kind selects the branch in emit, and target
 * supplies the object that branch or method works on.
 */
public final class CompositeDelegate implements DialogListener, FlowCollector {
    /**
     * Cached instance returned by getInstance. It stays null until the first call.
     */
    public static CompositeDelegate sharedInstance;
    /**
     * Fixed at construction. Only emit reads it, to pick a fragment branch (18, 19 or 20). Any
     * other value makes emit return without side effects.
     */
    public final int kind;
    /**
     * Untyped receiver. Depending on the method called it must be a fragment, HomepageActivity,
     * MediaFileHelper, TransferViewModel or TransferDataService. None of the casts are checked
     * against kind.
     */
    public Object target;

    /**
     * Leaves target null, so the caller has to assign it before calling any method that casts it.
     */
    public CompositeDelegate(int i) {
        this.kind = i;
    }

    public CompositeDelegate(Object o, int i) {
        this.kind = i;
        this.target = o;
    }

    /**
     * Lazily creates and caches a kind 23 delegate around a MediaFileHelper. Later calls return
     * the same object. Nothing here locks, so the check and the assignment are not atomic.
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

    /**
     * Called once for each value a boolean state flow emits. It always completes with Unit and
     * never suspends, so it never uses the continuation.
     */
    @Override
    public Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Unboxed before the switch, so every kind needs a non-null Boolean, even kinds that
        // ignore the value.
        boolean booleanValue = (Boolean) obj;
        switch (this.kind) {
            case 18:
                // Kind 18 reacts to a true value, which the log line labels as the USB connect
                // state.
                CableConnectFragment f = (CableConnectFragment) this.target;
                BackupUtils.logFlagged("isUsbConnectStateFlow: ", f.tag, booleanValue);
                if (booleanValue) {
                    // The flag is set before countDown, so code woken by the latch sees
                    // isCancelled as true. This matches the waiting coroutine in
                    // onClientConnected, which checks the flag only after await returns.
                    f.getViewModel().isCancelled = true;
                    f.getViewModel().logLatch.countDown();
                    ViewBinding binding = (ViewBinding) f.mBinding;
                    Intrinsics.checkNotNull(binding);

                    View root = binding.getRoot();

                    // Navigation runs only after the latch is released. A false value only logs.
                    Navigation.findNavController(root).navigate(R.id.discovering_fragment);
                }
                break;
            case 19:
                // Kind 19 acts only when the connection state turns false.
                ConnectSuccessFragment f2 = (ConnectSuccessFragment) this.target;
                BackupUtils.logFlagged("isConnectStateFlow: ", f2.tag, booleanValue);
                if (!booleanValue) {
                    Lazy dialog = f2.initializer;
                    // The dialog is held lazily. Reading getValue here creates it if needed, and
                    // cancel is called only while it is showing.
                    if (((ConnectSuccessDialog) dialog.getValue()).isShowing()) {
                        ((ConnectSuccessDialog) dialog.getValue()).cancel();
                    }
                    ViewBinding binding2 = (ViewBinding) f2.mBinding;
                    Intrinsics.checkNotNull(binding2);

                    View root2 = binding2.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root2, "mBinding!!.root");

                    // Pops back to action_forget. The false argument keeps that destination on the
                    // stack instead of removing it too.
                    Navigation.findNavController(root2).popBackStack(R.id.action_forget, false);
                }
                break;
            case 20:
                // Kind 20 also acts only on a false state, but it picks its destination by device
                // brand.
                OldPhonePinCodeFragment f3 = (OldPhonePinCodeFragment) this.target;
                BackupUtils.logFlagged("isConnectStateFlow: ", f3.tag, booleanValue);
                if (!booleanValue) {
                                        String phoneBrand = Build.BRAND;

                    Intrinsics.checkNotNullExpressionValue(phoneBrand, "getPhoneBrand()");

                    // Locale.ROOT keeps the upper-casing independent of the user's language, so
                    // the comparison with the three fixed brand strings holds in every locale.
                    String upperCase = phoneBrand.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");

                    // Devices whose brand matches one of the three names pop back to
                    // action_forget. All other brands pop to action_login and log whether that pop
                    // succeeded.
                    if (upperCase.equals("LENOVO") || upperCase.equals("MOTOROLA") || upperCase.equals("NEC")) {
                        ViewBinding binding3 = (ViewBinding) f3.mBinding;
                        Intrinsics.checkNotNull(binding3);

                        View root3 = binding3.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root3, "mBinding!!.root");

                        Navigation.findNavController(root3).popBackStack(R.id.action_forget, false);
                    } else {
                        ViewBinding binding4 = (ViewBinding) f3.mBinding;
                        Intrinsics.checkNotNull(binding4);

                        View root4 = binding4.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root4, "mBinding!!.root");

                        // popBackStack returns false if action_login is not on the back stack. The
                        // log then reads "pop back false" and no navigation takes place.
                        StringBuilder append = new StringBuilder("pop back ").append(Navigation.findNavController(root4).popBackStack(R.id.action_login, false));

                        Logger2.debug(f3.tag, append.toString());
                    }
                }
                break;
            default:
                break;
        }
        return unit;
    }

    /**
     * Closes the dialog, then opens the system application-details page for this app. This assumes
     * target is a HomepageActivity.
     */
    @Override
    public void onConfirm(AlertDialogBuilder dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        HomepageActivity context = (HomepageActivity) target;
        // Builds a package: URI from the activity's own package name, so the settings page opens
        // for this app.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));

        context.startActivity(intent);
    }

    /**
     * Cancelling only closes the dialog and starts nothing.
     */
    @Override
    public void onCancel(AlertDialogBuilder dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    /**
     * Returns whatever MediaFileHelper.queryMediaFolderGroups builds for external audio. It passes
     * "date_modified" as a column name and leaves the last two arguments null.
     */
    public ArrayList queryAudioFiles(Context context) {
        Uri mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ((MediaFileHelper) target).getClass();
        // The getClass call on the line above throws NullPointerException if target is null, so
        // the query never runs without a helper. The query itself is static and does not use the
        // helper instance.
        return MediaFileHelper.queryMediaFolderGroups(context, mediaUri, "date_modified", null, null);
    }

    /**
     * Runs when this device's connection to the owner address is established. It starts a command
     * client only while a discovery or connecting screen is current, and only after that screen
     * releases the latch.
     */
    public void onClientConnected(InetAddress ownerAddress) {
        try {
            TransferViewModel vm = (TransferViewModel) target;

            Logger2.debug(vm.tag, "onConnectSuccessClient: ");
            // The static activity instance must exist. If it does not, checkNotNull throws and the
            // catch below rethrows it unchanged.
            DeviceConnectActivity activity = DeviceConnectActivity.instance;
            Intrinsics.checkNotNull(activity);

            Integer fragmentDestination = activity.getCurrentDestinationId();

            // Both clauses are true only when the destination is null or matches neither screen.
            // Example: on connectingFragment the second clause is false, so control reaches the
            // else branch.
            if ((fragmentDestination == null || fragmentDestination.intValue() != R.id.discoveryFragment)
                    && (fragmentDestination == null || fragmentDestination.intValue() != R.id.connectingFragment)) {
                Logger2.debug(vm.tag, "onConnectSuccessClient: not discovery page , do not connect ");
            } else {

                // A fresh latch with count 1 makes await block until exactly one countDown.
                vm.logLatch = new CountDownLatch(1);

                MutableStateFlow flow = vm.commandConnectedFlow;
                flow.getClass();
                // Setting TRUE publishes the connected state to collectors of
                // commandConnectedFlow. The latch has to exist before this line.
                flow.setValue(Boolean.TRUE);

                // Waits, off the main thread that delivers the radio's broadcast, until the
                // connecting screen counts the latch down. The latch is replaced just above, before
                // TRUE is emitted, so that countDown always reaches the latch this call waits on.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> {
                try {
                vm.logLatch.await();
                } catch (InterruptedException e) {
                    throw sneakyThrow(e);
                }

                // The connecting screen sets isCancelled to true before it counts down, so that path
                // leads here. Only then is a command client started towards the owner address.
                if (vm.isCancelled) {
                    // The old command sender is cleared and a new ClientConfig for the owner
                    // address is stored before the client starts, so CommandClient reads the
                    // current config from the view model.
                    vm.commandSender = null;
                    vm.fileSender = new ClientConfig(ownerAddress, 3);

                    // Returns the result of the suspending CommandClient call as the coroutine's
                    // result.
                    return CommandClientKt.CommandClient(vm, continuation);
                }
                // When the latch was released without isCancelled set, the coroutine ends without
                // connecting.
                return Unit.INSTANCE;
                });
            }
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, is passed to the caller as it is. It is not wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Owner-side counterpart of onClientConnected, with the same screen check. It needs no latch
     * and no config swap, and starts a CommandServer for the client's address straight away.
     */
    public void onOwnerConnected(InetAddress clientAddress) {
        TransferViewModel vm = (TransferViewModel) target;

        Logger2.debug(vm.tag, "onConnectSuccessOwner: ");

        DeviceConnectActivity activity = DeviceConnectActivity.instance;
        Intrinsics.checkNotNull(activity);

        Integer fragmentDestination = activity.getCurrentDestinationId();

        // Same test as in onClientConnected: only discoveryFragment or connectingFragment let the
        // server start.
        if ((fragmentDestination == null || fragmentDestination.intValue() != R.id.discoveryFragment)
                && (fragmentDestination == null || fragmentDestination.intValue() != R.id.connectingFragment)) {
            Logger2.debug(vm.tag, "onConnectSuccessOwner: not discovery page , do not connect ");
        } else {
            // Runs in the view model's scope on the IO dispatcher, so clearing the view model
            // cancels the server coroutine.
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CommandServer(vm, clientAddress, null));
        }
    }

    /**
     * Maps a raw status to a category: 0 start, 1 transferring, 2 success, 3 error, as the log
     * lines name them. Role 2 and every other role handle each category differently.
     */
    public void onTransferStatusChanged(int status) {
        BackupUtils.throwNullParameter(status, "status");
        TransferDataService transferService = (TransferDataService) this.target;
        // deviceRole selects between the two branches below. Only the value 2 takes the first one.
        int deviceRole = transferService.getViewModel().deviceRole;
        String errorMessage = null;
        String tag = transferService.getTag();

        if (deviceRole == 2) {
            // In role 2, categories 0 and 1 only log. Categories 2 and 3 update progress, and any
            // other category does nothing.
            int category = StateCategory.categoryOf(status);
            if (category != 0) {
                if (category != 1) {
                    if (category == 2) {
                        Logger2.debug(tag, "onResume: TransferStatus.TransferSuccess");
                        // Scans for the first item whose type equals the current file's type. Only
                        // that item is updated, because of the break. If none match, no index is
                        // posted, but the success message below is still sent.
                        for (TransferItemBean itemBean : (ArrayList<TransferItemBean>) transferService.getViewModel().transferItemList) {
                            TransferItemChooseBean.Type itemType = itemBean.getType();
                            TransferFileInfo fileInfo = transferService.getViewModel().transferFileInfo;
                            // A null transferFileInfo gives null, and no item type equals null, so
                            // every item is skipped.
                            if (itemType != (fileInfo != null ? fileInfo.getFileType() : null)) {
                                continue;
                            }
                            // Contacts, messages and call logs advance in batches of up to 80 items
                            if (itemBean.getType() != TransferItemChooseBean.Type.Contact) {
                                TransferFileInfo fileInfo2 = transferService.getViewModel().transferFileInfo;
                                if ((fileInfo2 != null ? fileInfo2.getFileType() : null) != TransferItemChooseBean.Type.Message) {
                                    TransferFileInfo fileInfo3 = transferService.getViewModel().transferFileInfo;
                                    if ((fileInfo3 != null ? fileInfo3.getFileType() : null) != TransferItemChooseBean.Type.CallLog) {
                                        // Single-file types advance by one and record the file's
                                        // id and size. A repeated id overwrites its earlier size
                                        // in the map.
                                        itemBean.setTransferSuccessCount(itemBean.getTransferSuccessCount() + 1);
                                        Map<String, Long> map = itemBean.getTransferSuccessIdAndSizeMap();
                                        TransferFileInfo currentInfo = transferService.getViewModel().transferFileInfo;
                                        Intrinsics.checkNotNull(currentInfo);
                                        String fileId = currentInfo.getFileId();
                                        TransferFileInfo currentInfo2 = transferService.getViewModel().transferFileInfo;
                                        Intrinsics.checkNotNull(currentInfo2);
                                        map.put(fileId, currentInfo2.getFileSize());
                                    } else {
                                        // Clamped add. Example: 50 transferred of 120, plus 80
                                        // gives 130, which is over 120, so the count becomes 120.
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
                            // Posts the updated item's index through live data, so observers can
                            // run on the main thread.
                            transferService.getViewModel().netLogInfoSource.postValue(transferService.getViewModel().transferItemList.indexOf(itemBean));
                            break;
                        }
                        // The success message is sent after the loop, whatever the loop found, and
                        // only when a command channel exists.
                        CommandLink bridge = transferService.getViewModel().getCommandChannel();
                        if (bridge != null) {
                            bridge.send(CompatUtils.messageToBytes(new Message<>("TransferFileSuccess")));
                        }
                        return;
                    }
                    // Any category above 3 falls through without action.
                    if (category == 3) {
                        Logger2.debug(tag, "onResume: TransferStatus.Error");
                        FileImport importer = FileImport.INSTANCE;
                        // The import is aborted before the failing item is looked up.
                        importer.abortTransfer();
                        // socketClient holds a pair. Its first element is compared against item
                        // type names to locate the failing item.
                        Pair res = transferService.getViewModel().socketClient;
                        if (res != null) {
                            Object found = null;
                            for (Object item : transferService.getViewModel().transferItemList) {
                                if (Intrinsics.areEqual(((TransferItemBean) item).getType().name(), res.getFirst())) {
                                    found = item;
                                    break;
                                }
                            }
                            TransferItemBean itemBean = (TransferItemBean) found;
                            MutableLiveData source = transferService.getViewModel().netLogInfoSource;
                            ArrayList arrayList2 = transferService.getViewModel().transferItemList;
                            Intrinsics.checkNotNullParameter(arrayList2, "<this>");
                            // If no type name matches, found stays null and indexOf(null) gives
                            // -1, as long as the list holds no null entries.
                            source.postValue(arrayList2.indexOf(itemBean));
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
            // Every role other than 2 uses the current index from the service, not a type search,
            // to pick the item.
            int category = StateCategory.categoryOf(status);
            if (category != 0) {
                if (category != 1) {
                    if (category != 2) {
                        if (category == 3) {
                            Logger2.debug(tag, "onResume: TransferStatus.Error");
                            // The exporter is marked failed before its session is handed to
                            // readyWaitLambda. This branch also posts the current index.
                            FileExporter.INSTANCE.setFailed(true);
                            TransferViewModel session = FileExporter.INSTANCE.getSession();
                            if (session != null) {
                                // Runs only when an export session exists, in that session's scope
                                // on the IO dispatcher.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(session), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> ReadyWaitLambdaKt.readyWaitLambda(session, continuation));
                            }
                            transferService.getViewModel().netLogInfoSource.postValue(transferService.getCurrentIndex());
                            Pair socketClient = transferService.getViewModel().socketClient;
                            if (socketClient != null) {
                                // The pair's second element is read as the error text. It stays
                                // null when there is no pair, and the log then prints "null".
                                errorMessage = (String) socketClient.getSecond();
                            }
                            Logger2.debug(tag, "handelReceiveDeviceError" + errorMessage);
                        }
                    } else {
                        Logger2.debug(tag, "onResume: TransferStatus.TransferSuccess");
                        // With no file info, the counts stay unchanged, but the index is still
                        // posted and the completion check below still runs.
                        TransferFileInfo fileInfo = transferService.getViewModel().transferFileInfo;
                        if (fileInfo != null) {
                            TransferItemBean itemBean;
                            if (fileInfo.getFileType() != TransferItemChooseBean.Type.Contact) {
                                TransferFileInfo fileInfo2 = transferService.getViewModel().transferFileInfo;
                                if ((fileInfo2 != null ? fileInfo2.getFileType() : null) != TransferItemChooseBean.Type.Message) {
                                    TransferFileInfo fileInfo3 = transferService.getViewModel().transferFileInfo;
                                    if ((fileInfo3 != null ? fileInfo3.getFileType() : null) != TransferItemChooseBean.Type.CallLog) {
                                        // getCurrentIndex must be a valid index into
                                        // transferItemList here, or get throws.
                                        TransferItemBean currentItem = (TransferItemBean) transferService.getViewModel().transferItemList.get(transferService.getCurrentIndex());
                                        currentItem.setTransferSuccessCount(currentItem.getTransferSuccessCount() + 1);
                                        Map<String, Long> map = ((TransferItemBean) transferService.getViewModel().transferItemList
                                                .get(transferService.getCurrentIndex())).getTransferSuccessIdAndSizeMap();
                                        TransferFileInfo currentInfo = transferService.getViewModel().transferFileInfo;
                                        Intrinsics.checkNotNull(currentInfo);
                                        String fileId = currentInfo.getFileId();
                                        TransferFileInfo currentInfo2 = transferService.getViewModel().transferFileInfo;
                                        Intrinsics.checkNotNull(currentInfo2);
                                        map.put(fileId, currentInfo2.getFileSize());
                                    } else {
                                        itemBean = (TransferItemBean) transferService.getViewModel().transferItemList.get(transferService.getCurrentIndex());
                                        // Same clamp as role 2. Example: 160 of 200 plus 80 gives
                                        // 240, so the count is capped at 200.
                                        itemBean.setTransferSuccessCount(itemBean.getTransferSuccessCount() + 80
                                                > itemBean.getTransferCount() ? itemBean.getTransferCount()
                                                : itemBean.getTransferSuccessCount() + 80);
                                    }
                                } else {
                                    itemBean = (TransferItemBean) transferService.getViewModel().transferItemList.get(transferService.getCurrentIndex());
                                    itemBean.setTransferSuccessCount(itemBean.getTransferSuccessCount() + 80
                                            > itemBean.getTransferCount() ? itemBean.getTransferCount()
                                            : itemBean.getTransferSuccessCount() + 80);
                                }
                            } else {
                                itemBean = (TransferItemBean) transferService.getViewModel().transferItemList.get(transferService.getCurrentIndex());
                                itemBean.setTransferSuccessCount(itemBean.getTransferSuccessCount() + 80
                                        > itemBean.getTransferCount() ? itemBean.getTransferCount()
                                        : itemBean.getTransferSuccessCount() + 80);
                            }
                        }
                        // Posted for every success in this role, before deciding whether the item
                        // is done.
                        transferService.getViewModel().netLogInfoSource.postValue(transferService.getCurrentIndex());
                        TransferFileInfo fileInfo4 = transferService.getViewModel().transferFileInfo;
                        // A null file info fails all three type checks, so it takes the
                        // single-file path and triggers the bridge at once.
                        if ((fileInfo4 != null ? fileInfo4.getFileType() : null) != TransferItemChooseBean.Type.Contact) {
                            TransferFileInfo fileInfo5 = transferService.getViewModel().transferFileInfo;
                            if ((fileInfo5 != null ? fileInfo5.getFileType() : null) != TransferItemChooseBean.Type.Message) {
                                TransferFileInfo fileInfo6 = transferService.getViewModel().transferFileInfo;
                                if ((fileInfo6 != null ? fileInfo6.getFileType() : null) != TransferItemChooseBean.Type.CallLog) {
                                    // Non-batched types report status 1 to the bridge delegate
                                    // after every single file.
                                    CompositeDelegate bridge = transferService.getViewModel().wifiP2pBridge;
                                    if (bridge != null) {
                                        bridge.onTransferStatusChanged(1);
                                    }
                                    return;
                                }
                            }
                        }
                        // Batched types only finish once every item of the current entry is counted
                        if (((TransferItemBean) transferService.getViewModel().transferItemList.get(transferService.getCurrentIndex())).getTransferCount()
                                == ((TransferItemBean) transferService.getViewModel().transferItemList.get(transferService.getCurrentIndex())).getTransferSuccessCount()) {
                            // Batched types reach status 1 only when the counts are equal, which
                            // the clamp guarantees on the last batch. Example: 200 of 200 passes,
                            // 160 of 200 waits.
                            CompositeDelegate bridge = transferService.getViewModel().wifiP2pBridge;
                            if (bridge != null) {
                                bridge.onTransferStatusChanged(1);
                            }
                        }
                    }
                } else {
                    Logger2.debug(tag, "onResume: TransferStatus.Transferring " + transferService.getViewModel().transferFileInfo);
                                        // Starts the file transfer task in the service's scope.
                                        // Each status in category 1 starts one more task.
                                        BuildersKt.launch(transferService.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> FileTransferTaskKt.fileTransferTask(transferService, continuation));
                }
            } else {
                Logger2.debug(tag, "onResume: TransferStatus.Start");
                // Replaces the view model's current file with the next one from the service. The
                // value may be null.
                TransferViewModel viewModel = transferService.getViewModel();
                TransferFileInfo fileInfo = transferService.getTransferItemBean();
                viewModel.transferFileInfo = fileInfo;
                if (fileInfo != null) {
                    String fileFullName = fileInfo.getFileFullName();
                    Logger2.debug(viewModel.tag, fileFullName);
                }

                // The finished check comes before the null check, so a finished service sends
                // TransferFileEnd even when no file is pending. It also posts a matching event on
                // the default EventBus.
                if (transferService.getFinished()) {
                    Message msg = new Message<>("TransferFileEnd");
                    CommandLink command = transferService.getViewModel().getCommandChannel();
                    Intrinsics.checkNotNull(command);
                    command.send(CompatUtils.messageToBytes(msg));
                    EventBus.getDefault().post(new EventBean("TransferFileEnd", null));
                } else if (transferService.getViewModel().transferFileInfo != null) {
                    Logger2.debug(tag, "TransferStatus.Start " + transferService.getViewModel().transferFileInfo);
                    // Sends the current file info as the single parameter of a TransferFileInfo
                    // message. The command channel must be non-null or checkNotNull throws.
                    Message msg = new Message<>("TransferFileInfo");
                    TransferFileInfo[] elements = {transferService.getViewModel().transferFileInfo};
                    msg.params = new ArrayList<>(Arrays.asList(elements));
                    CommandLink command = transferService.getViewModel().getCommandChannel();
                    Intrinsics.checkNotNull(command);
                    command.send(CompatUtils.messageToBytes(msg));
                } else {
                    // Reached only when the service is not finished and there is no file to send.
                    transferService.sendFileError("open file failed");
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so callers can write throw sneakyThrow(e) and
        // satisfy the compiler. The method always throws and never returns.
        throw (T) thrown;
    }
}
