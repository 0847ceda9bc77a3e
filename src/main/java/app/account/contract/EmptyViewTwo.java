/*
 * Marker view contract that adds no methods to IView.
 */
package app.account.contract;

import com.jess.arms.mvp.IView;

public abstract interface EmptyViewTwo
        extends IView {}
