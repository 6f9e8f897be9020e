/*
 * A bare RefreshEvent subclass; receivers tell it apart by class alone.
 */
package cn.ixmevan.basiclib.bus

import cn.ixmevan.basiclib.refresh.RefreshEvent

class LogoutSuccess : RefreshEvent()
