/*
 * Passes this fragment's start, stop, destroy-view and destroy callbacks on to one optional
 * LifecycleListener, each after the superclass call. Start and destroy are also logged, and events
 * that happen before setLifecycleListener are not passed on.
 */
package com.ixlatix.uicomponents.guide.lifecycle;

import androidx.fragment.app.Fragment;

import lifecycle.LifecycleListener;

import guide.GuideLog;

/**
 * 用于监听生命周期的 fragment
 */
public class ListenerFragment extends Fragment {
   /**
    * May stay null, so each callback checks it before forwarding.
    */
   LifecycleListener lifecycleListener;

   @Override public void onDestroy() {
      super.onDestroy();
      GuideLog.debug("onDestroy: ");
      if (lifecycleListener!=null) lifecycleListener.onDestroy();
   }

   @Override public void onDestroyView() {
      super.onDestroyView();
      if (lifecycleListener!=null) lifecycleListener.onDestroyView();
   }

   @Override public void onStart() {
      super.onStart();
      GuideLog.debug("onStart: ");
      if (lifecycleListener!=null) lifecycleListener.onStart();
   }

   @Override public void onStop() {
      super.onStop();
      if (lifecycleListener!=null) lifecycleListener.onStop();
   }

   public void setLifecycleListener(LifecycleListener lifecycleListener) {
      this.lifecycleListener = lifecycleListener;
   }
}
