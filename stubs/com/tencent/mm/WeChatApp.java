// Stand-in for the WeChat app (package com.tencent.mm), which a device under Robolectric doesn't
// have: the installed package the WeChat SDK looks for, its pay screen and its content provider.
// WeChat Pay is billing: the pay screen answers every payment as cancelled (unpaid) unless a test's
// own call to payNext() lets the next one be paid. It answers through the SDK's channel to the
// asking app's .wxapi.WXPayEntryActivity, as WeChat does.
package com.tencent.mm;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WeChatApp {
    public static final String PACKAGE = "com.tencent.mm";
    public static final String PROVIDER = "com.tencent.mm.sdk.comm.provider";

    private static boolean paid;
    private static String[] miniProgram;

    private WeChatApp() {
    }

    /** The user pays the next payment request (only a test calls this). */
    public static void payNext() {
        paid = true;
    }

    /** The last mini-program launch WeChat was asked for: app id, user name, path, type, extData. */
    public static String[] lastMiniProgram() {
        return miniProgram;
    }

    /** The package as installed: signed with the certificate the SDK checks, naming its pay screen. */
    public static PackageInfo packageInfo() throws ReflectiveOperationException {
        java.lang.reflect.Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PayActivity.class.getName());
        return info;
    }

    /** Takes the SDK's PayReq and answers the asking app with a PayResp. */
    public static class PayActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            PayReq req = new PayReq();
            req.fromBundle(getIntent().getExtras());
            PayResp resp = new PayResp();
            resp.prepayId = req.prepayId;
            resp.extData = req.extData;
            resp.errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
            paid = false;
            Bundle answer = new Bundle();
            resp.toBundle(answer);
            answer.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = getIntent().getStringExtra(ConstantsAPI.APP_PACKAGE);
            args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
            args.bundle = answer;
            MMessageActV2.send(this, args);
            finish();
        }
    }

    /** WeChat's provider as the SDK queries it; keeps the mini-program launches it is asked for. */
    public static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if ("/launchWXMiniprogram".equals(uri.getPath())) miniProgram = selectionArgs;
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
