/*
 * Carries the outcome of a failed request as an exception: an ErrorType, a numeric code, a
 * message, a map of extra values and a handled flag. It is built empty, from a wrapped Throwable
 * or from an ApiResponse. Chained setters then adjust it and return the same instance.
 */
package com.ixlatix.mvvm.net.exception;

import androidx.annotation.NonNull;

import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.mvvm.net.ApiResponse;
import com.ixlatix.utilslib.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ApiException extends Exception {
	private ErrorType errorType = ErrorType.NONE;
	private int errorCode = -1;
	private String errorMsg;
	/**
	 * The map is final, and getExtra returns it live, so callers share it and can change it.
	 * addExtra only merges entries into it.
	 */
	private final Map<String, Object> extra = new HashMap<>();
	private boolean isHandle = false;

	public static ApiException builder() {
		return new ApiException();
	}

	public static ApiException builder(Throwable throwable) {
		return new ApiException(throwable);
	}

	public static ApiException builder(ApiResponse<?> response) {
		return new ApiException(response);
	}

	public ApiException() {
	}

	public void addExtra(Map<String, Object> extra) {
		if (CollectionCheckUtils.isMapEmpty(extra)) return;
		this.extra.putAll(extra);
	}

	public ApiException errorCode(int errorCode) {
		this.errorCode = errorCode;
		return this;
	}

	public ApiException errorMsg(String msg) {
		this.errorMsg = msg;
		return this;
	}

	public ApiException errorType(ErrorType errorType) {
		this.errorType = errorType;
		return this;
	}

	public ApiException(ApiResponse<?> response) {
		// Code and text come from the response. A reply with no message text leaves errorMsg
		// empty, so getErrorMsg falls through to the type's text or the default.
		this.errorCode = response.getCode();
		this.errorMsg = response.getMessageOrDefault("");
	}

	public ApiException(Throwable throwable) {
		// Only the cause is set here, so the code stays -1 and the type stays NONE.
		super(throwable);
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return getErrorMsg("");
	}

	public String getErrorMsg(String defaultStr) {
		// Falls back in order: own message, then the type's text, then defaultStr, then empty.
		// NONE's text is empty, so an untyped exception without a message yields defaultStr.
		if (!StringUtils.isNullOrEmptyString(errorMsg)) return errorMsg;
		if (!StringUtils.isNullOrEmptyString(errorType.getErrorMsg())) return errorType.getErrorMsg();
		if (!StringUtils.isNullOrEmptyString(defaultStr)) return defaultStr;
		return "";
	}

	public ErrorType getErrorType() {
		return errorType;
	}

	public Map<String, Object> getExtra() {
		return extra;
	}

	public boolean isHandle() {
		return isHandle;
	}

	public void setHandle(boolean handle) {
		isHandle = handle;
	}

	@NonNull
	@Override
	public String toString() {
		return "ApiException{" + "errorType=" + errorType + ", errorCode=" + errorCode + ", errorMsg='" + errorMsg + '\'' + ", extra=" + extra + ", isHandle=" + isHandle + '}';
	}
}
