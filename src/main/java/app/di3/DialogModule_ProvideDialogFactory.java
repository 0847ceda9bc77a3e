/*
 * Calls provideDialog on the module, and Dagger's checkNotNullFromProvides throws if it returns
 * null.
 */
package app.di3;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class DialogModule_ProvideDialogFactory
{
  public static LoadingProgressDialog provideDialog(DialogModule module)
  {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
