/*
 * Binder subclass that adds no members of its own.
 */
package app.screenrecord;

import android.os.Binder;

public final class RecordBinder extends Binder {
}
