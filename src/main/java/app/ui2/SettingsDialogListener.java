/*
 * Dialog callbacks for the homepage. On confirm, the dialog is dismissed and this app's details
 * page in system settings is opened. On cancel, the dialog is only dismissed. The type field picks
 * a branch, but the branches of each method run the same code.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;

import com.motorola.lmsaappclient.ui.HomepageActivity;

import app.dialog.AlertDialogBuilder;

import app.dialog.DialogListener;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsDialogListener implements DialogListener {

    public final HomepageActivity activity;

    /**
     * Only 0 is matched explicitly; every other value takes the identical default branch.
     */
    public final int type;

    public SettingsDialogListener(HomepageActivity context, int type) {
        this.type = type;
        this.activity = context;
    }

    @Override
    public final void onConfirm(AlertDialogBuilder dialog) {
        switch (this.type) {
            case 0:
                // Throws before dismiss is reached when dialog is null.
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                HomepageActivity homepageActivity = this.activity;
                // Builds a package-scheme Uri holding this app's package name, which tells the
                // details settings screen which app to show.
                intent.setData(Uri.fromParts("package", homepageActivity.getPackageName(), null));
                homepageActivity.startActivity(intent);
                break;
            default:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                HomepageActivity homepageActivity2 = this.activity;
                intent2.setData(Uri.fromParts("package", homepageActivity2.getPackageName(), null));
                homepageActivity2.startActivity(intent2);
                break;
        }
    }

    @Override
    public final void onCancel(AlertDialogBuilder dialog) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                // Cancel only closes the dialog and starts no activity.
                dialog.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
        }
    }
}
