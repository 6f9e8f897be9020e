/*
 * Runs the quota, payment and order flows under Robolectric. Each test goes through quotaTab,
 * which launches the app, logs in, switches to the quota tab, waits for the user info in
 * SettingsStore and returns the binding of the LimitCountFragment. Clicks are checked in one of
 * two ways: started() idles and then pops the next recorded start, or the opened screen is taken
 * and its text read. pay chains quotaTab with choosing a package and pressing the pay button, and
 * it needs installWeChat first so that the payment app's package and provider are registered. find
 * searches a view tree depth first by type and, optionally, by exact text, and pullDown runs a
 * refresh and waits for the spinner to stop.
 */
package cn.weldato.invoiceexperts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import cn.weldato.invoiceexperts.binding.ActLimitCountBinding;
import cn.weldato.invoiceexperts.component.activity.AddLimitActivity;
import cn.weldato.invoiceexperts.component.activity.LimitDetailActivity;
import cn.weldato.invoiceexperts.component.activity.MainActivity;
import cn.weldato.invoiceexperts.component.activity.OrderInfoActivity;
import cn.weldato.invoiceexperts.component.activity.PayResultActivity;
import cn.weldato.invoiceexperts.component.activity.SubscribeActivity;
import cn.weldato.invoiceexperts.component.activity.WebViewActivity;
import cn.weldato.invoiceexperts.component.fragment.LimitCountFragment;
import cn.weldato.invoiceexperts.dao.SettingsStore;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.tencent.mm.WeChatApp;
import java.io.File;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Quota, payment and order jobs, each from the app's start with a seed account logged in. WeChat
 * is the stand-in app of stubs/ (com.tencent.mm.WeChatApp): it answers payments unpaid unless the
 * test pays the next one.
 */
public class QuotaTest extends AppTest {
    /**
     * The seed account used by most tests; the refusal test logs in with the member account
     * instead.
     */
    private static final String PHONE = "13800000081";
    private static final String PASSWORD = "secret81";

    @Test
    public void quotaTabShowsTheProfileAndOpensItsLinks() {
        ActLimitCountBinding tab = quotaTab(PHONE, PASSWORD);
        // The subtitle and the button label are compared with the seeded values before any link is
        // clicked.
        assertEquals("3", tab.subtitleText.getText().toString());
        assertEquals(app().getString(R.string.prompt_subscribe), tab.buttonText.getText().toString());
        // started() here returns null rather than failing when nothing started, so a missing start
        // shows up as an exception from getComponent.
        tab.llLimitDetail.getChildAt(0).performClick();
        assertEquals(LimitDetailActivity.class.getName(), started().getComponent().getClassName());
        tab.buttonText.performClick();
        assertEquals(SubscribeActivity.class.getName(), started().getComponent().getClassName());
        tab.titleText.performClick();
        Intent promo = started();
        assertEquals(WebViewActivity.class.getName(), promo.getComponent().getClassName());
        // The promotion link opens the web screen through extra_url; only the https scheme of that
        // URL is asserted.
        assertTrue(promo.getStringExtra("extra_url").startsWith("https://"));
        tab.cardInvite.performClick();
        assertEquals(AddLimitActivity.class.getName(), started().getComponent().getClassName());
        tab.cardSubscribe.performClick();
        Intent chat = started();
        // The subscribe card opens a conversation built with MQIntentBuilder, whose client info
        // extra is a serializable map carrying the logged-in user's name and phone.
        assertEquals(MQIntentBuilder.ACTION_CONVERSATION, chat.getAction());
        Map<?, ?> client = (Map<?, ?>) chat.getSerializableExtra(MQIntentBuilder.EXTRA_CLIENT_INFO);
        assertEquals("周八", client.get("name"));
        assertEquals(PHONE, client.get("tel"));
    }

    @Test
    public void detailRowsComeFromTheServerAndRefresh() {
        quotaTab(PHONE, PASSWORD).llLimitDetail.getChildAt(0).performClick();
        LimitDetailActivity detail = next();
        String rows = waitForText(detail, app().getString(R.string.prompt_register_gift));
        assertTrue(rows, rows.contains(String.format(app().getString(R.string.prompt_count_format), "100")));
        pullDown(detail);
        assertEquals(rows, text(detail));
    }

    @Test
    public void payAnsweredUnpaidShowsFailure() throws Exception {
        // With no payNext call, the payment is answered unpaid and the result screen must show the
        // failure text.
        installWeChat();
        PayResultActivity result = pay(PHONE, PASSWORD, R.string.prompt_big_package);
        assertTrue(text(result).contains(app().getString(R.string.prompt_pay_fail)));
    }

    @Test
    public void paidSetByTheTestShowsSuccessThenTheOrders() throws Exception {
        installWeChat();
        // payNext is set before pay starts the payment, so this purchase is the one answered as
        // paid.
        WeChatApp.payNext();
        PayResultActivity result = pay(PHONE, PASSWORD, R.string.prompt_small_package);
        assertTrue(text(result).contains(app().getString(R.string.prompt_pay_success)));
        ((View) find(result.getWindow().getDecorView(), app().getString(R.string.title_order_info)).getParent()).performClick();
        idle(0);
        OrderInfoActivity orders = next();
        // waitForText polls until 9.90 appears, and the returned full text is kept to compare with
        // after the refresh.
        String rows = waitForText(orders, "9.90");
        pullDown(orders);
        assertEquals(rows, text(orders));
        find(orders.getWindow().getDecorView(), app().getString(R.string.prompt_open_mini_program)).performClick();
        idle(0);
        // The third element of the last mini program call that WeChatApp recorded must be the
        // order page path.
        assertEquals("pages/order", WeChatApp.lastMiniProgram()[2]);
        // An open id the server does not know makes the next refresh fail; pullDown still returns
        // only once the spinner stops, which is what this final step shows.
        SettingsStore.INSTANCE.getOpenId().setValue("oUnknownToTheServer");
        pullDown(orders); // a refused refresh stops the spinner too
    }

