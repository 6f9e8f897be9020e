/*
 * Drives the app end to end under Robolectric. Each test launches it, waits out the splash with
 * idle(2000) and follows the started screens through next(). Fields are found by their hint, and
 * views are tapped by id or string resource. SMS codes are read back from the server object with
 * smsCode. RxJava's computation scheduler is replaced by a per-test TestScheduler, so every code
 * countdown moves only when tick or requestCode drive the clock. waitFor checks a condition again
 * and again until it holds, so asynchronous results need no fixed sleeps.
 */
package cn.weldato.invoiceexperts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.weldato.invoiceexperts.binding.LoginBindingBase;
import cn.weldato.invoiceexperts.binding.VerifyPhoneBinding;
import cn.weldato.invoiceexperts.component.activity.BindPhoneActivity;
import cn.weldato.invoiceexperts.component.activity.ForgetPasswordActivity;
import cn.weldato.invoiceexperts.component.activity.LoginActivity;
import cn.weldato.invoiceexperts.component.activity.MainActivity;
import cn.weldato.invoiceexperts.component.activity.PersonalInfoActivity;
import cn.weldato.invoiceexperts.component.activity.VerifyPhoneActivity;
import cn.weldato.invoiceexperts.dao.SettingsStore;
import com.tencent.mm.WeChatApp;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs, each from the app's start: log in, SMS code and its countdown, password reset,
 * WeChat login and phone binding, phone change, log out, version switch. 13800000051 and
 * 13800000052 are this class's own accounts (their password and phone change).
 */
public class AccountTest extends AppTest {
    /** The clock of the code countdowns, one per test. */
    private static TestScheduler clock;

    /** RxAndroid keeps the main looper of the first test; each test has its own. */
    @Before
    public void schedulers() {
        // A fresh clock per test starts at time zero, so a countdown left running by one test
        // cannot shift the next one.
        clock = new TestScheduler();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        // Timers and intervals on the computation scheduler now fire only when this clock is
        // advanced or triggered.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void resetSchedulers() {
        // Only RxJava's hooks are cleared; the main-thread handler is set again by the next test's
        // schedulers().
        RxJavaPlugins.reset();
    }

    // ---- login screen

