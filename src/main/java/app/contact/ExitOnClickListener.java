/*
 * Dialog button listener that ends the whole process with status 0 on any button click.
 */
package app.contact;

import android.content.DialogInterface;

public final class ExitOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
