package cn.weldato.invoiceexperts.dao.bean.req

/**
 * 选择岗位
 */
data class ReqSelectorJob(
        private val post_id: Int
) : ReqToken()
