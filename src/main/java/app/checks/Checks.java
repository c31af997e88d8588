package app.checks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.motorola.lmsaappclient.ui.ScreenRecordActivity;

/**
 * Opens the screen-record screen with a command in its "CommandType" extra ("home",
 * "home&StorageNotEnough", ...), which ScreenRecordActivity acts on.
 */
public final class Checks {
    public final Context context;
    public final String command;

    private Checks(Context context, String command) {
        this.context = context;
        this.command = command;
    }

    public static Checks of(Context context, String command) {
        return new Checks(context, command);
    }

    public static Checks make(Context context, String command) {
        return new Checks(context, command);
    }

    /** The intent that opens ScreenRecordActivity with the command. */
    public Intent intent() {
        Intent intent = new Intent(context, ScreenRecordActivity.class);
        intent.putExtra("CommandType", command);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public void run() {
        context.startActivity(intent());
    }

    public void show() {
        run();
    }
}
