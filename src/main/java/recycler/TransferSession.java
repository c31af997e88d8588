package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common base of the app's list adapters (transfer screens, hardware list): a RecyclerView adapter
 * over plain RecyclerView.ViewHolder rows, so one adapter can mix several holder types.
 */
public abstract class TransferSession extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
