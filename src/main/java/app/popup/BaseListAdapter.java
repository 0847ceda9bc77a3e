/*
 * RecyclerView adapter base that holds a list, inflates one subclass-chosen layout per row and
 * passes row clicks to a single listener by position. A null list counts as empty, and subclasses
 * fill each row in bindItemView.
 */
package app.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.ItemViewHolder> {

    private List<T> items;
    private OnItemClickListener itemClickListener;

    public BaseListAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks. The position passed is the one this row was bound with.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(position);
        });
        bindItemView(holder, position);
    }

    protected abstract void bindItemView(ItemViewHolder ItemViewHolder, int position);

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
    }

    protected abstract int getItemLayoutId();

    public T getItem(int position) {
        // Returns null only when the list itself is null; an out-of-range position still throws
        // from List.get.
        return items == null ? null : items.get(position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Swaps the list reference and redraws every row. The list passed in is stored as is, so later
     * changes to it need another notify.
     */
    public void replaceItems(List<T> items) {
        this.items = items;
        //noinspection AndroidLintNotifyDataSetChanged
        notifyDataSetChanged();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

}
