package cn.weldato.invoiceexperts.dao.bean.req

/**
 * 选择岗位
 */
data class ReqSelectorJon(
        private val post_id: Int
) : ReqToken()
