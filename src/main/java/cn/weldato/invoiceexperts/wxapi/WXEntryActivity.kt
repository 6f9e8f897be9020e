package cn.weldato.invoiceexperts.wxapi

import android.app.Activity
import android.os.Bundle
import cn.weldato.invoiceexperts.model.AuthToken
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * The screen WeChat answers a login through: an allowed login hands its auth code on as the
 * AuthToken the main screen binds a phone with.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(intent, this)
        // The answer is passed on from onResp, so this screen has nothing to show and closes at
        // once.
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // A refused or cancelled login leaves the user where they were.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // This is a plain post, not a sticky one, so only a subscriber registered at this
            // moment receives the token.
            EventBus.getDefault().post(AuthToken(resp.code))
        }
    }
}
