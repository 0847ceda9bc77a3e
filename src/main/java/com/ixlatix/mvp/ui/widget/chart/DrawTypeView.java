/*
 * Shows a popup list of drawing tools, each row with an icon and a label, anchored to a view, and
 * highlights the row whose DrawType matches the one last passed to setDrawType. The popup base
 * class gets its list adapter from createAdapter, which also keeps a reference to it so
 * setDrawType can reach it later. The adapter then rebinds every row and marks only the matching
 * one as selected.
 */
package com.ixlatix.mvp.ui.widget.chart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jalvitra.klinechart.entity.DrawType;
import com.ixlatix.R;

import java.util.List;

import app.popup.BasePopup;
import app.popup.BaseListAdapter;

public class DrawTypeView extends BasePopup<DrawTypeView.DrawTypeItem>{

    private DrawTypeAdapter adapter2;

    public DrawTypeView(View anchor, List<DrawTypeItem> mDrawTypeList) {
        super(anchor, mDrawTypeList);

        // Reaches through the wrapper returned by getPopupWindow to the underlying window and
        // turns off focus on its content view itself.
        getPopupWindow().getPopupWindow().getContentView()
                .setFocusable(false);
    }

    @Override
    protected BaseListAdapter<DrawTypeItem> createAdapter(List<DrawTypeItem> items) {
        // Keeping the adapter is what lets setDrawType update the highlight; a setDrawType call
        // made before this runs would find the field still null.
        adapter2 = new DrawTypeAdapter(items);
        return adapter2;
    }

    @Override
    protected int getDefaultWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void setSelectedIndex(int index) {

    }

    public void setDrawType(DrawType type) {
        adapter2.setDrawType(type);
    }

    public static class DrawTypeAdapter extends BaseListAdapter<DrawTypeItem> {


        private DrawType drawType;

        public DrawTypeAdapter(List<DrawTypeItem> dataList) {
            super(dataList);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_popup_line_tab;
        }

        @Override
        protected void bindItemView(ItemViewHolder holder, int position) {

            DrawTypeItem item = getItem(position);
            ImageView ivIcon = holder.itemView.findViewById(R.id.icon);
            TextView tvLabel = holder.itemView.findViewById(R.id.ivLable);

            ivIcon.setImageResource(item.getIconRes());
            tvLabel.setText(item.getLabel());
            // Compares enum references, so a row is selected only when its own type is the current
            // one. While drawType is still null, no row is selected unless an item was built with
            // a null type.
            holder.itemView.setSelected(item.getDrawType() == drawType);

        }

        public void setDrawType(DrawType drawType) {
            this.drawType = drawType;
            // Rebinds every row so the old highlight is cleared in the same pass that sets the new
            // one.
            notifyItemRangeChanged(0,getItemCount());
        }
    }

    public static class DrawTypeItem {
        private int iconRes;

        private String label;

        private DrawType drawType;

        public DrawTypeItem(int iconRes, String label, DrawType drawType) {
            this.iconRes = iconRes;
            this.label = label;
            this.drawType = drawType;
        }

        public DrawType getDrawType() {
            return drawType;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getLabel() {
            return label;
        }

    }


}
