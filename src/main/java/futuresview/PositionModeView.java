package futuresview;

import com.jess.arms.mvp.IView;

/**
 * The position-mode page, as its presenter sees it: it shows the mode once the server accepted it.
 */
public interface PositionModeView extends IView {
    void updatePositionMode(int mode);
}
