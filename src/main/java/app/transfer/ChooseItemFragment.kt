/*
 * Shows one album's files as a grid of tiles under full-width title rows, and keeps the per-title
 * counts and the parent screen's select-all and OK buttons in step with the shared view model's
 * selected map. onViewCreated borrows the buttons from the parent and launches grid setup. Once
 * setup sets isInitialized, onResume and every adapter selection callback run refreshSelectState
 * off the main thread, and a mutex keeps those recounts from overlapping.
 */
package app.transfer

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import android.widget.ImageButton
import android.os.Bundle
import base.BaseFragment
import databinding.ChooseFolderBinding
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ChooseFolderFragment
import app.connection2.TransferViewModel
import app.databinding.FragmentChooseItemRvBinding
import app.ext.s2Minute
import app.transfer.album.ChooseItemAdapter
import app.contact.Logger2
import app.contact.SystemUtil
import com.motorola.lmsaappclient.LmsaApplication
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.AlbumItem
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import me.jessyan.autosize.utils.AutoSizeUtils

internal class ChooseItemFragment :
    BaseFragment<FragmentChooseItemRvBinding>(FragmentChooseItemRvBinding::inflate) {
    @JvmField
    val tag = "ChooseItemFragment"
    lateinit var viewModel: TransferViewModel
    /**
     * Flat list of title and file rows. viewModel, data and itemType must be assigned before
     * onViewCreated starts setup, since setup reads all three.
     */
    lateinit var data: MutableList<AlbumItem>
    /**
     * Set only after the adapter is attached, and onResume waits on it before the first recount.
     */
    var isInitialized = false
    lateinit var mAdapter: ChooseItemAdapter
    var refreshJob: Job? = null
    private val refreshMutex = Mutex()
    lateinit var itemType: TransferItemChooseBean.Type
    var selectAllBtn: ImageButton? = null
    var okBtn: AppCompatButton? = null

    private suspend fun initVar() {
        var time = System.currentTimeMillis()
        val screenWidth = SystemUtil.getScreenWidth(LmsaApplication.instance)
        val gridMargin = AutoSizeUtils.dp2px(LmsaApplication.instance, 42f)
        // Span count is how many 150dp tiles fit between the side margins, rounded down. For
        // example, a 1440px screen at 3x density gives (1440 - 2*126) / 450 = 2.
        val itemWH = (screenWidth - gridMargin * 2) / AutoSizeUtils.dp2px(LmsaApplication.instance, 150f)
        val gridLayoutManager = GridLayoutManager(context, itemWH)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = data[position]
                return if (item is AlbumItem.Item) {
                    1
                } else {
                    // Title rows take the whole row width.
                    itemWH
                }
            }
        }
        mAdapter = ChooseItemAdapter(data, viewModel, itemType, requireContext()) {
            // Each selection change in the adapter recounts on the IO dispatcher. The latest job
            // is kept so onDestroy can cancel it.
            refreshJob = lifecycleScope.launch(Dispatchers.IO) {
                refreshSelectState()
            }
        }
        withContext(Dispatchers.Main) {
            mBinding!!.recyclerView.apply {
                setPadding(gridMargin, 0, gridMargin, 0)
                layoutManager = gridLayoutManager
                adapter = mAdapter
            }
        }
        isInitialized = true
        Logger2.h(tag, "refreshSelectState: init  ${((System.currentTimeMillis() - time) / 1000).toInt().s2Minute()}" )
    }

    suspend fun refreshSelectState() {
        var time = System.currentTimeMillis()
        var checkAll = true
        refreshMutex.withLock {
            // Counts are rebuilt from zero under the lock, so two overlapping recounts cannot
            // double-increment a title.
            data.filterIsInstance<AlbumItem.TitleItem>().forEach { it.selectCount = 0 }
            data.forEach {
                if (it is AlbumItem.Item) {
                    val check = viewModel.selectedFileMap[it.id] != null

                    // Stays true only if every file row is in the selected map, and it also stays
                    // true when there are no file rows.
                    checkAll = checkAll and check
                    (data[it.titleIndex] as AlbumItem.TitleItem).let { title ->
                        if (check) {
                            // Each file row names its title by index into data, which must point
                            // at a TitleItem or the cast throws.
                            title.selectCount++
                        }
                    }
                }
            }
        }
        // the select-all button is bound later, wait for it before touching the UI
        while (selectAllBtn == null) {
            delay(50)
        }
        withContext(Dispatchers.Main) {
            selectAllBtn?.isSelected = checkAll
            // OK follows the whole selected map, not just this page's rows.
            okBtn?.isEnabled = viewModel.selectedFileMap.isNotEmpty()
        }
        Logger2.h(tag, "refreshSelectState: ${((System.currentTimeMillis() - time) / 1000).toInt().s2Minute()}")
    }

    /**
     * The page's select-all and OK buttons are the folder screen's (this page's parent), and the
     * grid is set up once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentBinding = (requireParentFragment() as ChooseFolderFragment).mBinding as ChooseFolderBinding
        selectAllBtn = parentBinding.btnSelectAll
        okBtn = parentBinding.btnOk
        lifecycleScope.launch { initVar() }
    }

    override fun onResume() {
        super.onResume()
        selectAllBtn?.visibility = View.VISIBLE

        // Recounts on every resume after waiting for setup to finish, and onPause cancels this if
        // it is still waiting.
        pollTimerJob = lifecycleScope.launch(Dispatchers.IO) {
            while (!isInitialized) {
                delay(50L)
            }
            refreshSelectState()
        }
    }

    var pollTimerJob: Job? = null

    override fun onPause() {
        super.onPause()
        pollTimerJob?.apply {
            if (!this.isCompleted) {
                cancel()
            }
        }
        pollTimerJob = null
    }

    override fun onDestroy() {
        super.onDestroy()
        refreshJob?.cancel()
        Logger2.h(tag, "onDestroy: ")
    }
}
