package contract;

import com.jess.arms.mvp.IModel;

/**
 * The calls that its presenter makes on GesturePasswordModel.
 */
public interface GesturePasswordContractModel extends IModel {

}
