package popup.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.ApiModule;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Both endpoints return the raw response body, so callers parse the popup payload themselves; lang
 * and platformType are sent as query parameters, and the strategy call also sends popupLocation.
 */
public interface PopupApi {

    /**
     * 获取弹窗配置
     * GET {@code /api/operation/popup/config}
     *
     * @param lang 语言
     * @param platformType 平台类型
     */
    @ApiModule("api")
    @GET("/api/operation/popup/config")
    Observable<ResponseBody> getPopupConfig(@Query("lang") String lang,
                                     @Query("platformType") String platformType);

    /**
     * 获取弹窗策略
     * GET {@code /api/operation/popup/strategy}
     *
     * @param lang 语言
     * @param platformType 平台类型
     * @param popupLocation 弹窗位置
     */
    @ApiModule("api")
    @GET("/api/operation/popup/strategy")
    Observable<ResponseBody> getPopupStrategy(@Query("lang") String lang,
                                       @Query("platformType") String platformType,
                                       @Query("popupLocation") String popupLocation);
}
