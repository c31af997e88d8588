/*
 * Adapts Animator lifecycle callbacks to several unrelated targets. The constructor stores a
 * target and a kind, and the start, end and cancel callbacks each switch on kind to cast the
 * target and act on it. In onAnimationStart and onAnimationCancel, kinds without a case fall back
 * to the adapter's empty default. In onAnimationEnd, any kind above 4 is treated as
 * AnimationCallbacks. The constructor taking AnimationCallbacks fixes kind 5, which forwards
 * start, end and cancel to the matching callback methods.
 */
package ui.swipe;

import transition.ReadyCallback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import checkbox.TintEntry;
import checkbox.TintState;

import drawable.TintHost;

import textfield.ExpandController;

import tint.TintUtils;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import java.util.ArrayList;

import viewutil.AnimationCallbacks;

public final class ListenerDispatcher extends AnimatorListenerAdapter {
    /**
     * Kinds 0 to 4 each pick a specific target type in onAnimationEnd. Kind 5 and any larger value
     * reach the AnimationCallbacks branch there.
     */
    public final int kind;
    public final Object target;

    public ListenerDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public ListenerDispatcher(AnimationCallbacks animationCallbacks, View view) {
        this.kind = 5;
        this.target = animationCallbacks;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 4:
                // For kind 4, cancel and end reset the same two fields, so either way of finishing
                // leaves the layout in the same state.
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.j0 = null;
                actionBarOverlayLayout.M = false;
                return;
            case 5:
                ((AnimationCallbacks) this.target).onCancel();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ((HideBottomViewOnScrollBehavior) this.target).h = null;
                return;
            case 1:
                ((ReadyCallback) this.target).onReady();
                // Kind 1 removes itself after notifying, so reusing the same animator does not
                // call onReady a second time.
                animator.removeListener(this);
                return;
            case 2:
                TintHost tintHost = (TintHost) this.target;
                // Both tint branches loop over a copy of callbacks, so changes to the list during
                // the loop do not affect it.
                ArrayList arrayList = new ArrayList(tintHost.callbacks);
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    // At the end of the animation, each entry's whole tint list is applied.
                    // Entries without a list are skipped.
                    ColorStateList colorStateList = ((TintEntry) arrayList.get(index)).state.tintList;
                    if (colorStateList != null) {
                        TintUtils.applyTintList(tintHost, colorStateList);
                    }
                }
                return;
            case 3:
                ExpandController expandController = (ExpandController) this.target;
                expandController.refreshIcon();
                // Kind 3 chains into showAnimator, so that animation starts right after this one
                // ends.
                expandController.showAnimator.start();
                return;
            case 4:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.j0 = null;
                actionBarOverlayLayout.M = false;
                return;
            default:
                ((AnimationCallbacks) this.target).onEnd();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 2:
                TintHost tintHost = (TintHost) this.target;
                ArrayList arrayList = new ArrayList(tintHost.callbacks);
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    TintState tintState = ((TintEntry) arrayList.get(index)).state;
                    ColorStateList colorStateList = tintState.tintList;
                    if (colorStateList != null) {
                        // At the start, each entry applies the single color its list resolves for
                        // stateSet. When no state matches, the list's default color is used.
                        TintUtils.applyTint(tintHost, colorStateList.getColorForState(tintState.stateSet, colorStateList.getDefaultColor()));
                    }
                }
                return;
            case 5:
                ((AnimationCallbacks) this.target).onStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
