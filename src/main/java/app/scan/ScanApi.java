/*
 * Posts a prepared request body to a full URL given per call, emitting the wrapped string
 * response.
 */
package app.scan;

import com.ixlatix.mvp.model.entity.BaseJson;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ScanApi {

  @POST
  io.reactivex.Observable<BaseJson<String>> postScanState(
    @Url String url, @Body() RequestBody requestBody
  );

}
