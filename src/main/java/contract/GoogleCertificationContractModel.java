package contract;

import app.account.contract.EmptyModel;

/**
 * The calls that its presenter makes on GoogleCertificationModel.
 */
public interface GoogleCertificationContractModel extends EmptyModel {

}
