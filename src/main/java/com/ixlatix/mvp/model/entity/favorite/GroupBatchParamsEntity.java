/*
 * Pairs a group string with a rename string through plain getters and setters; both stay null
 * until set and nothing is checked.
 */
package com.ixlatix.mvp.model.entity.favorite;

public class GroupBatchParamsEntity {
    private String group;
    private String rename;

    public String getGroup() {
        return group;
    }

    public String getRename() {
        return rename;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setRename(String rename) {
        this.rename = rename;
    }
}
