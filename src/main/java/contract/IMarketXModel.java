package contract;

import com.jess.arms.mvp.IModel;

/**
 * The calls that its presenter makes on MarketXModel.
 */
public interface IMarketXModel extends IModel {

}
