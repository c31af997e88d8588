/*
 * Receives the result of loading emoji metadata for an InitState. On success it stores the loaded
 * helper, builds the initializer store from it together with the owner's span factory and glyph
 * checker, then reports success. On failure it passes the error to the owner.
 */
package emoji;

import support.ViewFinder;
import support.ViewModelProviderStore;

import app.delegate.ServiceHelper;

import util.Checks;

import android.os.Build;

public final class EmojiInitCallback extends Checks {

    public final InitState owner;

    public EmojiInitCallback(InitState owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoaded(ServiceHelper serviceHelper) {
        InitState state = this.owner;
        state.metadata = serviceHelper;
        // API 34 and later use the platform emoji-consistency set; earlier releases use
        // ViewFinder's set.
        state.initializer = new ViewModelProviderStore(state.metadata, state.owner.spanFactory, state.owner.glyphChecker,

                 Build.VERSION.SDK_INT >= 34 ? IntArraySets.newSet() : ViewFinder.newIntArraySet());
        // Success is reported only after metadata and initializer are both assigned.
        this.owner.owner.onLoadSuccess();
    }

    @Override
    public final void onFailed(Throwable th) {
        this.owner.owner.onLoadFailure(th);
    }
}
