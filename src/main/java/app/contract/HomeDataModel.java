/*
 * Model contract for the data the home screen loads: popup and system settings, server time,
 * exchange rates, VIP levels, QR login results, notification language settings and unpaid OTC
 * orders. Each call returns an RxJava Observable, and all but one wrap the payload in BaseJson.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.ScanQrResultEntity;
import com.ixlatix.mvp.model.entity.account.VipLevelConfigEntity;
import com.ixlatix.mvp.model.entity.contract.SystemSettingEntity;
import com.ixlatix.mvp.model.entity.home.PopGlobalConfig;
import com.ixlatix.mvp.model.entity.otc.OrderRecordListEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.QueryMap;

public interface HomeDataModel extends IModel {
    Observable<BaseJson<List<PopGlobalConfig>>> getPopWindowGlobalConfig();

    Observable<BaseJson<SystemSettingEntity>> getSystemSettings();

    Observable<BaseJson<Long>> getTimestamp();

    Observable<BaseJson<String>> queryNickEffective();

    Observable<BaseJson<Map<String, String>>> getUsdtToCurrencyRate();

    Observable<BaseJson<String>> pingServer();

    /**
     * Unlike the other calls, this one emits the raw response body, so the caller must read and
     * parse it itself.
     */
    Observable<ResponseBody> getCnyExchangeRate();

    Observable<BaseJson<List<VipLevelConfigEntity>>> getVipConfig();

    Observable<BaseJson<ScanQrResultEntity>> getScanQrLoginResult(RequestBody body);

    Observable<BaseJson<Map<String, String>>> queryRemoteNotificationLanguageConfig();

    Observable<BaseJson<List<OrderRecordListEntity>>> getOtcUnPayOrderList(@QueryMap Map<String, Object> mapParam);
}
