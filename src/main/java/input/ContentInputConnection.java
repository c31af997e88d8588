/*
 * Wraps an input connection so content committed by a keyboard, such as an image URI, goes first
 * to the view held by the CacheDirHolder rather than straight to the wrapped connection.
 * commitContent optionally requests read permission and builds a ClipData from the content's
 * description and URI. It wraps that clip, the link URI and the extras in a content payload and
 * hands it to ViewCache.receiveContent. The wrapped connection gets the call only when that
 * returns a non-null result.
 */
package input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import dialog.DialogActionListener;

import support.CacheDirHolder;

import t0.f_2;

import viewcontent.ContentInfoBuilder;
import viewcontent.ContentInfoBuilderImpl;
import viewcontent.ViewCache;

import viewpager.PagerWrapper;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final CacheDirHolder callback;

    public ContentInputConnection(InputConnection ic, CacheDirHolder
            callback) {
        // false makes the wrapper immutable, so setTarget cannot swap the wrapped connection
        // later.
        super(ic, false);
        this.callback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        PagerWrapper inputContentInfoCompat = inputContentInfo == null ? null :
                new PagerWrapper(new DialogActionListener(inputContentInfo), 25);
        CacheDirHolder holder = this.callback;
        Bundle extras;
        // Flag 1 asks for read permission on the content URI before it is handed on
        if ((flags & 1) != 0) {
            try {
                DialogActionListener dialogActionListener = (DialogActionListener)inputContentInfoCompat.target;
                dialogActionListener.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed",  e);
                // When the permission request fails, nothing is routed to the view; the wrapped
                // connection receives the original call unchanged.
                return super.commitContent(inputContentInfo, flags, opts);
            }

            InputContentInfo info = (InputContentInfo)((DialogActionListener)inputContentInfoCompat.target).contentInfo;
            // Extras are copied so that adding the content info does not modify the caller's
            // Bundle.
            extras = opts == null ? new Bundle() : new Bundle(opts);

            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        } else {
            extras = opts;
        }

        ClipData clip = new ClipData(((InputContentInfo)((DialogActionListener)inputContentInfoCompat.target).contentInfo).getDescription(), new ClipData.Item(((InputContentInfo)((DialogActionListener)inputContentInfoCompat.target).contentInfo).getContentUri()));
        ContentInfoBuilder builder;
        // From API 31 one builder type is used; below it, ContentInfoBuilderImpl has its clip and
        // source fields set directly. Both get source 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new DialogActionListener(clip, 2);
        } else {
            ContentInfoBuilderImpl builderImpl = new ContentInfoBuilderImpl();
            builder = builderImpl;
            builderImpl.clip = clip;
            builderImpl.source = 2;
        }

        builder.setLinkUri(((InputContentInfo)((DialogActionListener)inputContentInfoCompat.target).contentInfo).getLinkUri());
        builder.setExtras(extras);
        f_2 payload = builder.build();
        f_2 result = ViewCache.receiveContent((View)holder.view, payload);
        // A null result from receiveContent makes this return true; otherwise the wrapped
        // connection's commitContent decides the result.
        return result == null ? true : super.commitContent(inputContentInfo, flags, opts);
    }
}
