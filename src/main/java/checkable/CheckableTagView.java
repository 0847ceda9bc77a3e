package checkable;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * Wraps one tag of {@link com.ixlatix.uicomponents.flow.TagFlowLayout} so that it can be checked.
 * The wrapped view takes its drawable state from this wrapper, so its selectors show the checked
 * state.
 */
public class CheckableTagView extends FrameLayout implements Checkable {

    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    private boolean checked;

    public CheckableTagView(Context context) {
        super(context);
    }

    /**
     * The wrapper keeps the child's layout params, so the tag keeps its size in the flow.
     */
    public static CheckableTagView wrap(Context context, View child) {
        CheckableTagView wrapper = new CheckableTagView(context);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params != null) {
            wrapper.setLayoutParams(params);
        }
        child.setDuplicateParentStateEnabled(true);
        wrapper.addView(child, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return wrapper;
    }

    /**
     * The tag inside a wrapper, or the view itself when it is no wrapper.
     */
    public static View unwrap(View view) {
        if (view instanceof CheckableTagView && ((CheckableTagView) view).getChildCount() > 0) {
            return ((CheckableTagView) view).getChildAt(0);
        }
        return view;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
