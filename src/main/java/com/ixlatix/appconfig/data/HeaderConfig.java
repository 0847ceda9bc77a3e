/*
 * Holds header filtering settings: header names, the domains they apply to, and a flag for the
 * older language header. The lists are stored and returned as is and may be null. The flag starts
 * true when unset.
 */
package com.ixlatix.appconfig.data;

import java.util.List;

public class HeaderConfig {


    private List<String> filterHeaders;

    private List<String> headerFilterDomains;


    // 是否启用旧版本的语言(language)header信息，默认是启用
    private boolean oldHeaderLanguageEnable = true;


    public List<String> getFilterHeaders() {
        return filterHeaders;
    }

    public List<String> getHeaderFilterDomains() {
        return headerFilterDomains;
    }

    public boolean isOldHeaderLanguageEnable() {
        return oldHeaderLanguageEnable;
    }

    public void setFilterHeaders(List<String> filterHeaders) {
        this.filterHeaders = filterHeaders;
    }

    public void setHeaderFilterDomains(List<String> headerFilterDomains) {
        this.headerFilterDomains = headerFilterDomains;
    }

    public void setOldHeaderLanguageEnable(boolean oldHeaderLanguageEnable) {
        this.oldHeaderLanguageEnable = oldHeaderLanguageEnable;
    }
}
