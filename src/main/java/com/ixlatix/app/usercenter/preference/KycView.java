package com.ixlatix.app.usercenter.preference;

import com.jess.arms.mvp.IView;

/**
 * The notification language page, as its presenter sees it: it closes once the new language is
 * saved.
 */
public interface KycView extends IView {
}
