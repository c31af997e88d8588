/*
 * Bundles three callbacks for OldPhoneTransferDataFragment into one Function1, chosen by the
 * integer given at construction. Case 0 forwards a system back press to the back button, and case
 * 1 stores a chosen item on the view model and navigates onward. Any other value updates the
 * selection bookkeeping for one list index. That third path keeps the fragment's storageNums,
 * unSelectNums and availableSpace counters in step with selectedTypeMap. It then redraws the
 * select-all button, the count text, the next button and the size estimate.
 */
package app.transfer;
import androidx.core.content.ContextCompat;
import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.Navigation;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.contact.FileUtils;
import databinding.TransferDataBinding;
import com.motorola.lmsaappclient.bean.FolderDirectoryGroup;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class OldPhoneSelectionLambda extends Lambda implements Function1 {
    public final int classId;
    public final OldPhoneTransferDataFragment fragment;

    public OldPhoneSelectionLambda(OldPhoneTransferDataFragment oldPhoneTransferDataFragment, int i) {
        super(1);
        this.classId = i;
        this.fragment = oldPhoneTransferDataFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return kotlin((OnBackPressedCallback) obj, this.fragment);
            case 1:
                return onViewCreated$lambda$10(this.fragment, (TransferItemChooseBean) obj);
            default:
                return onActivityResult(this.fragment, ((Number) obj).intValue());
        }
    }

    /**
     * Reuses the back button's click handler, so a system back press behaves the same as tapping
     * that button.
     */
    private static final Unit kotlin(OnBackPressedCallback addCallback, OldPhoneTransferDataFragment this$0) {
        Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
        TransferDataBinding binding = (TransferDataBinding) this$0.mBinding;
        Intrinsics.checkNotNull(binding);
        binding.ibBack.callOnClick();
        return Unit.INSTANCE;
    }

    private static final Unit onViewCreated$lambda$10(OldPhoneTransferDataFragment this$0, TransferItemChooseBean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.getViewModel().chooseFolderData = it;
        // The map is cleared before the copy, so no entries from an earlier choice survive.
        this$0.getViewModel().selectedFileMap.clear();
        this$0.getViewModel().selectedFileMap.putAll(it.getSelectedSet());
        TransferDataBinding binding = (TransferDataBinding) this$0.mBinding;
        Intrinsics.checkNotNull(binding);
        ConstraintLayout root = binding.getRoot();
        Navigation.findNavController(root).navigate(2131296405);
        return Unit.INSTANCE;
    }

    /**
     * i indexes chooseBeanList. A type absent from selectedTypeMap changes no counters, but the
     * buttons and the size text below are still refreshed.
     */
    private static final Unit onActivityResult(OldPhoneTransferDataFragment this$0, int i) {
        TransferItemChooseBean chooseFolderData = this$0.getViewModel().chooseBeanList.get(i);
        LinkedHashMap linkedHashMap = this$0.selectedTypeMap;
        SelectStateItem selectStateItem = (SelectStateItem) linkedHashMap.get(chooseFolderData.getType());
        if (selectStateItem != null) {
            // z is true when this type has any selected entry, and it decides which of the two
            // update paths runs.
            boolean z = !chooseFolderData.getSelectedSet().isEmpty();
            long size = selectStateItem.fileSize;
            boolean isSelect = selectStateItem.isSelect;
            boolean isSelectAll = selectStateItem.isAllSelect;
            if (z) {
                // storageNums counts types that have something selected, so it rises only when
                // this type goes from nothing selected to something.
                if (!isSelect) {
                    this$0.storageNums++;
                }
                Iterator<FolderDirectoryGroup> it = chooseFolderData.getFolderList().iterator();
                // i2 totals the entries across all folder groups, and a selectedSet of that size
                // means the whole type is selected. For example, groups with 3 and 2 entries give
                // 5.
                int i2 = 0;
                while (it.hasNext()) {
                    i2 += it.next().getIdSizeMap().size();
                }
                if (chooseFolderData.getSelectedSet().size() == i2) {
                    // unSelectNums counts fully selected types. It rises on the first move into
                    // full selection and falls when a fully selected type loses some entries.
                    if (!isSelectAll) {
                        this$0.unSelectNums++;
                    }
                    isSelectAll = true;
                } else if (isSelectAll) {
                    this$0.unSelectNums--;
                    isSelectAll = false;
                }
                Map selectedSet = chooseFolderData.getSelectedSet();
                Intrinsics.checkNotNullParameter(selectedSet, "map");
                // The values of the selected entries are summed to give the type's new total size.
                long calTypeSize = 0L;
                for (Map.Entry entry : (Set<Map.Entry>) selectedSet.entrySet()) {
                    calTypeSize += ((Number) entry.getValue()).longValue();
                }
                // Only the difference is applied, so availableSpace stays the sum over all types.
                // For example, an old size of 100 and a new one of 250 add 150.
                if (calTypeSize != size) {
                    this$0.availableSpace = (calTypeSize - size) + this$0.availableSpace;
                }
                // A new SelectStateItem replaces the entry, recording that the type is selected,
                // whether it is fully selected, and its new size.
                linkedHashMap.put(chooseFolderData.getType(), new SelectStateItem(true, isSelectAll, calTypeSize));
            } else {
                // Clearing a type undoes everything it contributed: each count drops if it was
                // set, and its stored size is subtracted.
                if (isSelect) {
                    this$0.storageNums--;
                }
                if (isSelectAll) {
                    this$0.unSelectNums--;
                }
                this$0.availableSpace -= size;
                linkedHashMap.put(chooseFolderData.getType(), new SelectStateItem(false, false, 0L));
            }
        }
        // i3 counts the items whose folder list is non-empty. Select-all is shown as selected only
        // when unSelectNums equals that count.
        int i3 = 0;
        for (TransferItemChooseBean transferItemChooseBean : this$0.getViewModel().chooseBeanList) {
            if (!transferItemChooseBean.getFolderList().isEmpty()) {
                i3++;
            }
        }
        ViewBinding binding = this$0.mBinding;
        Intrinsics.checkNotNull(binding);
        ((TransferDataBinding) binding).btnAllSelected.setSelected(this$0.unSelectNums == i3);
        ViewBinding binding2 = this$0.mBinding;
        Intrinsics.checkNotNull(binding2);
        ((TransferDataBinding) binding2).selectedCountText.setText(this$0.getString(2131952012, Integer.valueOf(this$0.storageNums)));
        // Next is enabled, with its enabled background, only while at least one type has a
        // selection.
        boolean z2 = this$0.storageNums > 0;
        if (z2) {
            ViewBinding binding3 = this$0.mBinding;
            Intrinsics.checkNotNull(binding3);
            ((TransferDataBinding) binding3).btnNext.setEnabled(true);
            ViewBinding binding4 = this$0.mBinding;
            Intrinsics.checkNotNull(binding4);
            ((TransferDataBinding) binding4).btnNext.setBackground(ContextCompat.getDrawable(this$0.requireContext(), 2131231339));
        } else {
            ViewBinding binding3 = this$0.mBinding;
            Intrinsics.checkNotNull(binding3);
            ((TransferDataBinding) binding3).btnNext.setEnabled(false);
            ViewBinding binding4 = this$0.mBinding;
            Intrinsics.checkNotNull(binding4);
            ((TransferDataBinding) binding4).btnNext.setBackground(ContextCompat.getDrawable(this$0.requireContext(), 2131231341));
        }
        // A total of zero or less hides the size text as INVISIBLE, which keeps its space in the
        // layout.
        if (this$0.availableSpace > 0) {
            ViewBinding binding5 = this$0.mBinding;
            Intrinsics.checkNotNull(binding5);
            ((TransferDataBinding) binding5).sizeText.setVisibility(0);
            long j = this$0.availableSpace;
            // Rough transfer-time estimate at 3 MiB per second
            if (j > 188743680) {
                // Above 180 seconds of transfer the estimate is shown in whole minutes, rounded
                // down. For example, 400 MiB is 419430400 bytes, and dividing by 188743680 gives 2
                // min.
                long j2 = j / 188743680;
                ViewBinding binding6 = this$0.mBinding;
                Intrinsics.checkNotNull(binding6);
                TransferDataBinding transferDataBinding = (TransferDataBinding) binding6;
                transferDataBinding.sizeText.setText(FileUtils.formatSize(this$0.availableSpace) + "/" + j2 + "min");
            } else {
                // Otherwise it is shown in whole seconds, rounded down: 100 MiB gives 104857600 /
                // 3145728 = 33 s.
                long j3 = j / 3145728;
                ViewBinding binding6 = this$0.mBinding;
                Intrinsics.checkNotNull(binding6);
                TransferDataBinding transferDataBinding2 = (TransferDataBinding) binding6;
                transferDataBinding2.sizeText.setText(FileUtils.formatSize(this$0.availableSpace) + "/" + j3 + "s");
            }
        } else {
            ViewBinding binding5 = this$0.mBinding;
            Intrinsics.checkNotNull(binding5);
            ((TransferDataBinding) binding5).sizeText.setVisibility(4);
        }
        return Unit.INSTANCE;
    }
}
