/*
 * Reserves room for a divider after each item and paints it there, in the paint's colour and as
 * thick as size. getItemOffsets makes the gap and onDraw fills it. Both ask hasDivider, so the
 * space and the painted bar always fall on the same items.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider of the given size and colour between a list's items: below each row when the
 * orientation is 0, to the right of each column otherwise. The last item gets one only when
 * asked.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Compared only against 0: 0 stacks items vertically with the bar underneath, and any other
     * value puts the bar on the right.
     */
    private final int orientation;
    private final int size;
    private final boolean includeLast;
    /**
     * Coloured once in the constructor and reused for every bar drawn.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerItemDecoration(Context context, int orientation, int size, int color) {
        this(context, orientation, size, color, false);
    }

    public DividerItemDecoration(Context context, int orientation, int size, int color, boolean includeLast) {
        this.orientation = orientation;
        this.size = size;
        this.includeLast = includeLast;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Returning leaves outRect as RecyclerView handed it in, which is empty, so the item gets
        // no gap.
        if (!hasDivider(parent, view)) {
            return;
        }
        if (orientation == 0) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the children laid out now are visited, and each bar is placed from the child's own
        // edges.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            if (orientation == 0) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }

    /**
     * With 5 items, positions 0 to 3 get a divider and position 4 gets none unless includeLast is
     * set. NO_POSITION, for a view no longer bound to the adapter, never gets one. With no
     * adapter, every bound item gets one.
     */
    private boolean hasDivider(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return position != RecyclerView.NO_POSITION
                && (includeLast || adapter == null || position < adapter.getItemCount() - 1);
    }
}
