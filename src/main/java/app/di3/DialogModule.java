/*
 * Builds a new LoadingProgressDialog for the stored activity on every provideDialog call, so this
 * module shares no instance.
 */
package app.di3;

import android.app.Activity;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public class DialogModule
{
  private Activity activity;

  public DialogModule(Activity activity)
  {
    this.activity = activity;
  }

  LoadingProgressDialog provideDialog()
  {
    return new LoadingProgressDialog(this.activity);
  }
}
