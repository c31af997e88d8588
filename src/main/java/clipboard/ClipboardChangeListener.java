/*
 * Counts clipboard changes: whenever the system reports a new primary clip, the count kept in the
 * given Clipboard is read and written back one higher.
 */
package clipboard;

import android.content.ClipboardManager;

import com.motorola.lmsaappclient.clipboard.Clipboard;

public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener{

    public final Clipboard clipboard;

    public ClipboardChangeListener(Clipboard clipboard) {
        this.clipboard = clipboard;
    }

    @Override
    public final void onPrimaryClipChanged() {
        Clipboard.setChangeCount(this.clipboard, Clipboard.getChangeCount(this.clipboard) + 1);
    }
}
