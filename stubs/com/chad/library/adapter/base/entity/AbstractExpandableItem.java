// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served): an item whose
// children the adapter shows after it while it is expanded.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * Sub items come only from mSubItems here; the library also has setSubItems and addSubItem.
 */
public abstract class AbstractExpandableItem<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }
}
