/*
 * Receives WeChat's answer to a payment request and opens PayResultActivity with a boolean
 * extra_result saying whether the payment succeeded.
 */
package cn.weldato.invoiceexperts.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.weldato.invoiceexperts.component.activity.PayResultActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat's pay callback: shows the payment's result on PayResultActivity.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent passes the intent WeChat sent to onReq or onResp; finish follows, so this
        // activity never stays on screen.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Only pay responses lead anywhere; other response types are ignored. extra_result is true
        // only for ERR_OK, so a cancel or failure code gives false.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            startActivity(Intent(this, PayResultActivity::class.java)
                    .putExtra("extra_result", resp.errCode == BaseResp.ErrCode.ERR_OK))
        }
    }
}
