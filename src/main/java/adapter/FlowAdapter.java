package adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the labels of a {@link com.ixlatix.uicomponents.flowlayout.FlowLayout}: one view a
 * position, created for the layout that hosts it.
 */
public abstract class FlowAdapter {

    public abstract int getCount();

    public abstract View getView(int position, ViewGroup parent);
}
