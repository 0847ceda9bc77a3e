/*
 * Handles in-app messaging for the observer framework by sorting incoming message codes into
 * groups and handing each group to the shared InAppDispatcher singleton. dispatchMessage sends
 * most supported codes to dispatch, turns the dispatcher's active flag on or off for four codes,
 * and forwards anything else through MTCommonPrivatesApi.sendMessage. handleMessage and
 * handleDelayMessage cover further code sets, and isSupport returns true for exactly the codes
 * these three methods act on.
 */
package com.brinomex.privates.inapp;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.brinomex.privates.common.InAppDispatcher;
import com.brinomex.privates.common.api.MTCommonPrivatesApi;
import com.brinomex.privates.common.constants.MTCommonConstants;
import com.brinomex.privates.common.observer.MTObserver;

public class MTInApp extends MTObserver {
  /**
   * Serves both as the thread name reported by getThreadName and as the target name when
   * dispatchMessage forwards an unrecognised code.
   */
  public static final String logTag = MTCommonConstants.getLogTag() + "INAPP";

  @Override
  public String[] getThreadName() {
    return new String[] {logTag};
  }

  @Override
  public void dispatchMessage(Context context, int what, Bundle bundle) {
    switch (what) {
      case 1013:
      case 1014:
      case 1017:
      case 1018:
      case 3304:
      case 4000:
      case 4001:
      case 4002:
      case 4003:
      case 4004:
      case 4005:
      case 4006:
      case 4007:
      case 4008:
        {
          InAppDispatcher.getInstance().dispatch(context, what, bundle);
          break;
        }
      case 1005:
      case 1995:
        {
          // The on and off codes only toggle the dispatcher's flag and carry no bundle to it.
          InAppDispatcher.getInstance().setActive(true);
          break;
        }
      case 1006:
      case 1994:
        {
          InAppDispatcher.getInstance().setActive(false);
          break;
        }
      default:
        // Any code without a case, including codes isSupport rejects, is passed on under this
        // observer's tag rather than dropped.
        MTCommonPrivatesApi.sendMessage(context, logTag, what, bundle);
        break;
    }
  }

  @Override
  public void handleMessage(Context context, int what, Bundle bundle) {
    switch (what) {
      case 59:
        {
          InAppDispatcher.getInstance().handleCommand(context, bundle);
          break;
        }
      case 3795:
        {
          InAppDispatcher.getInstance().handleBundle(context, bundle);
          break;
        }
      case 4996:
      case 4997:
      case 4998:
      case 4999:
        {
          InAppDispatcher.getInstance().handleDelayed(context, what, bundle);
          break;
        }
      // Unlisted codes are ignored silently here, unlike in dispatchMessage.
      default:
        break;
    }
  }

  @Override
  public void handleDelayMessage(Context context, int what, Bundle bundle) {
    switch (what) {
      case 4002:
      case 4005:
        {
          // The current thread is compared with the main looper's thread, so work is done in place
          // only on the UI thread; from any other thread the same code and bundle are passed to
          // sendMessageToMainProcess instead.
          if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            InAppDispatcher.getInstance().dispatch(context, what, bundle);
          } else {
            MTCommonPrivatesApi.sendMessageToMainProcess(context, what, bundle);
          }
          break;
        }
      default:
        break;
    }
  }

  @Override
  public boolean isSupport(int what) {
    switch (what) {
      case 59:
      case 3304:
      case 3795:
      case 1005:
      case 1006:
      case 1013:
      case 1014:
      case 1017:
      case 1018:
      case 1994:
      case 1995:
      case 4000:
      case 4001:
      case 4002:
      case 4003:
      case 4004:
      case 4005:
      case 4006:
      case 4007:
      case 4008:

      case 4996:
      case 4997:
      case 4998:
      case 4999:
        {
          return true;
        }
      default:
        {
          return false;
        }
    }
  }
}
