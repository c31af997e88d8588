/*
 * Holds the name text and clickable container of one device row; both are looked up once, when the
 * holder is created, so DeviceFindAdapter can bind without searching the view tree again.
 */
package app.transfer.album;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final LinearLayout container;


    public DeviceViewHolder(View view) {
        super(view);
        this.nameText = (TextView) view.findViewById(2131296472);
        this.container = (LinearLayout) view.findViewById(2131296436);
        ImageView iconView = (ImageView) view.findViewById(2131296593);
    }
}
