package com.ixlatix.mvvm.net.exception;

import androidx.annotation.NonNull;

import com.ixlatix.app.utils.ResourceStrings;
public enum ErrorType {

    /**
     * The empty text makes ApiException.getErrorMsg skip this type.
     */
    NONE(""),
    /**
     * Each text is fetched once, when the enum is first loaded. Later changes to what getString
     * returns are not reflected.
     */
    SERVER_MAINTENANCE(ResourceStrings.getString("ob_common_system_under_maintenance")),
    LOGIN_INVALID(ResourceStrings.getString("ob_empty_needlogin")),
    NETWORK(ResourceStrings.getString("ob_common_network_failed_issues")),
    BUSINESS(ResourceStrings.getString("ob_status_value_server_buys"));

    private final String errorMsg;

    ErrorType(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

	@NonNull
	@Override
	public String toString() {
		return "ErrorType{" + "errorMsg='" + errorMsg + '\'' + '}';
	}
}
