/*
 * A context-bound view model used as a list item. By default it is one grid column wide and has
 * item type 0, and its ready and reset hooks are empty for subclasses to fill.
 */
package cn.ixmevan.basiclib.viewmodel

import android.content.Context

import cn.ixmevan.basiclib.event.EmptyViewProvider

import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class BaseItemViewModel(context: Context) : BaseContextViewModel(context), EmptyViewProvider, MultiItemEntity {
    companion object


    open fun onReady(){

    }

    /**
     * Columns this item takes in a grid list.
     */
    open fun getSpanCount(): Int = 1

    override fun getItemType(): Int = 0

    open fun reset() {
    }
}
