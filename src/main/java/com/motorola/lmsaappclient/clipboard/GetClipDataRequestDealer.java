package com.motorola.lmsaappclient.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads the phone's clipboard for the PC (getDeviceClipboardInfo): the text of the primary clip's
 * items, one per line; an empty text when the clipboard holds nothing.
 */
public class GetClipDataRequestDealer {
    public String Process(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager == null ? null : manager.getPrimaryClip();
        if (clip == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence item = clip.getItemAt(i).coerceToText(context);
            if (i > 0) {
                text.append('\n');
            }
            text.append(item == null ? "" : item);
        }
        return text.toString();
    }
}
