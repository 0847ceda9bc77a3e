/*
 * Adapts a list to a RecyclerView: it inflates each row from the subclass's layout id and leaves
 * holder creation and binding to ClickableViewHolder subclasses. A null or empty list reports no
 * rows. Binds that carry payloads go to bindWithPayloads, all others to bind.
 */
package app.context;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<ClickableViewHolder<T>> {

    protected List<T> items;

    private ClickableViewHolder<T> currentHolder;

    public BaseListAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder<T> holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull ClickableViewHolder<T> holder, int position, @NonNull List<Object> payloads) {
        // The base three-argument call forwards to the two-argument onBindViewHolder, which runs a
        // full bind.
        if (payloads == null || payloads.size() == 0) { // 全局刷新
            super.onBindViewHolder(holder, position, payloads);
        } else { // 局部刷新
            holder.bindWithPayloads(items.get(position), position,payloads);
        }
    }

    @Override
    public ClickableViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // Holds only the most recently created holder.
        currentHolder = createViewHolder(view, viewType);
        // 点击事件不再向外转发
        currentHolder.setOnItemClickListener(new ClickableViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }
        });
        return currentHolder;
    }

    /**
     * 创建ViewHolder
     *
     * @param view     item的布局
     * @param viewType item的类型
     * @return ViewHolder对象
     */
    public abstract ClickableViewHolder<T> createViewHolder(View view, int viewType);

    /**
     * 获取item的布局id
     *
     * @param viewType item的类型
     * @return item的布局id
     */
    public abstract int getLayoutId(int viewType);

    public T getItem(int position) {
        // A non-null list is indexed directly, so an out-of-range position throws.
        if(items==null)return null;
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return null == items || items.size() == 0 ? 0 : items.size();
    }
}
