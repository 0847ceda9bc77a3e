package contract;

import com.jess.arms.mvp.IModel;

/**
 * The calls that its presenter makes on IndicatorsListModel.
 */
public interface IIndicatorsListModel extends IModel {

}
