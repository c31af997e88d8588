/*
 * Base for a typed activity-result contract: subclasses build the Intent for a request and turn
 * the returned result code and Intent into a value.
 */
package app.result;

import android.content.Context;
import android.content.Intent;

import app.lottie.Dispatcher;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResultContract {
    public abstract Intent createIntent(Context context, Object obj);

    public Dispatcher makeActivityOptions(Context context, Object obj) {
        Intrinsics.checkNotNullParameter(context, "context");
        // By default no options are given; only the context is checked for null.
        return null;
    }

    public abstract Object parseResult(int i, Intent intent);
}
