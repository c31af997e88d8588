/*
 * Binds a list of FlashFolderItem entries to hardware rows, using each item's id as a key into
 * PreferenceStore.prefs. An empty stored string means no result, so the row shows the default icon
 * and lastTestTime is cleared. Otherwise the string's first digit picks the icon, and the number
 * from index 2 on is formatted as the test time. resetItems clears every stored string, sets each
 * status to 3, then notifies the adapter so each row rebinds to the default state.
 */
package app.hardware.list;

import app.contact.Logger2;
import app.contact.SystemUtil;

import prefs.PreferenceStore;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.R;
import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import model.FlashFolderItem;

import kotlin.jvm.internal.Intrinsics;

public final class HardwareItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Resources resources;
    public final String logTag = "HardwareItemAdapter";
    /**
     * Held as passed in; binding and resetItems write into these items' fields.
     */
    public final List items;

    public HardwareItemAdapter(List list, Resources resources) {
        super();
        this.resources = resources;
        Intrinsics.checkNotNullParameter(list, "data");
        this.items = list;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int i) {
        HardwareItemViewHolder hardwareItemViewHolder = (HardwareItemViewHolder) itemHolder;
        // A missing key reads as an empty string, the same as a cleared result.
        String stored = PreferenceStore.prefs.getString(((FlashFolderItem) this.items.get(i)).id, "");
        List list = this.items;
        String titleName = ((FlashFolderItem) list.get(i)).titleName;
        Logger2.log("TAG", "getStringByName: " + titleName);
        // The title is looked up by name as a string resource in the app package. An empty name
        // sets null text. A name with no matching resource gives identifier 0, which getString
        // rejects with Resources.NotFoundException.
        String string = TextUtils.isEmpty(titleName) ? null : LmsaApplication.instance.getResources().getString(LmsaApplication.instance.getResources().getIdentifier(titleName, "string", LmsaApplication.instance.getPackageName()));
        TextView textView = hardwareItemViewHolder.titleView;
        textView.setText(string);
        if (stored.equals("")) {
            ((FlashFolderItem) list.get(i)).lastTestTime = "";
            hardwareItemViewHolder.iconView.setImageDrawable(SystemUtil.getDrawableByName(((FlashFolderItem) list.get(i)).defaultIcon));
        } else {
            // First char is the state, epoch millis start at index 2
            String substring = stored.substring(2, stored.length());
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            // A stored value such as 1x5000 yields state 1 and 5000 milliseconds since the epoch;
            // non-digits after index 1 make parseLong throw NumberFormatException.
            long parseLong = Long.parseLong(substring);
            Date date = new Date(parseLong);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy, hh:mm:ss a");
            ((FlashFolderItem) list.get(i)).lastTestTime = simpleDateFormat.format(date);
            Logger2.log(this.logTag, "onBindViewHolder: " + ((FlashFolderItem) list.get(i)).id + " ---->" + stored + "  --->" + simpleDateFormat.format(date));
            ImageView imageView = hardwareItemViewHolder.iconView;
            // State 0 shows defaultIcon, 1 shows stateOneIcon and 2 shows stateTwoIcon; any other
            // digit leaves the drawable the recycled row already had.
            int parseInt = Integer.parseInt(String.valueOf(stored.charAt(0)));
            if (parseInt != 0) {
                if (parseInt == 1) {
                    imageView.setImageDrawable(SystemUtil.getDrawableByName(((FlashFolderItem) list.get(i)).stateOneIcon));
                } else if (parseInt == 2) {
                    imageView.setImageDrawable(SystemUtil.getDrawableByName(((FlashFolderItem) list.get(i)).stateTwoIcon));
                }
            } else {
                imageView.setImageDrawable(SystemUtil.getDrawableByName(((FlashFolderItem) list.get(i)).defaultIcon));
            }
        }
        // Each item must implement View.OnClickListener, since it is cast and set as the row's
        // click handler.
        hardwareItemViewHolder.itemView.setOnClickListener((View.OnClickListener) list.get(i));
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Rescales the resources' density against a 720-unit base width before inflating, so the
        // row's dimensions use the adjusted density.
        AutoSizeCompat.autoConvertDensity(this.resources, 720.0f, true);
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hardware_view, null);
        // Measuring with unspecified specs only yields a height for the log line.
        inflate.measure(0, 0);
        Logger2.log(this.logTag, BackupUtils.appendInt(inflate.getMeasuredHeight(), "onCreateViewHolder: "));
        return new HardwareItemViewHolder(inflate);
    }

    public final void resetItems() {
        List list = this.items;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            FlashFolderItem flashFolderItem = (FlashFolderItem) it.next();
            flashFolderItem.status = 3;
            PreferenceStore.prefs.edit().putString(flashFolderItem.id, "").apply();
        }
        notifyDataSetChanged();
    }
}
