package contract;

import com.jess.arms.mvp.IModel;

/**
 * The calls that its presenter makes on GoogleCertificationModel.
 */
public interface GoogleCertificationContractModel extends IModel {

}
