/*
 * Binds the rows of a multi-type list for editing groups. The holder's view type picks one of four
 * binders: a named group row with a drag handle, a pair count and delete, modify and add buttons;
 * an "all" row with a count and a hidden handle; an "add group" row; and a login-sync prompt. Taps
 * on registered child views go through the base adapter's child-click mechanism, so the receiver
 * tells them apart by view id. A partial refresh with payload 0 on a group row rewrites only its
 * title.
 */
package com.ixlatix.mvp.ui.adapter.market;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.R;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextFormatter;
import com.ixlatix.mvp.model.entity.market.EditGroupsItemEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import p1.ResourceHelper;

public class EditGroupsAdapter extends BaseMultiItemQuickAdapter<EditGroupsItemEntity, BaseViewHolder> {

    /**
     * Passes null as the initial data to the base adapter, and the protected constructor limits
     * creation to subclasses or this package.
     */
    protected EditGroupsAdapter() {
        super(null);
    }

    private void bindAddGroupItem(BaseViewHolder helper) {
        helper.setText(R.id.add_group_item_tv_title, ResourceStrings.getString("ob_collect_add_group"));
    }

    private void bindAllGroupItem(BaseViewHolder helper, EditGroupsItemEntity item) {
        helper.setText(R.id.group_item_tv_title, ResourceStrings.getString("ob_common_all"));
        // The "all" row uses the same title, handle and count ids as a group row but hides the
        // handle, and unlike bindGroupItem it attaches no touch, long-click or button listeners.
        helper.setVisible(R.id.ll_drag_handle, false);
        helper.setText(R.id.tv_group_item_symbols, TextFormatter.formatWithUnit(item.getCount(), ResourceStrings.getString("ob_edit_group_unit_trading_pairs")));
    }

    private void bindLoginSyncItem(BaseViewHolder helper) {
        LinearLayout linearLayout = helper.getView(R.id.ll_content);
        // Only top padding is set, at 90 converted through dp2px; the other three sides are forced
        // to 0.
        linearLayout.setPadding(0, ResourceHelper.dp2px(mContext, 90.0F), 0, 0);
        TextView textView = helper.getView(R.id.login_sync_item_tv_title);
        textView.setText(ResourceStrings.getString("ob_collect_login_snychronize_account"));
        textView.setTextColor(ResourceHelper.getAttrColor(mContext, R.attr.ob_color_white));
        // Passing null for the left, top and bottom slots clears any drawables there, leaving only
        // the white arrow at the end of the title.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceHelper.getDrawable(mContext, R.drawable.ic_arrow_right_filled_white), null);
        textView.setCompoundDrawablePadding(ResourceHelper.dp2px(mContext, 4.0F));
        // Registering the title as a child click lets the adapter's child-click listener receive
        // the login tap.
        helper.addOnClickListener(R.id.login_sync_item_tv_title);
    }

    /**
     * The suppression covers the drag handle's touch listener, which does not call performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindGroupItem(BaseViewHolder holder, EditGroupsItemEntity item) {
        AppCompatImageView appCompatImageView = holder.getView(R.id.ic_drag_handle);
        holder.setText(R.id.group_item_tv_title, item.getGroupName());
        // 设置拖拽图标的触摸监听器
        appCompatImageView.setOnTouchListener((view, event) -> onGroupTouch(holder, view, event));
        // 设置长按监听器
        holder.getView(R.id.fl_item_container).setOnLongClickListener(view -> onGroupLongClick(holder, view));
        // 设置交易对数量显示
        holder.setText(R.id.tv_group_item_symbols, TextFormatter.formatWithUnit(item.getCount(), ResourceStrings.getString("ob_edit_group_unit_trading_pairs")));
        // 添加点击事件监听
        holder.addOnClickListener(R.id.ib_delete);
        // The delete, modify and add buttons share the same child-click channel, so handlers must
        // switch on the clicked view id.
        holder.addOnClickListener(R.id.ib_modify);
        holder.addOnClickListener(R.id.ib_add);
    }

    /**
     * 拖拽图标触摸事件回调
     * 作用：接收拖拽图标的触摸事件。当前实现仅读取事件动作，尚未对事件进行任何处理。
     * 参数：
     * - holder: ViewHolder实例
     * - view: 触摸事件发生的View
     * - motionEvent: 包含触摸事件详情的MotionEvent对象
     * 返回值：
     * - boolean: 返回false表示事件未被消耗，事件可以继续传递
     */
    private boolean onGroupTouch(BaseViewHolder holder, View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        return false;
    }

    /**
     * 长按回调
     * 作用：当用户长按条目容器时触发，当前实现不做任何处理。
     * 参数：
     * - holder: ViewHolder实例
     * - view: 被长按的View
     * 返回值：
     * - boolean: 返回false表示事件未被消耗，事件可以继续传递
     */
    private boolean onGroupLongClick(BaseViewHolder holder, View view) {
        return false;
    }

    /**
     * 仅刷新该组的名称
     */
    private void bindGroupName(BaseViewHolder holder, EditGroupsItemEntity item) {
        // Rewrites only the title text, leaving the listeners, the count and the buttons as they
        // were bound in bindGroupItem.
        holder.setText(R.id.group_item_tv_title, item.getGroupName());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, EditGroupsItemEntity item) {
        // Type 0 is a group, 1 is "all", 2 is "add" and 3 is "login"; any other type leaves the
        // holder as it is.
        int type = baseViewHolder.getItemViewType();
        switch (type) {
            case 0:
                // group
                bindGroupItem(baseViewHolder, item);
                break;
            case 1:
                // all
                bindAllGroupItem(baseViewHolder, item);
                break;
            case 2:
                // add
                bindAddGroupItem(baseViewHolder);
                break;
            case 3:
                // login
                bindLoginSyncItem(baseViewHolder);
                break;
        }
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder baseViewHolder, EditGroupsItemEntity data, @NonNull List<Object> payloads) {
        super.convertPayloads(baseViewHolder, data, payloads);
        // With no payloads there is no partial update to apply, so the method returns early.
        if (payloads.isEmpty()) {
            super.convertPayloads(baseViewHolder, data, payloads);
            return;
        }
        // 处理有效载荷（局部刷新）
        Set<Object> payloadSet = new HashSet<>(payloads);
        for (Object payloadObject : payloadSet) {
            // Every payload is cast to Integer, so a payload of any other type throws
            // ClassCastException.
            int payload = (Integer) payloadObject;
            switch (baseViewHolder.getItemViewType()) {
                case 0: {
                    // Only payload 0 on a type-0 row is acted on; other payload values and other
                    // row types are ignored.
                    if (payload == 0) {
                        bindGroupName(baseViewHolder, data);
                    }
                }
                break;
            }
        }
    }

}
