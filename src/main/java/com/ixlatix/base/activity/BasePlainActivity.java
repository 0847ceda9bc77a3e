/*
 * Binds BaseActivity to an Object type argument and gives its template methods empty or default
 * bodies, so subclasses override only what they need. Both setContentView overloads call
 * initLoadingView right after the parent sets the view, so the loading view follows whichever
 * content view is installed.
 */
package com.ixlatix.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.di5.AppComponent;

/**
 * 不依赖 Presenter 的 BaseActivity 基础实现，设置内容视图后初始化加载视图。
 */
public class BasePlainActivity extends BaseActivity<Object> {

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        initLoadingView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initLoadingView();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {}

    @Override
    public void setupActivityComponent(AppComponent component) {}

    @Override
    public void launchActivity(Intent intent) {}

    @Override
    public void killMyself() {
        finish();
    }
}
