package userview;

import app.account.contract.EmptyViewTwo;

/**
 * The help and support page, as HelpCenterPresenter drives it: the phone support row shows with
 * its link, or stays hidden.
 */
public interface HelpCenterView extends EmptyViewTwo {
    void setHelpUrl(String customerUrl);

    void hideContactView();
}
