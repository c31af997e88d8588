/*
 * Holds a hardware row's title TextView and icon ImageView, found once by id in the inflated view
 * so HardwareItemAdapter can set them on every bind without new lookups.
 */
package app.hardware.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.motorola.lmsaappclient.R;

public final class HardwareItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;

    public HardwareItemViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.item_title);
        this.iconView = (ImageView) view.findViewById(R.id.item_icon);
    }
}
