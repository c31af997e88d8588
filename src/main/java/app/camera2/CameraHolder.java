/*
 * Prunes a list of FlashFolderItem objects, removing each whose name matches a ContextFilter key
 * that reports itself unsupported for the held Context. The Context constructor seeds three
 * filters for filter() to check.
 */
package app.camera2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.clicklisteners.ModeFilteredList;
import filter.ContextFilter;
import model.FlashFolderItem;
import pipeline.TaskStep;

import java.util.ArrayList;
import java.util.List;

public class CameraHolder implements TaskStep {
    public final int type;
    public Object target;
    public final Object extra;

    public CameraHolder(Object target, int type, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    /**
     * filter() casts target and extra without checks, so other constructors must supply a Context
     * and a list of ContextFilter.
     */
    public CameraHolder(Context context) {
        type = 2;
        target = context;
        ModeFilteredList modeFilteredList = new ModeFilteredList(1);
        List list = modeFilteredList;
        list.add(new ContextFilter(1));
        list.add(new ContextFilter(0));
        list.add(new ContextFilter(2));

        extra = modeFilteredList;
    }

    @Override
    public List filter(@NonNull List list) {
        List filters = (ModeFilteredList) extra;
        List remove = new ArrayList<>();

        for (Object item : list) {
            for (Object candidate : filters) {
                FlashFolderItem interceptor = (FlashFolderItem) item;
                ContextFilter InterceptorListener = (ContextFilter) candidate;
                // Items matching no key are kept; break queues an item only once.
                if (interceptor.name.equals(InterceptorListener.key())) {
                    if (!InterceptorListener.isSupported((Context) target)) {
                        remove.add(item);
                        break;
                    }
                }
            }
        }

        // Deferred removal avoids ConcurrentModificationException; the input list is changed in
        // place and returned.
        list.removeAll(remove);
        return list;
    }
}
