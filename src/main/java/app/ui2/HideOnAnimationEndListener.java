/*
 * Hides the homepage animation view once its animation finishes and logs the event under the
 * activity's tag; start and repeat events do nothing.
 */
package app.ui2;

import android.view.animation.Animation;

import app.contact.Logger2;

import com.motorola.lmsaappclient.ui.HomepageActivity;

import databinding.HomepageBinding;

public final class HideOnAnimationEndListener implements Animation.AnimationListener {

    public final HomepageActivity activity;

    @Override
    public final void onAnimationEnd(Animation animation) {
        HomepageActivity homepageActivity = this.activity;
        String str = homepageActivity.logTag;
        Logger2.log(str, "onAnimationEnd: ");
        // The binding is fetched on each callback and cast to HomepageBinding, so the cast fails
        // if the activity holds a binding of another type.
        HomepageBinding homepageBinding = (HomepageBinding) homepageActivity.getBinding();
        homepageBinding.animationView.setVisibility(8);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    public HideOnAnimationEndListener(HomepageActivity homepageActivity) {
        this.activity = homepageActivity;
    }
}
