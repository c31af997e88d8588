/*
 * Routes a click on the hardware test screen by a fixed action code, either leaving the screen or
 * clearing the list in its recycler view.
 */
package app.clicklisteners

import android.view.View
import com.motorola.lmsaappclient.databinding.ActivityHardwareTestBinding
import app.hardware.list.HardwareItemAdapter
import com.motorola.lmsaappclient.newHwDetection.HomePageHwDetectionActivity
import me.jessyan.autosize.AutoSizeCompat

class HwDetectionClickListener(
    val activity: HomePageHwDetectionActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 0: back navigation, anything else: reset the hardware item list
        when (action) {
            0 -> {
                activity.onBackPressed()
            }
            else -> {
                // Both casts throw ClassCastException if the binding is not an
                // ActivityHardwareTestBinding or its adapter is not a HardwareItemAdapter.
                val listAdapter = ((activity.binding as ActivityHardwareTestBinding).recyclerView.adapter as HardwareItemAdapter)
                // Density is recomputed against a 720 design width before the list is reset.
                AutoSizeCompat.autoConvertDensity(activity.resources, 720.0f, true)
                listAdapter.resetItems()
            }
        }
    }
}
