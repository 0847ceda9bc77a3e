/*
 * View contract that exposes a gesture-lock widget, a hint text view, a message text view and an
 * integer error count.
 */
package app.account.contract;

import android.widget.TextView;

import com.jess.arms.mvp.IView;
import com.altenor.oden.gesturelock.view.GestureLockViewGroup;

public abstract interface GestureLockView extends IView
{
  public abstract GestureLockViewGroup getGestureLockView();

  public abstract TextView getHintView();

  public abstract int getErrorCount();

  public abstract TextView getMessageView();
}
