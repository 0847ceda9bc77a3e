package contract;

import app.account.contract.PlaceholderModelTwo;

/**
 * The calls that its presenter makes on GesturePasswordModel.
 */
public interface GesturePasswordContractModel extends PlaceholderModelTwo {

}
