// Stand-in for the screen of the WeChat app (see com.tencent.mm.WeChatApp) that takes an app's
// request: the user allows the login asked for, and WeChat answers the SendAuth request with a
// fresh one-time auth code through the SDK's channel to the asking app's .wxapi.WXEntryActivity.
package com.tencent.mm.plugin.base.stub;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.math.BigInteger;
import java.security.SecureRandom;

public class WXEntryActivity extends Activity {
    private static final SecureRandom random = new SecureRandom();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle request = getIntent().getExtras();
        // Other commands, such as a share, get no answer here, while WeChat answers them too.
        if (request != null && request.getInt("_wxapi_command_type") == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Req req = new SendAuth.Req(request);
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = new BigInteger(96, random).toString(16);
            resp.state = req.state;
            Bundle answer = new Bundle();
            resp.toBundle(answer);
            answer.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = request.getString(ConstantsAPI.APP_PACKAGE);
            args.content = request.getString(ConstantsAPI.CONTENT, "").replace("sendreq", "sendresp");
            args.bundle = answer;
            MMessageActV2.send(this, args);
        }
        finish();
    }
}
