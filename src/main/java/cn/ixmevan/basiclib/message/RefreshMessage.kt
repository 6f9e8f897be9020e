/*
 * Extends RefreshEvent with nothing added; matching on its class picks it out.
 */
package cn.ixmevan.basiclib.message

import cn.ixmevan.basiclib.refresh.RefreshEvent

class RefreshMessage : RefreshEvent()
