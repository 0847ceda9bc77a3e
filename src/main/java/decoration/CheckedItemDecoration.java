package decoration;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws nothing; after each layout it checks the list's first visible adapter position and
 * reports whether it has reached the given position, e.g. so that a search bar shows once the
 * list is scrolled past its header rows. The listener hears only changes.
 */
public class CheckedItemDecoration extends RecyclerView.ItemDecoration {
    public interface Listener {
        void onCheckedChanged(boolean checked);
    }

    private final Listener listener;
    private final int position;
    private Boolean checked;

    public CheckedItemDecoration(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        boolean now = first >= position;
        if (checked == null || checked != now) {
            checked = now;
            listener.onCheckedChanged(now);
        }
    }
}
