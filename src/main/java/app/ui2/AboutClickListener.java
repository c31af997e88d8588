/*
 * Click handler for the about screen whose action is chosen by type: 0 triggers the activity's
 * back handling, and any other value opens EULAActivity.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import com.motorola.lmsaappclient.ui.EULAActivity;
import com.motorola.lmsaappclient.ui.NewAboutActivity;

import v3.h_2;

public final class AboutClickListener implements View.OnClickListener {

    public final NewAboutActivity activity;

    /**
     * Only 0 differs; case 1 and the default branch run identical code.
     */
    public final int type;

    public AboutClickListener(NewAboutActivity newAboutActivity, int type) {
        this.type = type;
        this.activity = newAboutActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = NewAboutActivity.flags;
                NewAboutActivity newAboutActivity = this.activity;
                h_2.e(newAboutActivity, "this$0");
                newAboutActivity.onBackPressed();
                break;
            case 1:
                int i2 = NewAboutActivity.flags;
                NewAboutActivity newAboutActivity2 = this.activity;
                h_2.e(newAboutActivity2, "this$0");
                newAboutActivity2.startActivity(new Intent(newAboutActivity2, EULAActivity.class));
                break;
            default:
                int i3 = NewAboutActivity.flags;
                NewAboutActivity newAboutActivity3 = this.activity;
                h_2.e(newAboutActivity3, "this$0");
                newAboutActivity3.startActivity(new Intent(newAboutActivity3, EULAActivity.class));
                break;
        }
    }
}