    @Test
    public void logInStoresTheSessionAndOpensMain() {
        MainActivity main = loggedIn("13800000001", "secret1");
        // The stored open id is the one the server returns for this account, proving the session
        // was saved.
        assertEquals("oA1b2C3d4E5f6G7h8", SettingsStore.INSTANCE.getOpenId().getStringValue());
        click(main, R.id.rb_personal);
        waitFor(() -> text(main).contains("张三"));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServerMessage() {
        LoginBindingBase form = binding(loginScreen(main()));
        // With the form empty, the click only shows the phone hint as a toast.
        form.tvLogin.performClick();
        assertEquals(app().getString(R.string.hint_phone), ShadowToast.getTextOfLatestToast());
        form.etPhone.setText("13800000001");
        form.etpassword.setText("wrong");
        form.tvLogin.performClick();
        // The server's error text has to appear inside the latest dialog's view tree.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "手机号或密码错误") != null);
        assertEquals("", SettingsStore.INSTANCE.getOpenId().getStringValue());
        assertNull(Shadows.shadowOf(app()).getNextStartedActivity());
    }

    // ---- SMS code and password

    @Test
    public void codeIsRequestedOnceACountdownThenCheckedByTheServer() {
        VerifyPhoneActivity verify = forgotPassword(loginScreen(main()));
        TextView button = AppTest.<VerifyPhoneBinding>binding(verify).tvResend;
        button.performClick();
        // Without a phone number the click is refused with a toast.
        assertEquals(app().getString(R.string.hint_original_phone), ShadowToast.getTextOfLatestToast());
        field(verify, R.string.hint_phone).setText("13800000051");
        ShadowToast.reset();
        // This click and the one inside requestCode both land before the code is sent; requestCode
        // then waits for the label to read 120.
        button.performClick(); // tapped twice before the server answers: one countdown runs
        requestCode(button);
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        String code = server.smsCode("13800000051");
        // Countdown trace: 120 minus 119 seconds shows 1; one more second brings back the request
        // prompt; a further second still shows the prompt, so the countdown stops rather than
        // going on to 0 or below.
        tick(119);
        assertEquals("1", button.getText().toString());
        button.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tick(1);
        assertEquals(app().getString(R.string.prompt_get_verification_code), button.getText().toString());
        tick(1);
        assertEquals(app().getString(R.string.prompt_get_verification_code), button.getText().toString());

        field(verify, R.string.hint_verification_code).setText(code);
        tap(verify, R.string.prompt_next);
        waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        Intent reset = Shadows.shadowOf(app()).peekNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        // The default -1 makes a missing extra fail; the page state for a reset reached from
        // forgot password must be 0.
        assertEquals(0, reset.getIntExtra("extra_page_state", -1));
    }

    @Test
    public void passwordResetRefusesAMismatchThenSetsTheNewPassword() {
        // Reuses 13800000051, one of this class's own accounts, so its password can be changed.
        ForgetPasswordActivity reset = codeChecked(forgotPassword(loginScreen(main())), "13800000051");
        field(reset, R.string.hint_password).setText("newsecret");
        field(reset, R.string.hint_password_again).setText("other");
        tap(reset, R.string.prompt_confirm);
        // The mismatch is refused with a toast and the screen stays open.
        assertEquals(app().getString(R.string.prompt_password_not_same), ShadowToast.getTextOfLatestToast());
        field(reset, R.string.hint_password_again).setText("newsecret");
        tap(reset, R.string.prompt_confirm);
        waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(app().getString(R.string.prompt_success), ShadowToast.getTextOfLatestToast());
        // A successful reset ends on the main screen.
        assertTrue(next() instanceof MainActivity);
        // The new password now logs in.
        assertNotNull(login("13800000051", "newsecret"));
    }

    // ---- WeChat and phone binding

    @Test
    public void weChatLoginBindsAPhoneAndLogsIn() throws Exception {
        MainActivity main = main();
        click(main, R.id.rb_personal);
        tap(main, R.string.prompt_wechat_login);
        // With no WeChat package installed, the app answers with a toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // Installing the package lets the WeChat check pass on the next attempt.
        Shadows.shadowOf(app().getPackageManager()).installPackage(WeChatApp.packageInfo());
        AppTest.<LoginBindingBase>binding(loginScreen(main)).tvSubmit.performClick();
        // Lets the click's work run so the WeChat request is actually sent.
        idle(0);
        next(); // WeChat's screen takes the request and answers
        next(); // the app's callback screen posts the AuthToken
        BindPhoneActivity bind = next();
        String openId = bind.getIntent().getStringExtra("extra_open_id");
        // The new WeChat user arrives at the bind screen carrying a non-empty open id.
        assertTrue(openId.length() > 0);
        bindPhone(bind, "13800000059", "secret59");
        // After binding, the stored session is the WeChat open id itself.
        assertEquals(openId, SettingsStore.INSTANCE.getOpenId().getStringValue());
        assertNotNull(login("13800000059", "secret59"));
    }

    @Test
    public void personalInfoChangesThePhoneAfterTheOldOneIsVerified() {
        MainActivity main = loggedIn("13800000052", "secret52");
        waitFor(() -> SettingsStore.INSTANCE.getUserInfo().get() != null);
        click(main, R.id.rb_personal);
        click(main, R.id.iv_avatar);
        PersonalInfoActivity info = next();
        assertTrue(text(info).contains(SettingsStore.INSTANCE.getUserInfo().get().getPost_name()));
        tap(info, R.string.title_modify_phone);
        VerifyPhoneActivity verify = next();
        // The verify screen comes prefilled with the current phone.
        assertEquals("13800000052", field(verify, R.string.hint_phone).getText().toString());
        BindPhoneActivity bind = codeChecked(verify, "13800000052");
        // field returns null when no shown field carries the hint, so the phone-change flow asks
        // for no password.
        assertNull(field(bind, R.string.hint_password));
        bindPhone(bind, "13800000053", null);
        // The account keeps its old password under the new phone.
        assertNotNull(login("13800000053", "secret52"));
    }

    // ---- personal tab

    @Test
    public void logOutClearsTheSessionAndShowsTheLoginTip() {
        MainActivity main = loggedIn("13800000001", "secret1");
        click(main, R.id.rb_personal);
        tap(main, R.string.prompt_logout);
        // Confirms the logout dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> SettingsStore.INSTANCE.getOpenId().getStringValue().isEmpty());
        // Lets the main thread redraw the tab after the session is cleared.
        idle(0);
        assertTrue(text(main).contains(app().getString(R.string.prompt_login_tip)));
    }

    @Test
    public void aSessionTheServerDoesNotKnowIsClearedAndLoginIsAskedFor() {
        // A session the server rejects; opening the personal tab must clear it.
        SettingsStore.INSTANCE.getOpenId().setValue("oUnknownToTheServer");
        MainActivity main = main();
        click(main, R.id.rb_personal);
        waitFor(() -> SettingsStore.INSTANCE.getOpenId().getStringValue().isEmpty());
        idle(0);
        assertTrue(text(main).contains(app().getString(R.string.prompt_login_tip)));
    }

    @Test
    public void versionSwitchStoresTheChosenVersionAndReopensMain() {
        MainActivity main = loggedIn("13800000001", "secret1");
        waitFor(() -> SettingsStore.INSTANCE.getUserInfo().get() != null);
        click(main, R.id.rb_personal);
        assertTrue(text(main).contains(app().getString(R.string.prompt_common_version)));
        tap(main, R.string.prompt_switch_version);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.rb_version_team).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        idle(0);
        // Choosing the team option stores version 2.
        assertEquals(2, (int) SettingsStore.INSTANCE.getVersion().getIntValue());
        assertTrue(next() instanceof MainActivity);
        // The main instance held from the start shows the new version's label.
        assertTrue(text(main).contains(app().getString(R.string.prompt_specialty_version)));
    }

