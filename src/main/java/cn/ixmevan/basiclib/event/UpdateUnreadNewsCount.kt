/*
 * An empty RefreshEvent subclass, told apart from the others only by type.
 */
package cn.ixmevan.basiclib.event

import cn.ixmevan.basiclib.refresh.RefreshEvent

class UpdateUnreadNewsCount : RefreshEvent()
