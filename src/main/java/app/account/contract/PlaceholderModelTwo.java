/*
 * Marker model contract that adds no methods to IModel.
 */
package app.account.contract;

import com.jess.arms.mvp.IModel;

public abstract interface PlaceholderModelTwo
        extends IModel {}