    @Test
    public void qrSavedOnceStorageIsAllowed() {
        // The first Button on the subscribe screen is the save action; without the storage
        // permission, pressing it asks for WRITE_EXTERNAL_STORAGE only.
        quotaTab(PHONE, PASSWORD).buttonText.performClick();
        SubscribeActivity subscribe = next();
        Button save = find(subscribe.getWindow().getDecorView(), Button.class, null);
        save.performClick();
        idle(0);
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(subscribe).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Robolectric records the permission request without answering it, so the denial is
        // delivered by hand, and the permission error toast must follow.
        subscribe.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        idle(0);
        assertEquals(app().getString(R.string.prompt_permission_error), ShadowToast.getTextOfLatestToast());
        // Once storage is granted, the same button must save at once: subscribe.jpg goes into the
        // public pictures folder and must not be empty.
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        save.performClick();
        idle(0);
        assertEquals(app().getString(R.string.prompt_save_success), ShadowToast.getTextOfLatestToast());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "subscribe.jpg");
        assertTrue(saved.length() > 0);
        // Index 1 of the compound drawables is the top one; the QR bitmap shown there must not be
        // recycled by the save.
        Drawable shown = ((TextView) subscribe.findViewById(R.id.tv_qrcode)).getCompoundDrawables()[1];
        assertFalse(((BitmapDrawable) shown).getBitmap().isRecycled());
    }

    @Test
    public void nonAdminTeamMemberIsRefused() {
        // The member account can open the buy screen, but pressing its button must show a dialog
        // and start no activity.
        quotaTab("13800000002", "secret2").cardInvite.performClick();
        AddLimitActivity add = next();
        find(add.getWindow().getDecorView(), Button.class, null).performClick();
        idle(0);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(Shadows.shadowOf(app()).getNextStartedActivity());
    }

    /** From the app's start: the guide shows, the user logs in and opens the quota tab. */
    private static ActLimitCountBinding quotaTab(String phone, String password) {
        launchApp();
        // After the splash delay, the screen it opens is taken and dropped, and login then returns
        // the main screen.
        idle(2000);
        next();
        MainActivity main = login(phone, password);
        click(main, R.id.rb_limit);
        // Waits until the profile is stored in SettingsStore, then idles once more so the tab has
        // handled it before its binding is returned.
        waitFor(() -> SettingsStore.INSTANCE.getUserInfo().get() != null);
        idle(0);
        // The quota fragment is found by type among the support fragment manager's fragments; if
        // none matches, an AssertionError ends the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LimitCountFragment) return ((LimitCountFragment) f).getMBinder();
        }
        throw new AssertionError("no quota tab");
    }

    /** Buys the package from the quota tab; WeChat answers and the result screen opens. */
    private static PayResultActivity pay(String phone, String password, int packageName) {
        // The package's clickable row is two levels above its label, so that grandparent view is
        // clicked to choose the package.
        quotaTab(phone, password).cardInvite.performClick();
        AddLimitActivity add = next();
        ((View) find(add.getWindow().getDecorView(), app().getString(packageName)).getParent().getParent()).performClick();
        idle(0);
        // The first Button is the pay action; peekNextStartedActivity waits for a start without
        // using it up.
        find(add.getWindow().getDecorView(), Button.class, null).performClick();
        waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        // The first two started screens are taken and dropped, and the third is returned as the
        // result screen.
        next();
        next();
        return next();
    }

    private static void installWeChat() throws ReflectiveOperationException {
        // Registers the payment app's package with the shadow package manager and its provider
        // under WeChatApp.PROVIDER, so both are there before pay runs.
        Shadows.shadowOf(app().getPackageManager()).installPackage(WeChatApp.packageInfo());
        Robolectric.setupContentProvider(WeChatApp.Provider.class, WeChatApp.PROVIDER);
    }

    /** Pulls the list down as the gesture does (spinner on, listener runs) until the spinner stops. */
    private static void pullDown(Activity activity) {
        // The spinner is turned on first so that the wait below cannot end at once; the listener
        // read from the private mListener field is then called as a pull would call it.
        SwipeRefreshLayout swipe = find(activity.getWindow().getDecorView(), SwipeRefreshLayout.class, null);
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        idle(0);
    }

    private static Intent started() {
        // Idles first so that starts posted by a click are recorded; returns null when nothing
        // started.
        idle(0);
        return Shadows.shadowOf(app()).getNextStartedActivity();
    }

    private static String waitForText(Activity activity, String part) {
        // Polls until part appears, then reads the text again and returns the whole screen text,
        // not just the part.
        waitFor(() -> text(activity).contains(part));
        return text(activity);
    }

    private static <T extends View> T find(View view, Class<T> type, String shown) {
        // A view matches when it has the type and, if shown is given, its text equals shown
        // exactly; a non-null shown needs type to be a TextView subtype because of the cast.
        if (type.isInstance(view) && (shown == null || shown.contentEquals(((TextView) view).getText()))) return type.cast(view);
        if (view instanceof ViewGroup) {
            // Children are searched in order and depth first, so the first match in layout order
            // wins; null means nothing in the whole tree matched.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, shown);
                if (found != null) return found;
            }
        }
        return null;
    }
}
