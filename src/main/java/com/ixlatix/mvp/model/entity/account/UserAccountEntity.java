/*
 * Holds one account entry as a type code (TYPE_MOBILE or TYPE_MAIL), a name and a plain-text name,
 * and serves the type code as the item type a multi-item list adapter uses to choose a layout.
 */
package com.ixlatix.mvp.model.entity.account;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class UserAccountEntity implements Serializable, MultiItemEntity {

    int type;
    private String name;
    private String namePlainText;

    public final static int TYPE_MOBILE = 1;
    public final static int TYPE_MAIL = 2;

    public UserAccountEntity(int type, String name, String namePlainText) {
        this.type = type;
        this.name = name;
        this.namePlainText = namePlainText;
    }

    /**
     * Returns the same field as getType, so calling setType also changes which view type the
     * adapter picks for this item.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getNamePlainText() {
        return namePlainText;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamePlainText(String namePlainText) {
        this.namePlainText = namePlainText;
    }

    public void setType(int type) {
        this.type = type;
    }
}
