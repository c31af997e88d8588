/*
 * Holds the views of one selectable transfer-category row: icon, name, choose button, count text
 * and an extra button. Each view is found once in the constructor.
 */
package app.transfer.album;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public final class TransferVideoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconImage;
    public final TextView nameText;
    public final ImageButton chooseButton;
    public final TextView countText;
    public final ImageView longClickButton;
    /**
     * Unlike the view fields, this is rewritten on every bind with the adapter position the row
     * currently shows.
     */
    public int position;

    /**
     * The inflated layout must contain all five ids; each view field is assigned exactly once
     * here.
     */
    public TransferVideoViewHolder(View view) {
        super(view);
        this.iconImage = (ImageView) view.findViewById(2131296635);
        this.nameText = (TextView) view.findViewById(2131297075);
        this.chooseButton = (ImageButton) view.findViewById(2131296375);
        this.countText = (TextView) view.findViewById(2131297074);
        this.longClickButton = (ImageView) view.findViewById(2131296367);
    }
}