    // ---- steps

    /** The main screen as a first launch reaches it, logged out. */
    private static MainActivity main() {
        launchApp();
        idle(2000);
        // On a first launch the screen after the splash is the guide. Its pager is set to item 2,
        // the third page, before tv_use_now is clicked.
        Activity guide = next();
        ((ViewPager) guide.findViewById(R.id.vp)).setCurrentItem(2);
        idle(0);
        click(guide, R.id.tv_use_now);
        return next();
    }

    private static MainActivity loggedIn(String phone, String password) {
        launchApp();
        idle(2000);
        // Takes the screen after the splash off the started list without stepping through the
        // guide; login then goes on from there.
        next();
        return login(phone, password);
    }

    /** The login screen, from the personal tab's login tip. */
    private static LoginActivity loginScreen(MainActivity main) {
        click(main, R.id.rb_personal);
        tap(main, R.string.prompt_phone_login);
        return next();
    }

    private static VerifyPhoneActivity forgotPassword(LoginActivity login) {
        tap(login, R.string.title_forget_password);
        return next();
    }

    /** Requests a code for the phone, types the one the server sent and goes on to the next screen. */
    private static <T extends Activity> T codeChecked(VerifyPhoneActivity verify, String phone) {
        // T is fixed by the caller's assignment; if it does not match the screen that opens, the
        // caller gets a ClassCastException.
        field(verify, R.string.hint_phone).setText(phone);
        requestCode(AppTest.<VerifyPhoneBinding>binding(verify).tvResend);
        field(verify, R.string.hint_verification_code).setText(server.smsCode(phone));
        tap(verify, R.string.prompt_next);
        // Waits for the server's check to open the next screen before taking it.
        waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        return next();
    }

    /** Types the phone, requests and types its code (and the password, if asked) and confirms. */
    private static void bindPhone(BindPhoneActivity bind, String phone, String password) {
        field(bind, R.string.hint_phone).setText(phone);
        // The bind screen's request button is found by its label, the request prompt text.
        requestCode((TextView) find(bind.getWindow().getDecorView(), app().getString(R.string.prompt_get_verification_code)));
        field(bind, R.string.hint_verification_code).setText(server.smsCode(phone));
        // A null password skips that field, for flows that do not show it.
        if (password != null) field(bind, R.string.hint_password).setText(password);
        tap(bind, R.string.prompt_confirm);
        waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        // Every successful bind ends on the main screen.
        assertTrue(next() instanceof MainActivity);
    }

    /** Asks for a code; the countdown starts once the server has sent it. */
    private static void requestCode(TextView button) {
        button.performClick();
        // Each check first runs the clock's actions that are due, so zero-delay work on the
        // computation scheduler proceeds, and stops once the label reads 120.
        waitFor(() -> {
            clock.triggerActions();
            return "120".contentEquals(button.getText());
        });
    }

    private static void tick(long seconds) {
        // Advancing the clock fires each countdown step that falls due; idle(0) then lets the
        // label updates posted to the main thread run.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        idle(0);
    }

    /** The shown input field with the given hint, or null. */
    private static TextView field(View view, int hint) {
        // Depth-first search. A view that is not VISIBLE, with its whole subtree, is skipped.
        if (view.getVisibility() != View.VISIBLE) return null;
        CharSequence shown = view instanceof TextView ? ((TextView) view).getHint() : null;
        // The hint must equal the resource string exactly; a view without a hint never matches.
        if (shown != null && app().getString(hint).contentEquals(shown)) return (TextView) view;
        // Children are searched in order, and the first match found wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = field(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }

    private static TextView field(Activity activity, int hint) {
        return field(activity.getWindow().getDecorView(), hint);
    }
}
