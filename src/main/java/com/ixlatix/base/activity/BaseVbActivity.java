package com.ixlatix.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.component.base.viewmodel.PageStateViewModel;

/**
 * A toolbar page bound through VB, with a status layout that the page hands over as loadingView:
 * initData runs once the content is set, and the status layout's reload button calls reloadData.
 */
public class BaseVbActivity<VM extends PageStateViewModel, VB extends ViewBinding> extends ViewBindingContentActivity<VM, VB> {

    /**
     * Runs once, right after the content and the view model are set.
     */
    protected void initData() {
    }

    /**
     * Loads the page's data; the page calls it itself, and reloadData calls it by default.
     */
    protected void loadData() {
    }

    protected void reloadData() {
        loadData();
    }

    @Override
    public void showErrorState(String message) {
        super.showErrorState(message);
        if (loadingView != null) {
            loadingView.setOnReloadListener(v -> reloadData());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }
}
