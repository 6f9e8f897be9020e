/*
 * Joins the adapter library's expandable-item base with the empty-view, event-bus and
 * multi-item-type contracts, and leaves all of them to subclasses.
 */
package cn.ixmevan.basiclib.viewmodel

import cn.ixmevan.basiclib.event.EmptyViewProvider
import cn.ixmevan.basiclib.event.EventBus

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class BaseExpandableItem() : AbstractExpandableItem<Any>(), EmptyViewProvider, EventBus, MultiItemEntity {
    companion object

}
