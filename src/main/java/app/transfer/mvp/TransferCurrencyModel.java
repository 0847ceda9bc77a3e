/*
 * Model contract for the currency picker; adds nothing beyond IModel.
 */
package app.transfer.mvp;

import com.jess.arms.mvp.IModel;

public interface TransferCurrencyModel extends IModel {
}
