// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written for this app from its callers.
package com.chad.library.adapter.base.entity;

/**
 * A row of a sectioned list: either a header carrying a title or an item carrying one value.
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
