/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base, refused by the registry): only the members the app calls. */
package com.chad.library.adapter.base.entity;

/** An item of a BaseMultiItemQuickAdapter; its type picks the layout. */
public interface MultiItemEntity {
    int getItemType();
}
