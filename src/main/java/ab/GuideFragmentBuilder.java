package ab;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.guide.fragment.GuideFragment;

/**
 * Builds a {@link GuideFragment} for an activity or a fragment; {@link app.permission.PermissionRequestFactory}
 * hands it out.
 */
public class GuideFragmentBuilder {
    private final Activity activity;
    private final Fragment fragment;
    private String tag;
    private boolean autoShow;
    private View container;

    public GuideFragmentBuilder(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public GuideFragmentBuilder(Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragment = fragment;
    }

    /** Names the guide: the listener fragment's tag, and the key that remembers it was shown. */
    public GuideFragmentBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /** True shows the guide on every show call, not only the first time. */
    public GuideFragmentBuilder setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
        return this;
    }

    /** The view the overlay covers; without one, the activity's content view. */
    public GuideFragmentBuilder setContainer(View container) {
        this.container = container;
        return this;
    }

    public GuideFragment build() {
        View root = container != null ? container : activity.findViewById(android.R.id.content);
        return new GuideFragment(activity, fragment, tag, autoShow, (ViewGroup) root);
    }
}
