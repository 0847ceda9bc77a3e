/*
 * Holds home page feature entries both as a flat top-level list and as named groups of items, and
 * exposes them through getters only.
 */
package com.ixlatix.mvp.model.entity;

import com.ixlatix.app.database.entity.HomeFeature;

import java.util.List;

public class HomePageFunctionWithGroupBean {

    private List<GroupsDTO> groups;
    private List<HomeFeature> topLevelItems;

    public List<GroupsDTO> getGroups() {
        return groups;
    }

    public List<HomeFeature> getTopLevelItems() {
        return topLevelItems;
    }

    public static class GroupsDTO {

        private String groupName;
        /**
         * groupSort has no accessor here, so callers of this class cannot read the group order.
         */
        private Integer groupSort;
        private List<HomeFeature> items;

        public String getGroupName() {
            return groupName;
        }

        public List<HomeFeature> getItems() {
            return items;
        }
    }
}
