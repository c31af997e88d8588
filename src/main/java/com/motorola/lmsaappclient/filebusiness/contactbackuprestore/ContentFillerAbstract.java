package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.Context;

/**
 * Base of the fillers that copy one kind of data from a source (Src) into a target (Dst).
 * Subclasses pass a filter object, which nothing reads.
 */
public abstract class ContentFillerAbstract<Src, Dst, Filter> {
    private final Context context;

    public ContentFillerAbstract(Context context, Object filterObject) {
        this.context = context;
    }

    public abstract void fillToTarget(Src source, Dst target) throws Exception;

    /** Drops whatever the filler cached between fills. */
    public abstract void clear();

    public Context getContext() {
        return context;
    }
}
