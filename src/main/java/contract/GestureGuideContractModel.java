package contract;

import com.jess.arms.mvp.IModel;

/**
 * The calls that its presenter makes on GestureGuidePageModel.
 */
public interface GestureGuideContractModel extends IModel {

}
