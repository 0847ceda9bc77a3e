/*
 * Shows a selectable list in a popup whose width wraps its content instead of matching the anchor,
 * placed under the anchor at start, centre or end alignment. BasePopup builds the list and calls
 * createAdapter and createPopupWindow from its constructor. show then measures the list to work
 * out a horizontal offset and allows for right-to-left layouts. The row whose value equals the
 * selected value is drawn in the theme's primary color.
 */
package app.popup;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.uicomponents.R;

import java.util.List;

import app.theme.ThemeColors;
import app.util.UiUtils;
import popup.PopupHelper;

public class AutoSizePopup extends BasePopup<AutoSizePopup.AutoSizeItem> {

    private RecyclerView recyclerView;
    /**
     * Kept from createAdapter so setSelectedIndex can reach the typed adapter; it is assigned
     * while the superclass constructor runs.
     */
    private AutoSizeAdapter adapter3;
    private int gravity = Gravity.CENTER;

    public AutoSizePopup(View anchorView, List<AutoSizeItem> itemList, PopupWindow.OnDismissListener dismissListener) {
        super(anchorView, itemList, dismissListener);
    }

    /**
     * Called from the BasePopup constructor before this class's constructor body runs. It keeps
     * the list view for measuring and sizes the window to wrap its content rather than the anchor
     * width.
     */
    @Override
    protected PopupHelper createPopupWindow(View anchorView, View contentView, PopupWindow.OnDismissListener dismissListener) {
        recyclerView = contentView.findViewById(R.id.recycler_view);
        return new PopupHelper.PopupBuilder(anchorView.getContext())
                .setView(contentView)
                .setSize(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setOnDismissListener(dismissListener)
                .create();
    }

    @Override
    protected BaseListAdapter<AutoSizeItem> createAdapter(List<AutoSizeItem> itemList) {
        return adapter3 = new AutoSizeAdapter(itemList);
    }

    /**
     * Uses the laid-out width when there is one, and otherwise measures the list unconstrained to
     * get the width its content asks for. Returns 0 when no list view was found.
     */
    private int getContentWidth() {
        if (recyclerView == null) {
            return 0;
        } else {
            int contentWidth = recyclerView.getMeasuredWidth();
            if (contentWidth > 0) {
                return contentWidth;
            } else {
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                recyclerView.measure(widthSpec, heightSpec);
                return recyclerView.getMeasuredWidth();
            }
        }
    }

    /**
     * Offset from the anchor's left edge for showAsDropDown. For example, with anchor 300 and
     * content 200, left-to-right gives 0 for START, 50 for CENTER and 100 for END, while
     * right-to-left gives -200, 50-300=-250 and -300. Any other gravity gives 0.
     */
    private int getXOffset(int gravity) {
        int contentWidth = getContentWidth();
        int anchorWidth = getAnchorView().getMeasuredWidth();
        int xOffset = 0;
        switch (gravity) {
            case Gravity.START:
                xOffset = ThemeColors.isRtl(getAnchorView()) ? -contentWidth : xOffset;
                break;
            case Gravity.CENTER:
                xOffset = (anchorWidth - contentWidth) / 2;
                xOffset = ThemeColors.isRtl(getAnchorView()) ? (xOffset - anchorWidth) : xOffset;
                break;
            case Gravity.END:
                xOffset = ThemeColors.isRtl(getAnchorView()) ? -anchorWidth : anchorWidth - contentWidth;
                break;
        }
        return xOffset;
    }

    @Override
    public void show() {
        // With no measurable content width, falls back to the base show, which uses no horizontal
        // offset. Both paths use the same 4dp vertical gap.
        if (getContentWidth() == 0) {
            super.show();
        } else {
            int xOffset = getXOffset(gravity);
            getPopupWindow().showAsDropDown(getAnchorView(), Gravity.TOP | Gravity.START, xOffset, (int) context.getResources().getDimension(R.dimen.dp_4));
        }
    }

    /**
     * The argument is matched against each item's value, not its position. Every row is rebound so
     * both the old and new selection redraw.
     */
    @Override
    public void setSelectedIndex(int selection) {
        adapter3.setSelectedValue(selection);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public static class AutoSizeAdapter extends BaseListAdapter<AutoSizeItem> {

        private int selectedValue;

        public AutoSizeAdapter(List<AutoSizeItem> items) {
            super(items);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.layout_auto_size_list_popup_item;
        }

        @Override
        protected void bindItemView(ItemViewHolder holder, int position) {
            final AutoSizeItem item = getItem(position);
            // An item is selected when its value equals selectedValue, which starts at 0, so an
            // item with value 0 is highlighted until a selection is set.
            int textColor = selectedValue == item.getValue() ? R.attr.primary : R.attr.textPrimary;
            TextView textView = holder.itemView.findViewById(R.id.tv_auto_size_pop_value);
            textView.setText(item.getText());
            textView.setTextColor(UiUtils.getThemeAttrData(textView.getContext(), textColor));
        }

        public void setSelectedValue(int selectedValue) {
            this.selectedValue = selectedValue;
            notifyItemRangeChanged(0, getItemCount());

        }
    }

    /**
     * Display text plus the int value that selection is matched against. The no-argument
     * constructor leaves text null and value 0.
     */
    public final static class AutoSizeItem {

        private String text;
        private int value;

        public AutoSizeItem() {
        }

        public String getText() {
            return text;
        }

        public int getValue() {
            return value;
        }

        public AutoSizeItem(String text, int value) {
            this.text = text;
            this.value = value;
        }
    }

}
