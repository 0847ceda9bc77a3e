/*
 * Turns a Retrofit HttpException into a ResultJson by parsing the response's error body with Gson.
 * It returns null when the exception, response or body is missing, or when reading or parsing
 * fails.
 */
package com.ixlatix.app.utils;

import com.google.gson.Gson;
import com.ixlatix.mvp.model.entity.ResultJson;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public final class HttpErrorParser {

    public static ResultJson parseResultJson(HttpException he) {
        if (he == null) return null;
        try {
            Response<?> resp = he.response();
            if (resp == null) return null;

            ResponseBody errorBody = resp.errorBody();
            if (errorBody == null) return null;

            // The OkHttp body can be read once, so the error body is consumed here.
            String bodyString = errorBody.string();
            return new Gson().fromJson(bodyString, ResultJson.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
