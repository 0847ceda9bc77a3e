/*
 * Holds the observable state of a page's status view (a status number, text, drawable id and
 * button text) plus a finish signal, and maps errors reported by the base class onto status
 * values.
 */
package com.ixlatix.component.base.viewmodel;

import android.os.Looper;

import androidx.annotation.DrawableRes;
import androidx.annotation.MainThread;
import androidx.lifecycle.MutableLiveData;

import livedata.EventLiveData;

public class PageStateViewModel extends BaseViewModel {

    public MutableLiveData<Integer> mViewState = new MutableLiveData<>();
    public MutableLiveData<String> mStateText = new MutableLiveData<>();
    public MutableLiveData<Integer> mStateResource = new MutableLiveData<>();
    public MutableLiveData<String> mStateBtnText = new MutableLiveData<>();
    public EventLiveData<Boolean> mFinishPage = new EventLiveData<>();

    @MainThread
    public void finishPage() {
        mFinishPage.setValue(true);
    }

    @MainThread
    public void setStateBtnText(String btnText) {
        mStateBtnText.setValue(btnText);
    }

    @MainThread
    public void setStateResourceId(@DrawableRes int stateResource) {
        mStateResource.setValue(stateResource);
    }

    @MainThread
    public void setStateText(String stateText) {
        mStateText.setValue(stateText);
    }

    @Override
    protected void showErrorState(int errorCode, String msg) {
        // Only the last branch sets the state text, so for the two special codes whatever text was
        // set before stays in place.
        if (errorCode == 88001) {
            showStatus(-1);
        } else if (errorCode == 401) {
            showStatus(5);
        } else {
            showStatus(1);
            setStateText(msg);
        }
    }

    public void showStatus(int statusViewStatus) {
        // LiveData.setValue may only be called on the main thread, so callers on other threads go
        // through postValue, which delivers the value later on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            mViewState.setValue(statusViewStatus);
        } else {
            mViewState.postValue(statusViewStatus);
        }
    }
}
