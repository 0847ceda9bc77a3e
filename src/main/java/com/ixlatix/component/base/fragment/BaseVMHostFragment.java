/*
 * Relays its ViewModel's loading, toast and snack events to the hosting activity through
 * ConnectionListener. onCreate lets the superclass create viewModel, then stores the activity as
 * host and observes the three streams with this fragment as lifecycle owner. Each loading pair is
 * mapped to onClosed, onConnected or onError, and each of these forwards to host. Snack messages
 * go to onSnackToast, which is empty here.
 */
package com.ixlatix.component.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listener.ConnectionListener;

import com.ixlatix.component.base.viewmodel.BaseViewModel;

public abstract class BaseVMHostFragment<VM extends BaseViewModel> extends BaseVMFragment<VM>
        implements ConnectionListener {

    private ConnectionListener host;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the activity does not implement
        // ConnectionListener; getActivity returns null when the fragment is not attached.
        host = (ConnectionListener) getActivity();

        // This must follow super.onCreate, which sets viewModel; any earlier call would hit a null
        // viewModel.
        observeViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    protected abstract View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    private void observeViewModel() {
        viewModel.loading.observe(this, pair -> handleLoading(pair));
        viewModel.toast.observe(this, msg -> onMessage(msg));
        viewModel.snackToast.observe(this, msg -> onSnackToast(msg));
    }

    /**
     * The mapping is as follows: (false, anything) calls onClosed; (true, null or "") calls
     * onConnected; (true, "timeout") calls onError("timeout").
     */
    private void handleLoading(Pair<Boolean, String> p) {
        boolean loading = p.first;
        if (!loading) {
            onClosed();
        } else {
            String error = p.second;
            if (TextUtils.isEmpty(error)) {
                onConnected();
                return;
            }
            onError(error);
        }
    }

    @Override
    public void onConnected() {
        host.onConnected();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * Snack messages stop here unless a subclass overrides this method; unlike toast messages,
     * they are not forwarded to host.
     */
    public void onSnackToast(String msg) {
    }

    @Override
    public void onMessage(String msg) {
        host.onMessage(msg);
    }

    @Override
    public void onError(String msg) {
        host.onError(msg);
    }

    @Override
    public void onClosed() {
        host.onClosed();
    }
}
