package app.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.VipLevelConfigEntity;
import com.ixlatix.mvp.model.entity.contract.SystemSettingEntity;
import com.ixlatix.mvp.model.entity.home.PopGlobalConfig;
import com.ixlatix.mvp.model.entity.otc.OrderRecordListEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.l_2;

import okhttp3.ResponseBody;

import retrofit2.http.QueryMap;

public interface HomeDataModel extends IModel {
    l_2<BaseJson<List<PopGlobalConfig>>> getPopWindowGlobalConfig();

    l_2<BaseJson<SystemSettingEntity>> getSystemSettings();

    /**
     * Server time, delivered as a Long inside BaseJson.
     */
    l_2<BaseJson<Long>> getTimestamp();

    l_2<BaseJson<String>> queryNickEffective();

    l_2<BaseJson<Map<String, String>>> getUsdtToCurrencyRate();

    l_2<BaseJson<String>> pingServer();

    /**
     * Returns the raw ResponseBody, so the caller must parse it and close it.
     */
    l_2<ResponseBody> getCnyExchangeRate();

    l_2<BaseJson<List<VipLevelConfigEntity>>> getVipConfig();

    l_2<BaseJson<Map<String, String>>> queryRemoteNotificationLanguageConfig();

    /**
     * The only call here that takes parameters; the others take none.
     */
    l_2<BaseJson<List<OrderRecordListEntity>>> getOtcUnPayOrderList(@QueryMap Map<String, Object> mapParam);
}
