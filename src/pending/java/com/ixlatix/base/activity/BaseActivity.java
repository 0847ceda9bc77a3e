package com.ixlatix.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.jess.arms.mvp.IPresenter;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

import app.context.HasAppComponent;
import app.di5.AppComponent;

/**
 * The app's base activity: in onCreate it injects the activity (a2), sets the content from the
 * binding (y5) or the layout id (k4), then initialises the page (P0). The presenter is released
 * in onDestroy.
 */
public abstract class BaseActivity<P> extends AppCompatActivity implements com.jess.arms.base.delegate.a_2 {

    /**
     * Set by the activity's injector through PresenterBinder.
     */
    protected P presenter;

    private LoadingProgressDialog loadingDialog;

    /**
     * Injects the activity's dependencies from the app component.
     */
    public abstract void a2(AppComponent appComponent);

    /**
     * Returns the content layout id, or 0 when the content is set another way.
     */
    public abstract int k4(Bundle savedInstanceState);

    /**
     * Initialises the page once its content is set.
     */
    public abstract void P0(Bundle savedInstanceState);

    /**
     * True when the activity hosts fragments.
     */
    public boolean c7() {
        return false;
    }

    /**
     * True when the login state is checked while this activity is in the stack.
     */
    @Override
    public boolean O2() {
        return true;
    }

    public void f3(Intent intent) {
        startActivity(intent);
    }

    public void R3() {
        finish();
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a2(((HasAppComponent) getApplication()).getAppComponent());
        ViewBinding binding = this instanceof com.jess.arms.base.delegate.a_2.a_3
                ? ((com.jess.arms.base.delegate.a_2.a_3) this).y5(savedInstanceState) : null;
        if (binding != null) {
            setContentView(binding.getRoot());
        } else {
            int layoutId = k4(savedInstanceState);
            if (layoutId != 0) {
                setContentView(layoutId);
            }
        }
        P0(savedInstanceState);
    }

    /**
     * Prepares the loading dialog that showLoading and hideLoading use.
     */
    protected void initLoadingView() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingProgressDialog(this);
        }
    }

    public void showLoading() {
        initLoadingView();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (presenter instanceof IPresenter) {
            ((IPresenter) presenter).onDestroy();
        }
        presenter = null;
        super.onDestroy();
    }
}
