package cn.weldato.invoiceexperts.dao.bean.rsp.data

import com.google.gson.annotations.SerializedName

// 支付接口回包字段dataBean
data class RspPay (
    val appid: String?,
    val partnerid: String?,
    val prepayid: String?,
    @SerializedName("package")
    val packageValue: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)
