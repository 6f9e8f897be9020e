// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served): the view holder
// that its adapters create and hand to convert().
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds the view only; the library's holder also has helpers such as setText and getView.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
