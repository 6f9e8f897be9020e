/*
 * Starts WeChat authorization or falls back to the regular login screen. loginWithWeChat creates
 * an API handle and stops with a toast when the WeChat client is not installed; otherwise it sends
 * an auth request. Nothing in this class handles the reply.
 */
package cn.weldato.invoiceexperts.viewmodel.filter

import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.widget.Toast
import cn.ixmevan.basiclib.event.EmptyViewProvider
import cn.ixmevan.basiclib.viewmodel.BaseContextViewModel
import cn.weldato.invoiceexperts.component.activity.LoginActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatLoginViewModel(
    context: Context
) : BaseContextViewModel(context), EmptyViewProvider {

    override fun getEmptyViewId(): Int {
        return 2
    }


    /**
     * 微信登陆
     */
    fun loginWithWeChat() {
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)

        if (!api.isWXAppInstalled) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show()
            return
        }

        val req = SendAuth.Req()
        // snsapi_userinfo asks for profile access; the state value is returned with the response
        // so it can be matched to this request.
        req.scope = "snsapi_userinfo"
        req.state = "invoiceexperts"
        api.sendReq(req)
    }

    fun goToLogin(){
        ContextCompat.startActivity(context, Intent(context, LoginActivity::class.java).also {
            // NEW_TASK lets the start succeed when context is not an Activity.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }, null)
    }

    companion object
}
