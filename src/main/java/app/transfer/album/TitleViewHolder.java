/*
 * Caches the views of one date title row: the date and count text, the select-all label and the
 * container. It also keeps the owning ChooseItemAdapter, whose context and singleSelect flag the
 * bind code reads.
 */
package app.transfer.album;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final ChooseItemAdapter adapter;
    public final TextView dateText;
    public final TextView selectAllText;
    /**
     * Its background is cleared at bind time whenever the adapter's singleSelect is false.
     */
    public final ConstraintLayout container;


    public TitleViewHolder(ChooseItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.dateText = (TextView) view.findViewById(2131297056);
        this.selectAllText = (TextView) view.findViewById(2131297109);
        this.container = (ConstraintLayout) view.findViewById(2131296845);
    }
}
