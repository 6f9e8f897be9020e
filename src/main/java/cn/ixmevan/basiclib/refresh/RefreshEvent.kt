package cn.ixmevan.basiclib.refresh

/**
 * Posted on the greenrobot bus when shown data changed; subscribed view models reload on their next
 * refreshIfNeeded.
 */
open class RefreshEvent
