/* Stand-in for the push SDK (com.brinomex.privates, not served by the registry): there is no push server, so nothing is registered or received; only the members the app calls. */
package com.brinomex.privates.common.component;

import android.app.Activity;

public class MTCommonActivity extends Activity {
}
