package com.ixlatix.mvp.model.api.service;

import com.ixlatix.mvp.model.entity.market.MarketFavoriteSymbols;
import com.ixlatix.mvvm.net.ApiResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.ApiModule;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PrivateApi;
import retrofit2.http.QueryMap;

/**
 * @desc: 自选接口
 */
public interface OptionalService {
    /**
     * 批量更新自选列表
     *
     * @param body
     * @return ApiResponse
     */
    @ApiModule(value = "UCenter")
    @PrivateApi
    @POST("/ucenter/api/member_favorite/update_list_v2")
    Observable<ApiResponse<Object>> updateListMemberFavorite(@Body RequestBody body);

    /**
     * 更新全部分组
     *
     * @param body
     * @return ApiResponse
     */
    @ApiModule(value = "UCenter")
    @PrivateApi
    @POST("/ucenter/api/member_favorite/update_all_group")
    Observable<ApiResponse<Object>> updateGroupMemberFavorite(@Body RequestBody body);


    /**
     * 获取自选列表
     *
     * @param options
     * @return MarketFavoriteSymbols
     */
    @ApiModule(value = "UCenter")
    @PrivateApi
    @GET("/ucenter/api/member_favorite/multiple_list_v2")
    Observable<ApiResponse<MarketFavoriteSymbols>> getMemberFavoriteMultipleList(
            @QueryMap Map<String, Object> options);

    /**
     * 新增分组
     *
     * @param body
     * @return ApiResponse
     */
    @ApiModule(value = "UCenter")
    @PrivateApi
    @POST("/ucenter/api/member_favorite/add_group")
    Observable<ApiResponse<Object>> addGroupMemberFavorite(@Body
                                                            RequestBody body);

    /**
     * 批量添加自选
     *
     * @param body
     * @return ApiResponse
     */
    @ApiModule(value = "UCenter")
    @PrivateApi
    @POST("/ucenter/api/member_favorite/add_list")
    Observable<ApiResponse<Object>> addListMemberFavorite(@Body
                                                           RequestBody body);

    /**
     * 重命名分组
     *
     * @param body
     * @return ApiResponse
     */
    @ApiModule(value = "UCenter")
    @PrivateApi
    @POST("/ucenter/api/member_favorite/rename_group")
    Observable<ApiResponse<Object>> renameGroupMemberFavorite(@Body
                                                               RequestBody body);

    /**
     * 删除分组
     *
     * @param body
     * @return ApiResponse
     */
    @ApiModule(value = "UCenter")
    @PrivateApi
    @HTTP(hasBody = true, method = "DELETE", path = "/ucenter/api/member_favorite/delete_group")
    Observable<ApiResponse<Object>> deleteGroupMemberFavorite(@Body
                                                               RequestBody body);

    /**
     * 批量删除自选
     *
     * @param body
     * @return ApiResponse
     */
    @ApiModule(value = "UCenter")
    @PrivateApi
    @HTTP(hasBody = true, method = "DELETE", path = "/ucenter/api/member_favorite/delete_list")
    Observable<ApiResponse<Object>> deleteListMemberFavorite(@Body
                                                              RequestBody body);
}
