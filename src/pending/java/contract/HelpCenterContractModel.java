package contract;

import com.jess.arms.mvp.IModel;
import okhttp3.ResponseBody;

/**
 * The calls that its presenter makes on HelpCenterModel.
 */
public interface HelpCenterContractModel extends IModel {
    String apply(ResponseBody responseBody) throws Exception;

    Boolean apply(ResponseBody responseBody) throws Exception;
}
