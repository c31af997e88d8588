/*
 * Callback pair: a compression notice, and a result code with Serializable data.
 */
package app.media;

import java.io.Serializable;

public interface ProfileInstallCallback {

    void onProfileCompressed();

    void onResult(int resultCode, Serializable data);
}
