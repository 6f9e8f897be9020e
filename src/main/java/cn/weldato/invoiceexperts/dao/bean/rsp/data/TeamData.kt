/*
 * Pairs a nullable Int admin flag with a nullable team name; RspUserInfo nests it as team_data.
 */
package cn.weldato.invoiceexperts.dao.bean.rsp.data

data class TeamData(
        val is_admin: Int?,
        val team_name: String?
)
