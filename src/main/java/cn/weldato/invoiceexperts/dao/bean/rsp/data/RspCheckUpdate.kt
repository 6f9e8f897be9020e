package cn.weldato.invoiceexperts.dao.bean.rsp.data

// 升级接口回包字段dataBean
data class RspCheckUpdate (
    val create_time: String,
    val version_code : Int,
    val version_name : String,
    val info: String,
    val url : String,
    val md5: String
)
