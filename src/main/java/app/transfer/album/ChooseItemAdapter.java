/*
 * Backs a RecyclerView that lists album entries to choose for transfer: date title rows plus
 * image, music, video and file rows. getItemViewType maps each AlbumItem subclass to a view type
 * from 0 to 4, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * fills that holder. A row shows as selected when its item id is a key of the view model's
 * selectedFileMap; this class only reads that map and attaches click listeners that pass taps on
 * to the holders. A bind with payload 1 redraws only selection marks and title counts, so
 * thumbnails are not requested from Glide again.
 */
package app.transfer.album;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView;
import recycler.TransferSession;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.AlbumItem;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean;

import app.clicklisteners.MultiActionClickListener;
import app.connection2.TransferViewModel;
import app.contact.FileUtils;
import app.contact.Logger2;


import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class ChooseItemAdapter extends TransferSession {
    public final Function1 callback;
    public final Context context;
    /**
     * True only for the File and Music item types; when false, each bound title row has its
     * container background cleared.
     */
    public final boolean singleSelect;
    /**
     * Rows in display order; every element is cast to AlbumItem, so any other element type throws
     * ClassCastException in getItemViewType and in both bind methods.
     */
    public final List items;
    /**
     * Glide requests made through this manager follow the lifecycle of
     * DeviceConnectActivity.instance, not of the context passed in.
     */
    public final RequestManager glideManager;
    public final TransferViewModel viewModel;
    /**
     * Six dp in pixels, used as the corner radius for thumbnails; at density 3.0 this is about 18
     * px.
     */
    public final int thumbSize;
    /**
     * Target square size in pixels for image and video thumbnails, 150 dp against the application
     * context.
     */
    public final int imageSize;
    /**
     * Positions are added on each full bind and removed when a holder detaches; insertion order is
     * kept.
     */
    public final LinkedHashSet selectedIds;
    public final String logTag;
    /**
     * Center-crops first and then rounds the corners with the thumbSize radius; it is shared by
     * every image row.
     */
    public final MultiTransformation transformation;

    /**
     * DeviceConnectActivity.instance must be set before construction: requireNonNull throws
     * NullPointerException otherwise, because both the Glide manager and the dp conversion use it.
     */
    public ChooseItemAdapter(List data, TransferViewModel viewModel, TransferItemChooseBean.Type itemType, Context context, Function1 callback) {
        this.items = data;
        this.viewModel = viewModel;
        this.context = context;
        this.callback = callback;
        DeviceConnectActivity activity = DeviceConnectActivity.instance;
        Objects.requireNonNull(activity);
        RequestManager requestManager = Glide.with(activity);
        this.glideManager = requestManager;
        this.thumbSize = AutoSizeUtils.dp2px(Objects.requireNonNull(DeviceConnectActivity.instance), 6.0f);
        this.imageSize = AutoSizeUtils.dp2px(LmsaApplication.instance, 150.0f);
        this.selectedIds = new LinkedHashSet();
        this.logTag = "ChooseItemAdapter";
        this.transformation = new MultiTransformation(new CenterCrop(), new RoundedCorners(this.thumbSize));
        boolean haveChoose = itemType == TransferItemChooseBean.Type.File || itemType == TransferItemChooseBean.Type.Music;
        this.singleSelect = haveChoose;
    }

    /**
     * TitleItem gives 0, ImageItem 1, MusicItem 2, VideoItem 3 and FileItem 4; these numbers must
     * match the cases in onCreateViewHolder. Any other AlbumItem falls back to 0 and gets a title
     * holder, which no bind branch fills.
     */
    @Override
    public int getItemViewType(int pos) {
        AlbumItem item = (AlbumItem) items.get(pos);
        int viewType;
        if (item instanceof AlbumItem.TitleItem) {
            viewType = 0;
        } else if (item instanceof AlbumItem.ImageItem) {
            viewType = 1;
        } else if (item instanceof AlbumItem.MusicItem) {
            viewType = 2;
        } else if (item instanceof AlbumItem.VideoItem) {
            viewType = 3;
        } else if (item instanceof AlbumItem.FileItem) {
            viewType = 4;
        } else {
            viewType = 0;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Full bind: records the position, then fills every view of the row for its AlbumItem subclass
     * and attaches fresh click listeners that capture this holder and item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        boolean selected;
        selectedIds.add(pos);
        AlbumItem item = (AlbumItem) items.get(pos);

        if (item instanceof AlbumItem.TitleItem) {
            final TitleViewHolder titleHolder = (TitleViewHolder) holder;
            AlbumItem.TitleItem titleItem = (AlbumItem.TitleItem) item;
            if (!titleHolder.adapter.singleSelect) {
                titleHolder.container.setBackground(null);
            }
            // The select-all label switches between two string resources depending on whether the
            // title's group is fully selected.
            if (titleItem.isSelectAll()) {
                titleHolder.selectAllText.setText(titleHolder.adapter.context.getString(2131951714));
            } else {
                titleHolder.selectAllText.setText(titleHolder.adapter.context.getString(2131951715));
            }
            // For date text D with 3 of 10 items selected, the row reads "D  (3/10)", with two
            // spaces before the parenthesis.
            String titleText = titleItem.getDate() + "  (" + titleItem.getSelectCount() + "/" + titleItem.getItemCount() + ")";
            titleHolder.dateText.setText(titleText);
            // Tapping the select-all label is handled by ChooseClickListener, which receives the
            // adapter, this title item and its holder.
            titleHolder.selectAllText.setOnClickListener(new ChooseClickListener(titleHolder.adapter, titleItem, titleHolder, 0));
        } else if (item instanceof AlbumItem.ImageItem) {
            // The image is loaded at imageSize by imageSize and the transformed result is cached
            // on disk. A 30 percent thumbnail shows first, and the same drawable serves as
            // placeholder and error image.
            final ImageViewHolder imageHolder = (ImageViewHolder) holder;
            AlbumItem.ImageItem imageItem = (AlbumItem.ImageItem) item;
            ((RequestBuilder) imageHolder.adapter.glideManager.load(imageItem.getUri())
                    .override(imageHolder.adapter.imageSize, imageHolder.adapter.imageSize)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .thumbnail(0.3f)
                    .placeholder(2131231122)
                    .transform(imageHolder.adapter.transformation)
                    .error(2131231122))
                    .into(imageHolder.thumbnail);

            // Linear scan over the map keys: the row is selected when any key equals the item id
            // under Objects.equals. An empty map leaves it unselected.
            selected = false;
            HashMap selectedFileMap = imageHolder.adapter.viewModel.selectedFileMap;
            if (!selectedFileMap.isEmpty()) {
                Iterator iterator = selectedFileMap.entrySet().iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        if (Objects.equals(((Map.Entry) iterator.next()).getKey(), imageItem.getId())) {
                            selected = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }

            imageHolder.selectButton.setSelected(selected);
            // Both the thumbnail (kind 0) and the select button (kind 1) toggle this image's
            // selection through the holder.
            imageHolder.thumbnail.setOnClickListener(new ImageItemClickListener(imageHolder, imageItem, 0));
            imageHolder.selectButton.setOnClickListener(new ImageItemClickListener(imageHolder, imageItem, 1));
        } else if (item instanceof AlbumItem.MusicItem) {
            MusicViewHolder musicHolder = (MusicViewHolder) holder;
            final AlbumItem.MusicItem musicItem = (AlbumItem.MusicItem) item;
            musicHolder.titleText.setText(musicItem.getMusicName());
            String sizeText = FileUtils.formatSize(2, musicItem.getSize());
            musicHolder.sizeText.setText(sizeText);
            // Same key scan as for image rows, this time against the music item's id.
            selected = false;
            HashMap selectedFileMap = musicHolder.adapter.viewModel.selectedFileMap;
            if (!selectedFileMap.isEmpty()) {
                Iterator iterator = selectedFileMap.entrySet().iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        if (Objects.equals(((Map.Entry) iterator.next()).getKey(), musicItem.getId())) {
                            selected = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            musicHolder.checkBox.setSelected(selected);
            // MultiActionClickListener receives action code 3 for music rows; file rows pass 2.
            musicHolder.checkBox.setOnClickListener(new MultiActionClickListener(musicHolder, 3, musicItem));
        } else if (item instanceof AlbumItem.VideoItem) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            AlbumItem.VideoItem videoItem = (AlbumItem.VideoItem) item;
            RequestManager requestManager = videoHolder.adapter.glideManager;
            ((RequestBuilder) ((RequestBuilder) requestManager.setDefaultRequestOptions(new RequestOptions().frame(0L).override(videoHolder.adapter.imageSize, videoHolder.adapter.imageSize).transform(new CenterCrop(), new RoundedCorners(videoHolder.adapter.thumbSize))).load(videoItem.getUri()).placeholder(2131231170)).error(2131231170)).thumbnail(0.3f).into(videoHolder.thumbnail);
            // The title view of a video row shows the video's length rather than its name.
            videoHolder.titleView.setText(videoItem.getVideoLength());

            selected = false;
            HashMap selectedFileMap = videoHolder.adapter.viewModel.selectedFileMap;
            if (!selectedFileMap.isEmpty()) {
                Iterator iterator = selectedFileMap.entrySet().iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        if (Objects.equals(((Map.Entry) iterator.next()).getKey(), videoItem.getId())) {
                            selected = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }

            videoHolder.selectButton.setSelected(selected);
            // As with images, tapping either the thumbnail or the select button toggles this
            // video's selection.
            videoHolder.thumbnail.setOnClickListener(new VideoItemClickListener(videoHolder, videoItem, 0));
            videoHolder.selectButton.setOnClickListener(new VideoItemClickListener(videoHolder, videoItem, 1));
        } else if (item instanceof AlbumItem.FileItem) {
            FileViewHolder fileHolder = (FileViewHolder) holder;
            AlbumItem.FileItem fileItem = (AlbumItem.FileItem) item;
            fileHolder.sizeText.setText(FileUtils.formatSize(2, fileItem.getSize()));
            fileHolder.nameText.setText(fileItem.getFileName());
            Map typeIcons = FileUtils.mimeIcons;
            String fileName = fileItem.getFileName();
            String mimeType = "*/*";
            int lastIndexOf = fileName.lastIndexOf(".");
            if (lastIndexOf >= 0) {
                // The extension keeps its dot and is lower-cased: "notes.backup.PDF" yields
                // ".pdf". It is then compared with the first column of FileUtils.mimeTypes.
                String substring = fileName.substring(lastIndexOf, fileName.length());
                String lowerCase = substring.toLowerCase();

                // map the extension to a MIME type, the last matching entry wins
                if (!"".equals(lowerCase)) {
                    int i = 0;
                    while (true) {
                        if (i >= FileUtils.mimeTypes.length) {
                            break;
                        }
                        if (lowerCase.equals(FileUtils.mimeTypes[i][0])) {
                            mimeType = FileUtils.mimeTypes[i][1];
                        }
                        i++;
                    }
                }
            }


            // A MIME type with no entry in mimeIcons falls back to a fixed default drawable.
            Integer iconRes = (Integer) typeIcons.get(mimeType);
            if (iconRes != null) {
                fileHolder.icon.setImageResource(iconRes.intValue());
            } else {
                fileHolder.icon.setImageResource(2131231152);
            }

            // Same key scan as for the other rows, this time against the file item's id.
            selected = false;
            HashMap selectedFileMap = fileHolder.adapter.viewModel.selectedFileMap;
            if (!selectedFileMap.isEmpty()) {
                Iterator iterator = selectedFileMap.entrySet().iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        if (Objects.equals(((Map.Entry) iterator.next()).getKey(), fileItem.getId())) {
                            selected = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }

            fileHolder.checkBox.setSelected(selected);
            fileHolder.checkBox.setOnClickListener(new MultiActionClickListener(fileHolder, 2, fileItem));
        }

    }

    /**
     * Partial bind: when the first payload equals 1, it refreshes only the title label and counts
     * or a row's selection mark, and keeps thumbnails, text and listeners. With no payloads it
     * runs the full bind. A non-empty list whose first payload is not 1 changes nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos, List payloads) {
        boolean selected;
        Logger2.log(logTag, "onBindViewHolder: " + pos);
        if (payloads.size() > 0) {
            // payload 1 refreshes only the selection state and the title counts
            if (Objects.equals(payloads.get(0), 1)) {
                // Only the first payload is checked; later payloads in the same list are ignored.
                AlbumItem item = (AlbumItem) items.get(pos);
                if (item instanceof AlbumItem.TitleItem) {
                    TitleViewHolder titleHolder = (TitleViewHolder) holder;
                    AlbumItem.TitleItem titleItem = (AlbumItem.TitleItem) item;
                    if (titleItem.isSelectAll()) {
                        titleHolder.selectAllText.setText(titleHolder.adapter.context.getString(2131951714));
                    } else {
                        titleHolder.selectAllText.setText(titleHolder.adapter.context.getString(2131951715));
                    }
                    String titleText = titleItem.getDate() + "  (" + titleItem.getSelectCount() + "/" + titleItem.getItemCount() + ")";
                    titleHolder.dateText.setText(titleText);
                } else if (item instanceof AlbumItem.ImageItem) {
                    ImageViewHolder imageHolder = (ImageViewHolder) holder;
                    AlbumItem.ImageItem imageItem = (AlbumItem.ImageItem) item;
                    selected = false;
                    HashMap selectedFileMap = imageHolder.adapter.viewModel.selectedFileMap;
                    if (!selectedFileMap.isEmpty()) {
                        Iterator iterator = selectedFileMap.entrySet().iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                if (Objects.equals(((Map.Entry) iterator.next()).getKey(), imageItem.getId())) {
                                    selected = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    imageHolder.selectButton.setSelected(selected);
                } else if (item instanceof AlbumItem.MusicItem) {
                    MusicViewHolder musicHolder = (MusicViewHolder) holder;
                    AlbumItem.MusicItem musicItem = (AlbumItem.MusicItem) item;
                    selected = false;
                    HashMap selectedFileMap = musicHolder.adapter.viewModel.selectedFileMap;
                    if (!selectedFileMap.isEmpty()) {
                        Iterator iterator = selectedFileMap.entrySet().iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                if (Objects.equals(((Map.Entry) iterator.next()).getKey(), musicItem.getId())) {
                                    selected = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    musicHolder.checkBox.setSelected(selected);
                } else if (item instanceof AlbumItem.VideoItem) {
                    VideoViewHolder videoHolder = (VideoViewHolder) holder;
                    AlbumItem.VideoItem videoItem = (AlbumItem.VideoItem) item;
                    selected = false;
                    HashMap selectedFileMap = videoHolder.adapter.viewModel.selectedFileMap;
                    if (!selectedFileMap.isEmpty()) {
                        Iterator iterator = selectedFileMap.entrySet().iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                if (Objects.equals(((Map.Entry) iterator.next()).getKey(), videoItem.getId())) {
                                    selected = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    videoHolder.selectButton.setSelected(selected);
                } else if (item instanceof AlbumItem.FileItem) {
                    FileViewHolder fileHolder = (FileViewHolder) holder;
                    AlbumItem.FileItem fileItem = (AlbumItem.FileItem) item;
                    selected = false;
                    HashMap selectedFileMap = fileHolder.adapter.viewModel.selectedFileMap;
                    if (!selectedFileMap.isEmpty()) {
                        Iterator iterator = selectedFileMap.entrySet().iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                if (Objects.equals(((Map.Entry) iterator.next()).getKey(), fileItem.getId())) {
                                    selected = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    fileHolder.checkBox.setSelected(selected);
                } else {
                    // An item of no known subclass gets the full bind.
                    onBindViewHolder(holder, pos);
                }
            }
        } else {
            onBindViewHolder(holder, pos);
        }
    }

    /**
     * The title layout is inflated on every call but is passed only to TitleViewHolder for type 0.
     * Each other type inflates its own layout, and an unknown type gets an image row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        View view2 = LayoutInflater.from(parent.getContext()).inflate(2131492983, parent, false);
        switch (viewType) {
            case 0: {
                return new TitleViewHolder(this, view2);
            }
            case 1: {
                view = LayoutInflater.from(parent.getContext()).inflate(2131492981, parent, false);
                return new ImageViewHolder(this, view);
            }
            case 2: {
                view = LayoutInflater.from(parent.getContext()).inflate(2131492980, parent, false);
                return new MusicViewHolder(this, view);
            }
            case 3: {
                view = LayoutInflater.from(parent.getContext()).inflate(2131492982, parent, false);
                return new VideoViewHolder(this, view);
            }
            case 4: {
                view = LayoutInflater.from(parent.getContext()).inflate(2131492979, parent, false);
                return new FileViewHolder(this, view);
            }
            default: {
                view = LayoutInflater.from(parent.getContext()).inflate(2131492981, parent, false);
                return new ImageViewHolder(this, view);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Set positions = this.selectedIds;
        // the holder's position in this adapter, -1 when it is not bound to it
        int position = holder.getBindingAdapterPosition();
        // remove takes the boxed position, so a -1 from an unbound holder matches no entry, since
        // binds add only real positions.
        positions.remove(position);
    }
}
