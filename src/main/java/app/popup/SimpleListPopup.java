/*
 * Shows a popup of text rows, each an Item carrying display text and an int value. createAdapter
 * builds the ItemAdapter and keeps it in a field, and setSelectedIndex forwards to that adapter.
 * Rows are built in onCreateViewHolder using the style fields as they are at that moment, and
 * bindItemView fills in the text and the selected state. Selection is matched against Item values,
 * not list positions.
 */
package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

import java.util.List;

/**
 * 简单的文本列表弹出框，它的每一项都是{@link Item}
 */
public class SimpleListPopup extends BasePopup<SimpleListPopup.Item> {
    /**
     * Both styles are read only when a row view is created, so changing them affects rows created
     * afterwards.
     */
    private int itemStyle = R.style.PopupItem_Center;
    private int textStyle = R.style.FontText_Medium_Body2_PrimaryColorWithMainColor;
    private ItemAdapter adapter;

    public static final class Item {
        private String text;
        private int value;

        public Item() {
        }

        public String getText() {
            return text;
        }

        public int getValue() {
            return value;
        }

        public Item(String text, int value) {
            this.text = text;
            this.value = value;
        }
    }

    public SimpleListPopup(View anchorView, List<Item> items, PopupWindow.OnDismissListener onDismissListener) {
        super(anchorView, items, onDismissListener);
    }

    @Override
    protected BaseListAdapter<Item> createAdapter(List<Item> items) {
        // The adapter is kept here because setSelectedIndex needs it, so selection works only
        // after this method has run.
        return adapter = new ItemAdapter(items);
    }

    @Override
    public void setSelectedIndex(int index) {
        adapter.setSelectedPosition(index);
    }

    /**
     * 设置列表项的样式
     *
     * @param style item的样式
     */
    public void setItemStyle(@StyleRes int style) {
        itemStyle = style;
    }

    /**
     * 设置列表项文本的样式
     *
     * @param style text样式
     */
    public void setTextStyle(@StyleRes int style) {
        textStyle = style;
    }

    public class ItemAdapter extends BaseListAdapter<Item> {
        /**
         * -1 means nothing is selected, as long as no Item carries the value -1.
         */
        private int selectedPosition = -1;

        public ItemAdapter(List<Item> items) {
            super(items);
        }

        @Override
        protected void bindItemView(ItemViewHolder holder, int position) {
            Item item = getItem(position);
            // Finds the text view that onCreateViewHolder added under this id. A row is selected
            // when its Item value equals selectedPosition: with items ("A", 10) and ("B", 20),
            // setSelectedIndex(20) marks B.
            TextView displayText = holder.itemView.findViewById(R.id.tv_popup_content);
            displayText.setText(item.getText());
            // 选中状态
            displayText.setSelected(selectedPosition == item.getValue());
        }

        @Override
        protected @LayoutRes int getItemLayoutId() {
            return R.layout.layout_simple_text_list_popup_item;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(getItemLayoutId(), parent, false);
            Context context = parent.getContext();
            // The theme wrapper applies itemStyle to the created text view, and textStyle is
            // layered on top as its text appearance.
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, itemStyle);
            TextView text = new FontTextView(wrapper);
            // This id is how bindItemView finds the view later, since the text view is created in
            // code and not in the layout.
            text.setId(R.id.tv_popup_content);
            text.setTextAppearance(textStyle);
            FrameLayout contentContainer = itemView.findViewById(R.id.popup_content);
            contentContainer.addView(text);
            return new ItemViewHolder(itemView);
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
            // Every row is rebound because the previously selected row is not tracked, so both the
            // old and the new row must refresh.
            notifyItemRangeChanged(0, getItemCount());
        }
    }
}
