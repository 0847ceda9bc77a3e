/*
 * Provides a dialog shell anchored to the bottom of the screen that subclasses fill through
 * createContentView. onViewCreated looks up the frame's title and content views, applies the
 * stored maximum height and inserts the subclass content. onResume sizes the window and pins it to
 * the bottom on every resume. show defers the real show to the main looper, where an earlier
 * fragment with the same tag is removed first.
 */
package com.ixlatix.uicomponents.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.util.UiUtils;
import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.widget.LimitHeightLinearLayout;

@Deprecated
public abstract class BaseBottomDialog extends DialogFragment {
    private FrameLayout contentContainer;
    private ConstraintLayout titleLayout;
    private TextView titleView;
    private ImageView closeView;
    private ImageView backView;
    private View dividerView;
    /**
     * Maximum height in pixels for the root layout, set only by setMaxHeightRatio and applied in
     * onViewCreated; it stays -1 until a valid ratio is given.
     */
    private int maxHeight = -1;
    /**
     * Bound to the main looper so deferred shows run on the UI thread; onDestroy drops anything
     * still queued.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Total milliseconds spent between onResume and onPause, summed across every resume.
     */
    private int visibleMillis;
    private long resumeTime;

    private View.OnClickListener closeClickListener;
    private View.OnClickListener backClickListener;
    private DialogInterface.OnCancelListener cancelListener;

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onBackClick(View v) {
        dismiss();
    }

    protected abstract View createContentView();

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public TextView getTitleView() {
        return titleView;
    }

    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Must run before onViewCreated to take effect. Only ratios strictly between 0 and 1 are
     * stored: a content height of 2000 with ratio 0.6 gives 1200, while 0, 1 or a negative ratio
     * keeps the previous value.
     */
    public BaseBottomDialog setMaxHeightRatio(Activity activity, float ratio) {
        if (ratio > 0 && ratio < 1) {
            maxHeight = (int) (UiUtils.getContentHeight(activity) * ratio);
        }
        return this;
    }

    public void setTitle(CharSequence title) {
        // All title views are assigned in onViewCreated, so calling this earlier throws
        // NullPointerException.
        titleLayout.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        closeView.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        // Only an exact Gravity.CENTER matches; INVISIBLE keeps the back icon's space without
        // drawing it.
        if (titleView.getGravity() == Gravity.CENTER)
            backView.setVisibility(View.INVISIBLE);
    }

    /**
     * START removes the back icon entirely. With CENTER, a hidden close icon also removes the back
     * icon, an already visible back icon is kept, and otherwise it becomes INVISIBLE. Any other
     * gravity only changes the text alignment.
     */
    public void setTitleGravity(final int gravity) {
        titleView.setGravity(gravity);
        if (gravity == Gravity.START) {
            backView.setVisibility(View.GONE);
            return;
        }
        if (gravity == Gravity.CENTER) {
            if (closeView.getVisibility() == View.GONE) {
                backView.setVisibility(View.GONE);
                return;
            }
            if (backView.getVisibility() == View.VISIBLE)
                return;
            backView.setVisibility(View.INVISIBLE);
        }
    }

    public void setCloseVisible(boolean visible) {
        closeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_frame, null);
        // A fully transparent window background, so only the inflated frame is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        return view;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleMillis += System.currentTimeMillis() - resumeTime;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attributes are reapplied on each resume, taking width and height from the overridable
        // getters.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getDialogWidth();
        params.height = getDialogHeight();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(params);
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LimitHeightLinearLayout rootLayout = view.findViewById(R.id.root_layout);
        titleLayout = view.findViewById(R.id.layout_title);
        titleView = view.findViewById(R.id.tvTitle);
        closeView = view.findViewById(R.id.ivClose);
        dividerView = view.findViewById(R.id.horizonDivider);
        backView = view.findViewById(R.id.back_img);
        contentContainer = view.findViewById(R.id.layoutContainer);
        rootLayout.setMaxHeight(maxHeight);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (closeClickListener != null)
            closeView.setOnClickListener(closeClickListener);
        else
            closeView.setOnClickListener(v -> onCloseClick(v));
        if (backClickListener != null)
            backView.setOnClickListener(backClickListener);
        else
            backView.setOnClickListener(v -> onBackClick(v));
        if (getDialog() != null && cancelListener != null)
            getDialog().setOnCancelListener(cancelListener);
        // createContentView runs only here, after the frame views are found, so subclass views
        // exist from this point on.
        contentContainer.addView(createContentView(), lp);
    }

    // 先移除同 tag 的旧实例，状态未保存时再显示
    private void showIfNotSaved(FragmentManager manager, String str) {
        try {
            Fragment fragment = manager.findFragmentByTag(str);
            if (fragment != null && fragment.isAdded()) {
                // The removal runs at once, so the new instance is never added while the old one
                // with the same tag is still attached.
                manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
            // Showing after state is saved would make the commit throw, so the show is skipped;
            // any other exception here is only printed.
            if (!manager.isStateSaved()) {
                super.show(manager, str);
                manager.executePendingTransactions();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String str) {
        // Returns before the dialog appears; the show happens on a later pass of the main loop.
        handler.post(() -> showIfNotSaved(manager, str));
    }
}
