// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served): an item that
// tells a multi-type adapter which layout it uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
