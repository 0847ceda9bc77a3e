/*
 * Adds a gap before every item except the first, on the side its list scrolls along: left in a
 * horizontal list, top otherwise.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a gap of the given pixels between neighbouring items of a list; none before the first.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Covers position 0 and also NO_POSITION (-1), so unbound views get no gap.
        if (position <= 0) {
            return;
        }
        // A list whose layout manager cannot scroll vertically is treated as horizontal. With no
        // layout manager the gap goes on top.
        if (parent.getLayoutManager() != null && !parent.getLayoutManager().canScrollVertically()) {
            outRect.left = spacing;
        } else {
            outRect.top = spacing;
        }
    }
}
