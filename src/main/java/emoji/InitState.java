/*
 * Holder that EmojiInitCallback fills in. Its fields are volatile, so values assigned on the
 * loading thread are visible to other threads.
 */
package emoji;

import support.ViewModelProviderStore;

import app.delegate.ServiceHelper;

public final class InitState {

    public volatile ServiceHelper metadata;
    public volatile ViewModelProviderStore initializer;
    public final SendFlowStatusLambda owner;

    public InitState(SendFlowStatusLambda sendFlowStatusLambda) {
        this.owner = sendFlowStatusLambda;
    }
}
