package alertbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of R.layout.dialog_alert (title, content, and a horizontal and a vertical row of two buttons). */
public final class DialogAlertBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clHorizontalBtns;
    public final ConstraintLayout clVerticalBtns;
    public final AppCompatButton tvButton1No;
    public final AppCompatButton tvButton1Yes;
    public final AppCompatButton tvButton2No;
    public final AppCompatButton tvButton2Yes;
    public final TextView tvContent;
    public final TextView tvTitle;

    public DialogAlertBinding(ConstraintLayout rootView, ConstraintLayout clHorizontalBtns, ConstraintLayout clVerticalBtns,
                              AppCompatButton tvButton1No, AppCompatButton tvButton1Yes, AppCompatButton tvButton2No,
                              AppCompatButton tvButton2Yes, TextView tvContent, TextView tvTitle) {
        this.rootView = rootView;
        this.clHorizontalBtns = clHorizontalBtns;
        this.clVerticalBtns = clVerticalBtns;
        this.tvButton1No = tvButton1No;
        this.tvButton1Yes = tvButton1Yes;
        this.tvButton2No = tvButton2No;
        this.tvButton2Yes = tvButton2Yes;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
