/*
 * Keeps account entries keyed by string in a map that starts as an insertion-ordered
 * LinkedHashMap. setAccountMap swaps in whatever map it is given.
 */
package com.ixlatix.mvp.model.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class PublicUserConfigEntity {

    private Map<String, AccountEntity> accountMap = new LinkedHashMap<>();

    public Map<String, AccountEntity> getAccountMap() {
        return accountMap;
    }

    public void setAccountMap(Map<String, AccountEntity> accountMap) {
        this.accountMap = accountMap;
    }

    @Override
    public String toString() {
        // Calls accountMap.toString directly, so it expects a non-null map.
        return "PublicUserConfigEntity{" +
                "accountMap=" + accountMap.toString() +
                '}';
    }
}
