package emoji;

import util.Checks;

/**
 * Registers a callback; implementations decide when it is invoked.
 */
public interface InitCallbackRegistrar {
    void registerCallback(Checks callback);
}
