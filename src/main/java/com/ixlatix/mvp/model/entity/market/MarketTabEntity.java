/*
 * Describes one market tab by id and display name, with an isHot flag. The two-argument
 * constructor builds a tab in code; the no-argument one leaves every field at its default for the
 * setters to fill.
 */
package com.ixlatix.mvp.model.entity.market;

public class MarketTabEntity {
    private String id;
    private String name;
    private boolean isHot; // 是否热门
    private String buriedName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MarketTabEntity() {
    }

    public MarketTabEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }



}
