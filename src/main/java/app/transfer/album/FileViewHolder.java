/*
 * Caches the views of one file row (type icon, selection button, name and size) together with the
 * owning ChooseItemAdapter. Bind code reaches the adapter's view model through this holder.
 */
package app.transfer.album;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView sizeText;
    public final ChooseItemAdapter adapter;
    /**
     * Its selected state marks the file as chosen, and its click listener is replaced on each full
     * bind.
     */
    public final ImageButton checkBox;
    public final ImageView icon;

    public FileViewHolder(ChooseItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.icon = (ImageView) view.findViewById(2131296640);
        this.checkBox = (ImageButton) view.findViewById(2131296372);
        this.nameText = (TextView) view.findViewById(2131297062);
        this.sizeText = (TextView) view.findViewById(2131297065);
    }
}
