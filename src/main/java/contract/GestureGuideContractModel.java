package contract;

import app.account.contract.PlaceholderModel;

/**
 * The calls that its presenter makes on GestureGuidePageModel.
 */
public interface GestureGuideContractModel extends PlaceholderModel {

}
