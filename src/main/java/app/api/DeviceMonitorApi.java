/*
 * Retrofit interface for device monitoring: a GET fetches a list of strings for a member, and a
 * POST uploads a caller-built body and returns upload task data.
 */
package app.api;

import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvvm.uploadAppInfo.model.UploadTasksData;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.ApiModule;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DeviceMonitorApi {
    /**
     * Returns a Retrofit Call, so no request is sent until the caller executes or enqueues it.
     */
    @ApiModule("api")
    @GET("/api/customer/monitor/device_info/job")
    Call<BaseJson<List<String>>> fetchDeviceJob(@Query("memberId") String memberId);

    @ApiModule("api")
    @POST("/api/customer/monitor/device_info/submission")
    Call<BaseJson<List<UploadTasksData>>> submitDeviceInfo(@Body RequestBody body);

}
