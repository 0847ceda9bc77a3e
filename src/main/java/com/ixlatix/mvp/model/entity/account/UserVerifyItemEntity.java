/*
 * Wraps a list of string lists named methods, which is stored and returned as given with no checks
 * and no copying.
 */
package com.ixlatix.mvp.model.entity.account;

import java.util.List;

public class UserVerifyItemEntity {

    /**
     * methods
     */
    private List<List<String>> methods;

    public List<List<String>> getMethods() {
        return this.methods;
    }

    public void setMethods(List<List<String>> methods) {
        this.methods = methods;
    }

}
