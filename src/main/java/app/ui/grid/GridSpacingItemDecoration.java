/*
 * Adds even gaps between the cells of a RecyclerView that uses GridLayoutManager, and can paint
 * those gaps in a solid color. The constructor resolves the Builder settings and the layout
 * direction once. getItemOffsets splits each gap between neighbouring cells by span position and
 * caches the layout manager, which onDraw needs before it paints anything.
 */
package app.ui.grid;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.ThemeColors;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private boolean includeEdge; //边缘有间距麽
    private int horizontalSpacing;
    private int verticalSpacing;
    /**
     * Read once at construction, so a later change of layout direction is not seen.
     */
    private boolean isRtl;
    /**
     * Null when the builder color is 0, which turns off all painting in onDraw while offsets still
     * apply.
     */
    private Paint dividerPaint;

    /**
     * Cast from the first RecyclerView passed to getItemOffsets and then kept; any other layout
     * manager fails that cast.
     */
    private GridLayoutManager layoutManager;

    private boolean isFirstGroup(int position,int spanCount){
        int spanGroupIndex = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
        return spanGroupIndex == 0;
    }

    public static Builder builder(){
        return new Builder();
    }

    private GridSpacingItemDecoration(Builder builder) {
        includeEdge = builder.isIncludeEdge();
        int horizontal = builder.getHorizontalSpacing();
        // A nonzero horizontal spacing sets both axes and the builder's vertical value is ignored.
        // Example: horizontal 12 and vertical 20 give 12 and 12.
        if (horizontal != 0) {
            horizontalSpacing = horizontal;
            verticalSpacing = horizontal;
        } else {
            horizontalSpacing = builder.getSpacing();
            verticalSpacing = builder.getVerticalSpacing();
        }
        isRtl = ThemeColors.isRtl();
        if (builder.getColor()!=0) {
            dividerPaint = new Paint();
            dividerPaint.setColor(builder.getColor());
            dividerPaint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Cached here because onDraw depends on it.
        if (layoutManager == null) {
            layoutManager = (GridLayoutManager) parent.getLayoutManager();
        }
        //列数
        int totalSpanCount = layoutManager.getSpanCount();
        //position
        int position = parent.getChildAdapterPosition(view);
        //span size
        int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(position);
        //span index AKA start column
        int spanIndex = layoutManager.getSpanSizeLookup().getSpanIndex(position,totalSpanCount);

        int adapterSize = parent.getAdapter().getItemCount();

        boolean isLastItem;
        // A span-1 item is in the last row when the first position of the next row is past the
        // end. Example: 3 columns, 7 items: position 6 at spanIndex 0 gives 9 > 6, so true;
        // position 3 gives 6 > 6, false.
        if(spanSize == 1){
            isLastItem = position + (totalSpanCount -spanIndex) > adapterSize - 1;
        }else {
            isLastItem = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, totalSpanCount) == layoutManager.getSpanSizeLookup().getSpanGroupIndex(adapterSize - 1, totalSpanCount);
        }
        boolean isFirstGroup = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, totalSpanCount) == 0;

        // Each cell gets a start share of h - h*i/n and an end share of h*(i+s)/n, so the outer
        // edges get h and neighbouring shares add up to h. Example with h 30 and 3 columns: 30/10,
        // 20/20, 10/30.
        if (includeEdge) {
            if (isRtl) {
                outRect.left = horizontalSpacing * (spanIndex + spanSize) / totalSpanCount;
                outRect.right = horizontalSpacing - horizontalSpacing * spanIndex / totalSpanCount;
            } else {
                outRect.left = horizontalSpacing - horizontalSpacing * spanIndex / totalSpanCount;
                outRect.right = horizontalSpacing * (spanIndex + spanSize) / totalSpanCount;
            }
            // Every row gets a top gap and only the last row gets a bottom one.
            outRect.top = verticalSpacing;
            outRect.bottom = isLastItem ? verticalSpacing : 0;
        } else {
            // Without edges the shares become h*i/n and h - h*(i+s)/n. Example with h 30 and 3
            // columns: 0/20, 10/10, 20/0, so inner gaps stay 30 and the outer edges get 0.
            if (isRtl) {
                outRect.left = horizontalSpacing - horizontalSpacing * (spanIndex + spanSize) / totalSpanCount;
                outRect.right = horizontalSpacing * spanIndex / totalSpanCount;
            } else {
                outRect.left = horizontalSpacing * spanIndex / totalSpanCount;
                outRect.right = horizontalSpacing - horizontalSpacing * (spanIndex + spanSize) / totalSpanCount;
            }
            if (isFirstGroup) {
                outRect.top = 0;
            } else {
                outRect.top = verticalSpacing;
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Drawing waits until getItemOffsets has set layoutManager.
        if (dividerPaint == null || parent.getAdapter() == null || layoutManager == null) {
            return;
        }

        //列数
        int totalSpanCount = layoutManager.getSpanCount();
        //子view数量
        int childCount = parent.getChildCount();
        //item总数
        int itemCount = parent.getAdapter().getItemCount();

        for (int i = 0; i < childCount; i++) {

            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children without an adapter position are skipped.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;

            //以上是根据childView算出外接矩形 //下面是画相应的间隙，如果有边缘也把边缘画好
            //span index AKA start column
            int spanIndex = layoutManager.getSpanSizeLookup().getSpanIndex(position,totalSpanCount);
            int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(position);
            boolean isLastItem;
            if(spanSize == 1){
                isLastItem = position + (totalSpanCount -spanIndex) > itemCount - 1;
            }else {
                //最后一行的item个数
                int lastRowCount = itemCount % totalSpanCount;
                // For wider items the last row is judged by item count. Example: 3 columns and 7
                // items give 1, so only position 6 counts; 6 items give 0, which becomes 3, so
                // positions 3 to 5 count.
                if (lastRowCount == 0) {
                    lastRowCount = totalSpanCount;
                }
                isLastItem = position >= itemCount - lastRowCount;
            }
            if (isLastItem) { //最后一行只有包含边缘时才画底下间隙
                if (includeEdge) {
                    // The bottom strip runs h past the right side to cover the corner where it
                    // meets the side gap.
                    canvas.drawRect(left, bottom, right + horizontalSpacing, bottom + verticalSpacing, dividerPaint);
                }
            } else {
                canvas.drawRect(left, bottom, right + horizontalSpacing, bottom + verticalSpacing, dividerPaint);
            }

            /**
             * 画右方的间隙（rtl 时画在左方）
             */
            if (spanSize + spanIndex != totalSpanCount || includeEdge) {
                if (isRtl) {
                    canvas.drawRect(left - horizontalSpacing, top, left, bottom, dividerPaint);
                } else {
                    canvas.drawRect(right, top, right + horizontalSpacing, bottom, dividerPaint);
                }
            }

            /**
             * 第一行顶部的间隙
             */
            if (includeEdge) {
                if (isFirstGroup(position, totalSpanCount)) {
                    // The top border reaches h past both sides to fill the corners.
                    canvas.drawRect(left - horizontalSpacing, top - verticalSpacing, right + horizontalSpacing, top, dividerPaint);
                }
            }

            /**
             * 第一列外侧的间隙
             */
            if (includeEdge) {
                if (isRtl) {
                    // In RTL the start column sits at the right, so its outer border goes to the
                    // right of the child and reaches bottom + v to fill the corner below.
                    if (spanIndex == 0) {
                        canvas.drawRect(right, top, right + horizontalSpacing, bottom + verticalSpacing, dividerPaint);
                    }
                } else {
                    if (spanIndex == 0) {
                        canvas.drawRect(left - horizontalSpacing, top, left, bottom + verticalSpacing, dividerPaint);
                    }
                }
            }
        }
    }


    /**
     * Unset fields stay 0 or false; a color of 0 means nothing is painted.
     */
    public static final class Builder {
        private int spacing;
        private boolean includeEdge;
        private int horizontalSpacing = 0;
        private int verticalSpacing;
        private int color = 0;

        public GridSpacingItemDecoration build() {
            return new GridSpacingItemDecoration(this);
        }

        public Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder setSpacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public Builder setHorizontalSpacing(int horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            return this;
        }

        public Builder setVerticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            return this;
        }

        private int getSpacing() {
            return spacing;
        }

        private boolean isIncludeEdge() {
            return includeEdge;
        }

        private int getHorizontalSpacing() {
            return horizontalSpacing;
        }

        private int getVerticalSpacing() {
            return verticalSpacing;
        }

        private int getColor() {
            return color;
        }

        private Builder() {

        }
    }
}
