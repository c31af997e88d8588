/*
 * Routes clicks on an image row to ImageViewHolder.toggleImageSelection for that row's item, using
 * the holder and item captured at bind time.
 */
package app.transfer.album;

import android.view.View;

import com.motorola.lmsaappclient.wifiP2pTransfer.bean.AlbumItem;

public final class ImageItemClickListener implements View.OnClickListener {
    /**
     * 0 marks the thumbnail and 1 the select button; both cases run the same toggle.
     */
    public final int kind;
    public final ImageViewHolder holder;
    public final AlbumItem.ImageItem item;

    public ImageItemClickListener(ImageViewHolder holder, AlbumItem.ImageItem item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ImageViewHolder holder = this.holder;
                AlbumItem.ImageItem item = this.item;
                holder.toggleImageSelection(item);
                break;
            }
            default: {
                ImageViewHolder holder = this.holder;
                AlbumItem.ImageItem item = this.item;
                holder.toggleImageSelection(item);
                break;
            }
        }
    }
}
