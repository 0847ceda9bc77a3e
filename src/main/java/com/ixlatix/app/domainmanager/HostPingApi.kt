package com.ixlatix.app.domainmanager

import com.ixlatix.mvp.model.entity.BaseJson

import retrofit2.http.ApiModule
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/**
 * 独立ping的service，测试域名连通性
 */
interface HostPingApi {

    /**
     * ping的接口，retrofit的子域名和端口默认读取baseUrl，需要单独添加@Url
     * 超时时间通过header传递
     */
    @ApiModule("ignore")
    @GET
    suspend fun fetch(
        @Header("CONNECT_TIMEOUT") connectTimeOut: Int,
        @Header("READ_TIMEOUT") readTimeOut: Int,
        @Header("WRITE_TIMEOUT") writeTimeOut: Int,
        @Url url: String
    ): BaseJson<String?>

}
