/*
 * Lists what an account-security screen offers its presenter: the request map, the entered account
 * and code, and the email and SMS countdown inputs. It also has hooks to show verify items or a
 * registration challenge, to toggle the button, and to return saved state.
 */
package app.account.security;

import android.os.Parcelable;

import com.jess.arms.mvp.IView;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.mvp.model.entity.account.UserVerifyItemEntity;
import com.ixlatix.mvvm.net.response.RegChallenge;
import com.ixlatix.uicomponents.input.CountdownInputView;

public interface AccountView extends IView {
  RequestMap getRequestMap();

  CountdownInputView getEmailCountdownInput();

  CountdownInputView getSmsCountdownInput();

  String getAccount();

  String getCode();
  void setButtonEnabled(boolean enabled);
  void showVerifyItems(UserVerifyItemEntity verifyItems);

  void showRegChallenge(RegChallenge challenge);

  Parcelable getSavedState();
}
