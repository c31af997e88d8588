package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.Context;

/**
 * Base of the fillers that copy one kind of data from a source (Src) into a target (Dst).
 * The filter object is kept for subclasses that narrow what they copy.
 */
public abstract class ContentFillerAbstract<Src, Dst, Filter> {
    private final Context context;
    private final Object filterObject;

    public ContentFillerAbstract(Context context, Object filterObject) {
        this.context = context;
        this.filterObject = filterObject;
    }

    public abstract void fillToTarget(Src source, Dst target) throws Exception;

    /** Drops whatever the filler cached between fills. */
    public abstract void clear();

    public Context getContext() {
        return context;
    }

    public Object getFilterObject() {
        return filterObject;
    }
}
