/*
 * Caches the views of one music row (title, size text and selection button) with the owning
 * ChooseItemAdapter, through which bind code reads the shared selection map.
 */
package app.transfer.album;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public final class MusicViewHolder extends RecyclerView.ViewHolder {
    public final TextView sizeText;
    public final ChooseItemAdapter adapter;
    /**
     * Its selected state marks the track as chosen, and its click listener is replaced on each
     * full bind.
     */
    public final ImageButton checkBox;
    public final TextView titleText;

    public MusicViewHolder(ChooseItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleText = (TextView) view.findViewById(2131297085);
        this.checkBox = (ImageButton) view.findViewById(2131296372);
        this.sizeText = (TextView) view.findViewById(2131297086);
    }
}
