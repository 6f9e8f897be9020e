package cn.weldato.invoiceexperts.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.weldato.invoiceexperts.dao.bean.req.ReqGetVerifyCode;
import cn.weldato.invoiceexperts.dao.bean.req.ReqInvoices;
import cn.weldato.invoiceexperts.dao.bean.req.ReqLogin;
import cn.weldato.invoiceexperts.dao.bean.req.ReqToken;
import cn.weldato.invoiceexperts.dao.bean.req.ReqVerifyCode;
import cn.weldato.invoiceexperts.dao.bean.rsp.CommonRsp;
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspDataLogin;
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspDataVerifyId;
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspUserInfo;
import cn.weldato.invoiceexperts.AppTest;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * ApiClient against the stand-in server: a session round trip, and the failing codes that
 * ResponseObserver acts on.
 */
public class ApiClientTest extends AppTest {
    private static final String PHONE = "13800000001";

    private ApiService api;

    @Before
    public void setUp() {
        api = ApiClient.Companion.getInstance().getApi();
        SettingsStore.INSTANCE.getOpenId().setValue("");
    }

    @Test
    public void loginOpensTheSessionThatLaterCallsCarry() {
        CommonRsp<RspDataLogin> login = api.login(new ReqLogin(PHONE, "secret1", "test", 0)).blockingFirst();
        assertEquals(0, login.getCode());
        SettingsStore.INSTANCE.getOpenId().setValue(login.getData().getOpen_id());
        assertFalse(SettingsStore.INSTANCE.getAccessToken().getStringValue().isEmpty());
        assertEquals(login.getData().getOpen_id(), RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings", 0).getString("open_id", null));

        CommonRsp<RspUserInfo> info = api.getUserInfo(new ReqToken()).blockingFirst();
        assertEquals(0, info.getCode());
        assertEquals(PHONE, info.getData().getTelephone());

        assertEquals(0, api.login(new ReqToken()).blockingFirst().getCode());
        SettingsStore.INSTANCE.getToken().setValue("");
        assertEquals(40004, api.getUserInfo(new ReqToken()).blockingFirst().getCode());
    }

    @Test
    public void failuresComeBackWithTheirCodes() {
        assertEquals(40001, api.login(new ReqLogin(PHONE, "wrong", "test", 0)).blockingFirst().getCode());

        assertEquals(0, api.getVerifyCode(new ReqGetVerifyCode(PHONE)).blockingFirst().getCode());
        String sent = server.smsCode(PHONE);
        String wrong = "000000".equals(sent) ? "000001" : "000000";
        assertEquals(40002, api.checkVerifyCode(new ReqVerifyCode(PHONE, wrong)).blockingFirst().getCode());
        CommonRsp<RspDataVerifyId> verified = api.checkVerifyCode(new ReqVerifyCode(PHONE, sent)).blockingFirst();
        assertEquals(0, verified.getCode());
        assertFalse(verified.getData().getVerify_id().isEmpty());

        ReqInvoices noSession = new ReqInvoices(null, null, null, null, null, null, 1, 10);
        assertEquals(40004, api.invoices(noSession).blockingFirst().getCode());
    }
}
