/*
 * Routes clicks on a video row to VideoViewHolder.toggleVideoSelection for that row's item, using
 * the holder and item captured at bind time.
 */
package app.transfer.album;

import android.view.View;

import com.motorola.lmsaappclient.wifiP2pTransfer.bean.AlbumItem;

public final class VideoItemClickListener implements View.OnClickListener {
    /**
     * 0 marks the thumbnail and 1 the select button; both cases run the same toggle.
     */
    public final int kind;
    public final VideoViewHolder holder;
    public final AlbumItem.VideoItem item;

    public VideoItemClickListener(VideoViewHolder holder, AlbumItem.VideoItem item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                VideoViewHolder holder = this.holder;
                AlbumItem.VideoItem item = this.item;
                holder.toggleVideoSelection(item);
                break;
            }
            default: {
                VideoViewHolder holder = this.holder;
                AlbumItem.VideoItem item = this.item;
                holder.toggleVideoSelection(item);
                break;
            }
        }
    }
}
