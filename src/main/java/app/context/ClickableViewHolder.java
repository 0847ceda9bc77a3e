package app.context;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Base holder whose whole item view is clickable and forwards clicks to an optional listener.
 */
public abstract class ClickableViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * 点击事件监听器
     */
    protected OnItemClickListener clickListener = null;

    protected final String TAG = getClass().getSimpleName();

    public ClickableViewHolder(View itemView) {
        super(itemView);
        // The holder itself handles clicks on the entire item view, not on child views.
        itemView.setOnClickListener(this);

        // Applies AutoUtils sizing once, when the holder is created, rather than on every bind.
        AutoUtils.autoSize(itemView);
    }

    /**
     * 绑定数据
     *
     * @param t        数据
     * @param position 位置
     */
    public abstract void bind(T t, int position);

    /**
     * 绑定数据（局部刷新）
     *
     * @param t        数据
     * @param position 位置
     * @param payloads 局部刷新
     */
    public void bindWithPayloads(T t, int position, List<Object> payloads) {
    }

    /**
     * 设置item的监听事件的回调
     *
     * @param listener 监听事件的回调
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are silently ignored.
        if (null != clickListener) {
            clickListener.onItemClick(v, getPosition());
        }
    }

    public interface OnItemClickListener {

        /**
         * 点击事件
         *
         * @param view     item的布局
         * @param position item的位置
         */
        void onItemClick(View view, int position);
    }

}
