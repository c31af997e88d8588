/*
 * Holds the views of one transfer-progress row: name, counts, type icon, progress bar, finish icon
 * and finish message. Each view is looked up once when the holder is built, so the adapter can
 * write to these fields on every bind without searching the view tree again.
 */
package app.transfer.album;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class TransferProgressViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView countText;
    public final ImageView iconImage;
    public final ProgressBar progressBar;
    public final ImageView finishIcon;
    public final TextView finishText;

    /**
     * The inflated row layout must contain all six ids; each field is final and assigned exactly
     * once here.
     */
    public TransferProgressViewHolder(View view) {
        super(view);
        this.nameText = (TextView) view.findViewById(2131297077);
        this.countText = (TextView) view.findViewById(2131297076);
        this.iconImage = (ImageView) view.findViewById(2131296635);
        this.progressBar = (ProgressBar) view.findViewById(2131296819);
        this.finishIcon = (ImageView) view.findViewById(2131296655);
        this.finishText = (TextView) view.findViewById(2131297061);
    }
}
