/*
 * Contract for injecting a ChoiceCountryActivity; SelectCountryComponent's built object implements
 * it.
 */
package app.injection;

import com.ixlatix.app.account.ChoiceCountryActivity;

public interface ChoiceCountryActivityMembersInjector {
  void injectMembers(ChoiceCountryActivity instance);
}
