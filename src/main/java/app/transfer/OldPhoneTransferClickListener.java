/*
 * Handles three clicks on the old-phone transfer-data screen, chosen by type: the select-all
 * toggle, the start-transfer button and the button that opens the QR code dialog. Select-all
 * writes every item's id-to-size pairs into the selected sets in the view model's chooseBeanList
 * and refreshes each row through the fragment's adapter. Start-transfer first checks that
 * contacts, messages and call logs with a selection have finished loading. If any have not, it
 * shows a toast that names them. Otherwise it sends a device-info request over the command channel
 * and opens a confirmation dialog. All state lives on the fragment and its view model.
 */
package app.transfer;

import kotlin.collections.MapsKt;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.transfer.album.TransferVideoAdapter;
import app.command.CommandLink;
import app.connection2.TransferViewModel;
import app.contact.SystemUtil;
import databinding.TransferDataBinding;
import com.motorola.app.lmsalibrary.dialog.AlertDialog;
import ui.dialog.QrCodeDialog;
import app.ui.factory.CompatUtils;

import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.FolderDirectoryGroup;
import com.motorola.lmsaappclient.bean.IdSizeMap;
import com.motorola.lmsaappclient.bean.KeyValueBean;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

public final class OldPhoneTransferClickListener implements View.OnClickListener {
    // Selects the click action: 0 = select all, 1 = start transfer, otherwise open the dialog.
    public final int type;
    public final OldPhoneTransferDataFragment fragment;

    public OldPhoneTransferClickListener(OldPhoneTransferDataFragment oldphonetransferdatafragment, int i) {
        this.type = i;
        this.fragment = oldphonetransferdatafragment;
    }

