/*
 * Contract for filling the injected members of a WebActivity instance.
 */
package app.injection;

import com.ixlatix.app.webview.WebActivity;

public interface WebActivityMembersInjector {
  void injectMembers(WebActivity instance);
}
