/*
 * View contract that gives a presenter an RxPermissions instance for runtime permission requests,
 * plus one image view and one text view.
 */
package app.account.contract;

import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract interface ImageTextView extends IView
{
  public abstract RxPermissions getPermissions();

  public abstract ImageView getImageView();

  public abstract TextView getTextView();
}