    @Override
    public final void onClick(View v) {
        View view;
        Toast toast;
        View view2;
        switch (this.type) {
            case 0:
                OldPhoneTransferDataFragment dataFragment = this.fragment;
                Intrinsics.checkNotNullParameter(dataFragment, "this$0");
                // The view's selected flag holds the toggle state and is flipped first, so the
                // branch below follows the new state: selected means select everything, not
                // selected means clear everything.
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    Iterator iterator = dataFragment.getViewModel().chooseBeanList.iterator();
                    while (iterator.hasNext()) {
                        TransferItemChooseBean transferItem = (TransferItemChooseBean) iterator.next();
                        // Clearing before refilling leaves the set with exactly the ids of the
                        // current folders, with nothing left over from an earlier partial
                        // selection.
                        transferItem.getSelectedSet().clear();
                        for (FolderDirectoryGroup group : transferItem.getFolderList()) {
                            HashMap<String, Long> selectedSet = transferItem.getSelectedSet();
                            List<IdSizeMap> idSizeMap = group.getIdSizeMap();
                            Intrinsics.checkNotNullExpressionValue(idSizeMap, "it.idSizeMap");
                            // Pre-sizes the map for the group's entry count using Kotlin's map
                            // capacity rule with a floor of 16; for example, 30 entries give 30 /
                            // 0.75 + 1 = 41, while 5 entries give 7, which is raised to 16.
                            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(idSizeMap, 10));
                            if (capacity < 16) {
                                capacity = 16;
                            }
                            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                            for (IdSizeMap item : idSizeMap) {
                                // A repeated id keeps the size of its last occurrence, both here
                                // and when the map is merged into the selected set.
                                linkedHashMap.put(item.getId(), item.getSize());
                            }
                            selectedSet.putAll(linkedHashMap);
                        }
                        // indexOf returns the position of the first element equal to this item, so
                        // if two items were equal, the first one's row would be refreshed for
                        // both.
                        int indexOf = dataFragment.getViewModel().chooseBeanList.indexOf(transferItem);
                        TransferVideoAdapter transferSession = dataFragment.adapter;
                        if (transferSession != null) {
                            transferSession.notifyItemChanged(indexOf);
                        }
                    }
                    return;
                }
                // Deselect path: empties every selected set and refreshes every row, leaving the
                // folder data untouched.
                Iterator iterator2 = dataFragment.getViewModel().chooseBeanList.iterator();
                while (iterator2.hasNext()) {
                    TransferItemChooseBean transferItem2 = (TransferItemChooseBean) iterator2.next();
                    transferItem2.getSelectedSet().clear();
                    int indexOf2 = dataFragment.getViewModel().chooseBeanList.indexOf(transferItem2);
                    TransferVideoAdapter transferSession2 = dataFragment.adapter;
                    if (transferSession2 != null) {
                        transferSession2.notifyItemChanged(indexOf2);
                    }
                }
                return;
            case 1:
                OldPhoneTransferDataFragment dataFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(dataFragment2, "this$0");
                // Rebuilt from scratch on each click, lastFileName collects the names of the
                // categories that are still loading.
                dataFragment2.lastFileName = "";
                boolean allLoaded = true;
                for (TransferItemChooseBean transferItemChooseBean : dataFragment2.getViewModel().chooseBeanList) {
                    // Only contacts, messages and call logs with at least one selected id are
                    // checked; other types and empty selections never hold up the transfer.
                    if ((transferItemChooseBean.getType() == TransferItemChooseBean.Type.Contact || transferItemChooseBean.getType() == TransferItemChooseBean.Type.Message || transferItemChooseBean.getType() == TransferItemChooseBean.Type.CallLog) && !transferItemChooseBean.getSelectedSet().isEmpty()) {
                        // Expects at least one folder whose id list is non-empty; get(0) and first
                        // throw on empty lists.
                        List<IdSizeMap> idSizeMap2 = transferItemChooseBean.getFolderList().get(0).getIdSizeMap();
                        Intrinsics.checkNotNullExpressionValue(idSizeMap2, "it.folderList[0].idSizeMap");
                        IdSizeMap idSizeMap3 = (IdSizeMap) CollectionsKt.first(idSizeMap2);
                        if (!Intrinsics.areEqual(idSizeMap3.getId(), "loading")) {
                            List<IdSizeMap> idSizeMap4 = transferItemChooseBean.getFolderList().get(0).getIdSizeMap();
                            Intrinsics.checkNotNullExpressionValue(idSizeMap4, "it.folderList[0].idSizeMap");
                            IdSizeMap idSizeMap5 = (IdSizeMap) CollectionsKt.first(idSizeMap4);
                            // An item counts as still loading when its first entry's id is
                            // "loading" or "load"; any other first id means its data is ready, and
                            // the item is skipped.
                            if (!Intrinsics.areEqual(idSizeMap5.getId(), "load")) {
                                continue;
                            }
                        }
                        // The first pending name is appended without a separator and later ones
                        // after ", ", so two pending categories A and B give "A, B" before the
                        // suffix.
                        if (Intrinsics.areEqual(dataFragment2.lastFileName, "")) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(dataFragment2.lastFileName);
                            sb.append(TransferItemChooseBean.Companion.getNameMap().get(transferItemChooseBean.getType()));
                            dataFragment2.lastFileName = sb.toString();
                        } else {
                            dataFragment2.lastFileName = dataFragment2.lastFileName + ", " + TransferItemChooseBean.Companion.getNameMap().get(transferItemChooseBean.getType());
                        }
                        allLoaded = false;
                    }
                }
                // The suffix is added even when nothing is pending, but in that case the text is
                // never shown.
                dataFragment2.lastFileName = dataFragment2.lastFileName + " is preparing data. Please wait…";
                if (allLoaded) {
                    TransferViewModel viewModel = dataFragment2.getViewModel();
                    // Each start puts a fresh one-count latch on the view model before the request
                    // is sent; anything awaiting deviceInfoLatch blocks until it is counted down
                    // once.
                    CountDownLatch latch = new CountDownLatch(1);
                    viewModel.deviceInfoLatch = latch;
                    Message message = new Message<>("requestTransferDeviceInfo");
                    ArrayList list = new ArrayList<>();
                    String deviceInfo = String.valueOf(SystemUtil.getCpuCount());
                    // The request carries a single parameter: an empty key with this phone's CPU
                    // core count as its value (the peer caps its transfer cores by it).
                    list.add(new KeyValueBean("", deviceInfo));
                    message.setParams(list);
                    CommandLink commandLink = dataFragment2.getViewModel().getCommandChannel();
                    // Without a command channel the request is not sent, yet the confirmation
                    // dialog below still opens.
                    if (commandLink != null) {
                        commandLink.send(CompatUtils.messageToBytes(message));
                    }
                    Context requireContext = dataFragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    AlertDialog confirmDialog = new AlertDialog(requireContext, new OldPhoneConnectStateCollector(dataFragment2), 570f, 0f);
                    confirmDialog.setTitle(CompatUtils.getStringSafe(2131952016));
                    confirmDialog.setContent(CompatUtils.getStringSafe(2131952014));
                    confirmDialog.setButton1(CompatUtils.getStringSafe(2131952015));
                    confirmDialog.setButton2(CompatUtils.getStringSafe(2131952013));
                    // Kept on the fragment so the dialog can still be reached after this method
                    // returns.
                    dataFragment2.popupDialog = confirmDialog;
                    confirmDialog.show();
                    return;
                }
                // Pending path: builds a custom long toast with the waiting message, measures it
                // and places it above the next button.
                Toast toast2 = new Toast(LmsaApplication.instance);
                dataFragment2.toast = toast2;
                View toastView = dataFragment2.getLayoutInflater().inflate(2131492916, (ViewGroup) null);
                ((TextView) toastView.findViewById(2131297052)).setText(dataFragment2.lastFileName);
                if (toast2 != null) {
                    toast2.setView(toastView);
                }
                if (toast2 != null) {
                    toast2.setMargin(0.0f, 0.0f);
                }
                if (toast2 != null) {
                    toast2.setDuration(1);
                }
                // Both specs have size 0 and mode 0 (unspecified), so measure reports the toast
                // view's natural size.
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
                if (toast2 != null) {
                    view = toast2.getView();
                } else {
                    view = null;
                }
                Intrinsics.checkNotNull(view);
                view.measure(makeMeasureSpec, makeMeasureSpec2);
                if (toast2 != null) {
                    view2 = toast2.getView();
                } else {
                    view2 = null;
                }
                Intrinsics.checkNotNull(view2);
                // The measured toast height is stored in selectedCount and reused for the offset
                // below.
                dataFragment2.selectedCount = view2.getMeasuredHeight();
                if (toast2 != null) {
                    toast = toast2;
                    TransferDataBinding binding = (TransferDataBinding) dataFragment2.mBinding;
                    Intrinsics.checkNotNull(binding);
                    // The vertical offset is the next button's top minus 1.2 times the toast
                    // height; for example, a top of 1000 and a height of 100 give 880.
                    toast.setGravity(55, 0, binding.btnNext.getTop() - ((int) (dataFragment2.selectedCount * 1.2d)));
                } else {
                    toast = toast2;
                }
                if (toast != null) {
                    toast.show();
                    return;
                }
                return;
            default:
                OldPhoneTransferDataFragment dataFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(dataFragment3, "this$0");
                Context requireContext2 = dataFragment3.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                // Each click creates a new dialog that replaces any earlier one in pendingLoader;
                // its callback receives this fragment.
                dataFragment3.pendingLoader = new QrCodeDialog(requireContext2, new OldPhoneDataCallback(dataFragment3));
                QrCodeDialog qrCodeDialog = dataFragment3.pendingLoader;
                if (qrCodeDialog != null) {
                    qrCodeDialog.show();
                    return;
                }
                return;
        }
    }
}
