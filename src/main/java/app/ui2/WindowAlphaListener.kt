/*
 * Fades the activity's window by copying each animation frame's value into the window alpha and
 * logging it; both mode branches run the same steps.
 */
package app.ui2

import android.animation.ValueAnimator
import app.contact.Logger2
import com.motorola.lmsaappclient.ui.HomepageActivity

class WindowAlphaListener(
    val activity: HomepageActivity,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val activity = this.activity
        when (mode) {
            0 -> {
                val window = activity.window
                val attributes = activity.window.attributes
                // The animator must produce Float values, as from ValueAnimator.ofFloat, or this
                // cast throws.
                attributes.alpha = animation.animatedValue as Float
                Logger2.info(
                    activity.logTag,
                    "onClick: " + attributes.alpha
                )
                // Assigning the attributes back is what applies the change; editing the object
                // alone doesn't update the window.
                window.attributes = attributes
                return
            }
            else -> {
                val window = activity.window
                val attributes = activity.window.attributes
                attributes.alpha = animation.animatedValue as Float
                Logger2.info(
                    activity.logTag,
                    "onClick: " + attributes.alpha
                )
                window.attributes = attributes
                return
            }
        }
    }
}
