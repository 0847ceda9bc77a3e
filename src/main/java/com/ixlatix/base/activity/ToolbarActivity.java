/*
 * Builds the page around an ObToolbar: onCreate sets the toolbar layout, installs the toolbar as
 * the action bar, and places the subclass's createContentView result in the content frame. The
 * navigation button sends a back press through the OnBackPressedDispatcher. Each non-null
 * view-state value from the view model goes to showLoadingState.
 */
package com.ixlatix.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.ixlatix.LoadingType;
import com.ixlatix.client.R;
import com.ixlatix.component.base.viewmodel.PageStateViewModel;
import com.ixlatix.uicomponents.widget.ObToolbar;

/**
 * 带 ObToolbar 的子类
 */
abstract class ToolbarActivity<VM extends PageStateViewModel> extends FragmentHostActivity<VM> {

    private ObToolbar toolbar;

    protected abstract View createContentView();
    protected ObToolbar getToolbar() {
        return toolbar;
    }

    /**
     * 设置Toolbar标题
     *
     * @param title 标题文本
     */
    protected void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    private void onNavigationClick(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onViewStateChanged(Integer state) {
        if (state == null)
            return;
        showLoadingState(state);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_toolbar);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FrameLayout contentContainer = findViewById(R.id.content);
        if (contentContainer != null) {
            // createContentView runs only when the layout has a content frame, and it runs after
            // super.onCreate has already set viewModel.
            contentContainer.addView(createContentView());
        }
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        viewModel.mViewState.observe(this, state -> onViewStateChanged(state));
    }
}
