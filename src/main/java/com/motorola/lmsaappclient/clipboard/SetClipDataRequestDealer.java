package com.motorola.lmsaappclient.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.List;

import app.contact.Logger2;

/**
 * Puts the text the PC sends (importClipboardInfo) on the phone's clipboard: the first param is
 * the text, each further param is added as one more item of the same clip.
 */
public class SetClipDataRequestDealer {
    public boolean Process(Context context, List<String> params) {
        if (params == null || params.isEmpty() || params.get(0) == null) {
            return false;
        }
        try {
            ClipData clip = ClipData.newPlainText("lmsa", params.get(0));
            for (int i = 1; i < params.size(); i++) {
                clip.addItem(new ClipData.Item(params.get(i)));
            }
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(clip);
            return true;
        } catch (RuntimeException e) {
            Logger2.error("lmsa", "set clipboard failed:" + e);
            return false;
        }
    }
}
