// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written for this app from its callers.
package com.chad.library.adapter.base.entity;

/**
 * A row of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}; its item type picks
 * the layout registered with addItemType.
 */
public interface MultiItemEntity {

    int getItemType();
}
