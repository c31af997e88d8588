/*
 * Renders one row per transfer item in one of two modes, chosen by the finished flag. While a
 * transfer runs, each row shows processed-over-total counts and a progress bar, and a payload of 1
 * refreshes only those two views. Once finished, the finish icon replaces the bar. Rows that fully
 * succeeded switch to alternate colors and a low-saturation icon. Other rows get a colored
 * message: waiting and failed counts for most types, and only a waiting count for Contact, Message
 * and CallLog rows.
 */
package app.transfer.album;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ui.TextSpanUtils;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemBean;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean;

import app.contact.Logger2;
import app.contact.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public final class TransferProgressAdapter extends RecyclerView.Adapter<TransferProgressViewHolder> {
    /**
     * Rows are read by index straight from this list, so its size is the item count and a bind
     * reads the item's counts as they are at that moment.
     */
    public final List<TransferItemBean> data;
    /**
     * Chooses the layout of every row. It is only read here, so changing it affects rows bound
     * after the change, not rows already on screen.
     */
    public boolean finished;
    /**
     * Used only for the text colors of rows whose transfer fully succeeded.
     */
    public final Resources resources;
    public final String tag = "TransferProgressAdapter";

    /**
     * The caller's list is kept by reference, not copied. Changes the caller makes to it appear
     * after the adapter is notified.
     */
    public TransferProgressAdapter(ArrayList arrayList, Resources resources) {
        this.data = arrayList;
        this.resources = resources;
    }

    @Override
    public final int getItemCount() {
        return this.data.size();
    }

    @Override
    public final void onBindViewHolder(TransferProgressViewHolder baseViewHolder, int i) {
        TransferProgressViewHolder transferProgressViewHolder = (TransferProgressViewHolder) baseViewHolder;
        TransferItemChooseBean.Companion companion = TransferItemChooseBean.Companion;
        // The item type is a key into the image map. The name found there is resolved to a
        // drawable, and the name map supplies the label on the next lines.
        transferProgressViewHolder.iconImage.setImageDrawable(SystemUtil.getDrawableByName(companion.getImageMap().get(this.data.get(i).getType())));
        TextView textView = transferProgressViewHolder.nameText;
        textView.setText((CharSequence) companion.getNameMap().get(this.data.get(i).getType()));
        if (this.finished) {
            // Visibility 8 is View.GONE and 0 is View.VISIBLE, so in finished mode the finish icon
            // takes the place of the progress bar.
            transferProgressViewHolder.progressBar.setVisibility(8);
            transferProgressViewHolder.finishIcon.setVisibility(0);
            // Only these three types skip the waiting/failed breakdown; every other type takes
            // this branch.
            if (this.data.get(i).getType() != TransferItemChooseBean.Type.Contact && this.data.get(i).getType() != TransferItemChooseBean.Type.Message && this.data.get(i).getType() != TransferItemChooseBean.Type.CallLog) {
                // The count shows successes over total, so a row with 8 of 10 succeeded reads
                // "(8/10)".
                transferProgressViewHolder.countText.setText("(" + this.data.get(i).getTransferSuccessCount() + '/' + this.data.get(i).getTransferCount() + ')');
                // A fully successful row hides the message, recolors its texts, changes the finish
                // icon and returns early, so none of the message building below runs.
                if (this.data.get(i).getTransferSuccessCount() == this.data.get(i).getTransferCount()) {
                    transferProgressViewHolder.finishText.setVisibility(8);
                    transferProgressViewHolder.nameText.setTextColor(this.resources.getColor(2131100641, null));
                    transferProgressViewHolder.countText.setTextColor(this.resources.getColor(2131100640, null));
                    transferProgressViewHolder.finishIcon.setBackgroundResource(2131231062);
                    transferProgressViewHolder.iconImage.setImageDrawable(SystemUtil.getDrawableByName(companion.getImageMapLowSaturation().get(this.data.get(i).getType())));
                    return;
                }
                transferProgressViewHolder.finishText.setVisibility(0);
                // Worked example: with a total of 10, 6 successes and 3 failures, remaining is 4,
                // failed is 3 and waiting is 1.
                int remainingCount = this.data.get(i).getTransferCount() - this.data.get(i).getTransferSuccessCount();
                int transferFailedCount = this.data.get(i).getTransferFailedCount() - 0;
                int waitingCount = remainingCount - transferFailedCount;
                StringBuilder sb = new StringBuilder();
                CharSequence waitingPart;
                // The waiting text is added only when some items still wait; otherwise it is
                // empty, so the message may start directly with the failed part.
                if (waitingCount > 0) {
                    String string = LmsaApplication.instance.getString(2131951889, Integer.valueOf(waitingCount));
                    waitingPart = string;
                } else {
                    waitingPart = "";
                }
                sb.append(waitingPart);
                String failedPart = "";
                if (transferFailedCount > 0) {
                    StringBuilder sb2 = new StringBuilder();
                    String separator;
                    // The newline goes in only when both parts are present, so a failed-only
                    // message has no leading line break.
                    if (waitingCount > 0) {
                        separator = "\n";
                    } else {
                        separator = "";
                    }
                    sb2.append(separator);
                    sb2.append(LmsaApplication.instance.getString(2131951888, Integer.valueOf(transferFailedCount)));
                    failedPart = sb2.toString();
                }
                sb.append(failedPart);
                String finishMessage = sb.toString();
                Logger2.log(this.tag, "onBindViewHolder: " + finishMessage);
                // Example: if the waiting part is 9 characters long, the first span covers 0 to 9.
                // The second starts at 10, which skips the newline, and runs to the end of the
                // message.
                if (waitingCount > 0 && transferFailedCount > 0) {
                    // waiting part in gray, failed part (after the line break) in red
                    List spans = CollectionsKt.listOf(new Triple[]{new Triple(0, waitingPart.length(), Color.parseColor("#FFA2A1A3")), new Triple(waitingPart.length() + 1, finishMessage.length(), Color.parseColor("#FFFF4042"))});
                    transferProgressViewHolder.finishIcon.setBackgroundResource(2131231027);
                    TextSpanUtils.setColorSpans(transferProgressViewHolder.finishText, finishMessage, spans);
                } else if (waitingCount > 0) {
                    // With no failures the failed part is empty, so the whole message is the
                    // waiting part and one span covers it.
                    List spans = Logger2.listOf(new Triple(0, waitingPart.length(), Color.parseColor("#FFA2A1A3")));
                    transferProgressViewHolder.finishIcon.setBackgroundResource(2131231164);
                    TextSpanUtils.setColorSpans(transferProgressViewHolder.finishText, finishMessage, spans);
                } else {
                    // This branch is reached when failures exist and nothing waits. The failed
                    // part then has no separator, so its length equals the message length.
                    List spans = Logger2.listOf(new Triple(0, failedPart.length(), Color.parseColor("#FFFF4042")));
                    transferProgressViewHolder.finishIcon.setBackgroundResource(2131231027);
                    TextSpanUtils.setColorSpans(transferProgressViewHolder.finishText, finishMessage, spans);
                }
            } else {
                // For Contact, Message and CallLog rows, every item that did not succeed counts as
                // waiting; failures are not shown separately.
                transferProgressViewHolder.countText.setText("(" + this.data.get(i).getTransferSuccessCount() + '/' + this.data.get(i).getTransferCount() + ')');
                if (this.data.get(i).getTransferSuccessCount() == this.data.get(i).getTransferCount()) {
                    transferProgressViewHolder.finishText.setVisibility(8);
                    transferProgressViewHolder.nameText.setTextColor(this.resources.getColor(2131100641, null));
                    transferProgressViewHolder.countText.setTextColor(this.resources.getColor(2131100640, null));
                    transferProgressViewHolder.finishIcon.setBackgroundResource(2131231062);
                    transferProgressViewHolder.iconImage.setImageDrawable(SystemUtil.getDrawableByName(companion.getImageMapLowSaturation().get(this.data.get(i).getType())));
                    return;
                }
                transferProgressViewHolder.finishIcon.setBackgroundResource(2131231164);
                transferProgressViewHolder.finishText.setVisibility(0);
                // Example: a total of 50 with 47 successes gives a waiting count of 3, and the
                // whole text takes one span.
                String waitingMessage = LmsaApplication.instance.getString(2131951889, Integer.valueOf(this.data.get(i).getTransferCount() - this.data.get(i).getTransferSuccessCount()));
                TextSpanUtils.setColorSpans(transferProgressViewHolder.finishText, waitingMessage, Logger2.listOf(new Triple(0, waitingMessage.length(), Color.parseColor("#FFA2A1A3"))));
            }
        } else {
            TextView textView2 = transferProgressViewHolder.countText;
            StringBuilder countBuilder = new StringBuilder("(");
            // Failed items count as processed, so 4 successes and 1 failure out of 10 read
            // "(5/10)".
            countBuilder.append(this.data.get(i).getTransferFailedCount() + this.data.get(i).getTransferSuccessCount());
            countBuilder.append('/');
            countBuilder.append(this.data.get(i).getTransferCount());
            countBuilder.append(')');
            textView2.setText(countBuilder.toString());
            // The bar's maximum is the total and its progress is the same processed count, so the
            // example above fills half the bar.
            transferProgressViewHolder.progressBar.setMax(this.data.get(i).getTransferCount());
            transferProgressViewHolder.progressBar.setProgress(this.data.get(i).getTransferSuccessCount() + this.data.get(i).getTransferFailedCount());
        }
    }

    @Override
    public final void onBindViewHolder(TransferProgressViewHolder baseViewHolder, int i, List list) {
        TransferProgressViewHolder transferProgressViewHolder = (TransferProgressViewHolder) baseViewHolder;
        // An empty payload list means a full rebind. A first payload equal to 1 refreshes only the
        // counter and the bar, and any other payload leaves the row unchanged.
        if (list.isEmpty()) {
            onBindViewHolder(transferProgressViewHolder, i);
        } else if (Intrinsics.areEqual(list.get(0), 1)) {
            // payload 1: only the progress counters changed
            TextView textView = transferProgressViewHolder.countText;
            StringBuilder countBuilder = new StringBuilder("(");
            countBuilder.append(this.data.get(i).getTransferFailedCount() + this.data.get(i).getTransferSuccessCount());
            countBuilder.append('/');
            countBuilder.append(this.data.get(i).getTransferCount());
            countBuilder.append(')');
            textView.setText(countBuilder.toString());
            // The maximum is not set again here; it stays as the last full bind of this holder
            // left it.
            transferProgressViewHolder.progressBar.setProgress(this.data.get(i).getTransferSuccessCount() + this.data.get(i).getTransferFailedCount());
        }
    }

    @Override
    public final TransferProgressViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row its layout params, while
        // RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492986, viewGroup, false);
        return new TransferProgressViewHolder(inflate);
    }
}
