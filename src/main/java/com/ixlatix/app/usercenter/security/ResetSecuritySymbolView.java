/*
 * View contract for the symbol screen: it receives a symbol adapter and an assets adapter, and can
 * show an empty state for assets.
 */
package com.ixlatix.app.usercenter.security;

import com.jess.arms.mvp.IView;
import com.ixlatix.mvp.ui.adapter.account.ResetSecuritySymbolAdapter;
import com.ixlatix.mvp.ui.adapter.account.ResetSecuritySymbolAssetsAdapter;

public interface ResetSecuritySymbolView extends IView {

    void setSymbolAdapter(ResetSecuritySymbolAdapter adapter);

    void setAssetsAdapter(ResetSecuritySymbolAssetsAdapter adapter);

    void showAssetsEmpty();
}
