/*
 * Drives the personal tab and the screens it opens under Robolectric. Each test starts with
 * personalTab, which launches the app, logs in with a seed phone and password, switches to the
 * personal tab, waits for the name to fill and then clears the recorded activity starts. After
 * that, each tap is checked in one of two ways: started() pops the intent that the shadow
 * application recorded, or next() takes the opened screen so its views can be read. field reaches
 * an edit text by its row index in the company card form, and request builds web requests that are
 * passed straight into the page's web view client.
 */
package cn.weldato.invoiceexperts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import cn.weldato.invoiceexperts.binding.WebViewBindingBase;
import cn.weldato.invoiceexperts.component.activity.AboutActivity;
import cn.weldato.invoiceexperts.component.activity.CompanyCardActivity;
import cn.weldato.invoiceexperts.component.activity.MainActivity;
import cn.weldato.invoiceexperts.component.activity.OrderInfoActivity;
import cn.weldato.invoiceexperts.component.activity.PersonalInfoActivity;
import cn.weldato.invoiceexperts.component.activity.WebViewActivity;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The personal tab and the pages it opens: profile, company card (edit, share), web page, about.
 * 13800000091 is this class's own team admin (its card phone is edited); 13800000002 is a member.
 */
public class ProfileTest extends AppTest {

    @Test
    public void personalTabShowsTheProfileAndOpensItsScreensAboutHasItsTitleBar() {
        MainActivity main = personalTab("13800000091", "secret91");
        String shown = text(main);
        assertTrue(shown, shown.contains("王五") && shown.contains("财务人员") && shown.contains("杭州样例科技有限公司"));
        ImageView avatar = main.findViewById(R.id.iv_avatar);
        // The avatar is checked only once its drawable is a bitmap, so the loaded profile image is
        // in place before the avatar is clicked.
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);

        avatar.performClick();
        // started() pops the oldest unread start and fails when there is none, and personalTab
        // emptied that queue, so this is the start caused by the avatar click.
        assertEquals(PersonalInfoActivity.class.getName(), started().getComponent().getClassName());
        tap(main, R.string.title_order_info);
        assertEquals(OrderInfoActivity.class.getName(), started().getComponent().getClassName());
        tap(main, R.string.title_company_card);
        assertEquals(CompanyCardActivity.class.getName(), started().getComponent().getClassName());
        tap(main, R.string.prompt_user_guide);
        assertEquals(WebViewActivity.class.getName(), started().getComponent().getClassName());
        tap(main, R.string.title_about);
        // The about screen is taken as a live activity rather than read as an intent, because its
        // title text and its close action are checked next.
        AboutActivity about = next();
        assertTrue(text(about).contains(about.getString(R.string.title_about)));
        ((ViewGroup) about.findViewById(R.id.playButton)).getChildAt(0).performClick();
        // After the first child of the playButton group is clicked, idle(0) lets any work the
        // click posted run before isFinishing is read.
        idle(0);
        assertTrue(about.isFinishing());
    }

    @Test
    public void companyCardIsSavedByAnAdminAndOnlySharedByAMember() {
        tap(personalTab("13800000091", "secret91"), R.string.title_company_card);
        CompanyCardActivity card = next();
        // Row 0 is the company name: it is disabled until the edit action runs, which is how the
        // admin's edit mode is detected.
        EditText name = field(card, 0);
        assertFalse(name.isEnabled());
        tap(card, R.string.prompt_edit);
        assertTrue(name.isEnabled());
        // Row 1 shows the taxpayer number split into groups of four characters separated by
        // spaces.
        assertEquals("9133 0106 MA00 0000 9K", field(card, 1).getText().toString());
        String company = name.getText().toString();
        // An empty name is refused on save with hint_format filled with the company name label,
        // and the real name is then put back.
        name.setText("");
        tap(card, R.string.prompt_save);
        assertEquals(card.getString(R.string.hint_format, card.getString(R.string.prompt_company_name)), ShadowToast.getTextOfLatestToast());
        name.setText(company);
        // Row 5 takes the new card phone. After the success toast, the next screen taken is a
        // MainActivity, and the card must show the new phone when it is reopened from that
        // screen's personal tab.
        field(card, 5).setText("0571-80000010");
        tap(card, R.string.prompt_save);
        waitFor(() -> card.getString(R.string.prompt_save_success).equals(ShadowToast.getTextOfLatestToast()));
        MainActivity again = next();
        click(again, R.id.rb_personal);
        // As in personalTab, the name must be filled before the card entry is tapped, so that the
        // profile has reloaded.
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_name)).length() > 0);
        tap(again, R.string.title_company_card);
        assertTrue(text(next()).contains("0571-80000010"));

        // A second login, as the member account: no edit label appears anywhere on its card, and
        // row 0 stays disabled.
        tap(personalTab("13800000002", "secret2"), R.string.title_company_card);
        CompanyCardActivity readOnly = next();
        assertFalse(text(readOnly).contains(readOnly.getString(R.string.prompt_edit)));
        assertFalse(field(readOnly, 0).isEnabled());
        tap(readOnly, R.string.prompt_share);
        // Sharing starts a system chooser; the intent to send sits in its EXTRA_INTENT and carries
        // plain text.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // All spaces are removed before matching, so the grouped taxpayer number compares as one
        // unbroken string; each expected line starts with a dash.
        String shared = send.getStringExtra(Intent.EXTRA_TEXT).replace(" ", "");
        assertTrue(shared, shared.contains("-企业名称：上海样例贸易有限公司\n-纳税人识别号：91310115MA0000002Y"));
    }

    @Test
    public void webPageLoadsItsUrlTakesThePageTitleAndReloadsOnPull() throws Exception {
        tap(personalTab("13800000002", "secret2"), R.string.prompt_user_guide);
        WebViewActivity page = next();
        // binding(page) gives the generated binding that holds the web view and the swipe layout;
        // the shadow of the web view records its loads, reloads, bridge objects and client.
        WebViewBindingBase views = binding(page);
        ShadowWebView web = Shadows.shadowOf(views.webView);
        assertEquals("https://help.example/user-guide", web.getLastLoadedUrl());
        assertNotNull(web.getJavascriptInterface("common"));
        // No real page loads under Robolectric, so the client callbacks are called by hand:
        // onPageStarted must turn the spinner on.
        web.getWebViewClient().onPageStarted(views.webView, web.getLastLoadedUrl(), null);
        assertTrue(views.swipeRefresh.isRefreshing());
        web.getWebViewClient().onPageFinished(views.webView, web.getLastLoadedUrl());
        // idle(100) gives the finish handling time to run before the spinner is read; after that,
        // the screen must show whatever title the web view reports.
        idle(100);
        assertFalse(views.swipeRefresh.isRefreshing());
        assertTrue(text(page).contains(views.webView.getTitle()));
        // SwipeRefreshLayout keeps its refresh listener in the private mListener field, so
        // reflection fetches it and calls onRefresh as a pull would; exactly one reload must
        // follow.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(views.swipeRefresh)).onRefresh();
        assertEquals(1, web.getReloadInvocations());

        // the page's own site loads here, another site opens in the browser, away from the bridge
        web.getWebViewClient().shouldOverrideUrlLoading(views.webView, request("https://help.example/faq", true));
        // A main-frame request to the page's own host is loaded in place, so the last loaded URL
        // becomes the new page.
        assertEquals("https://help.example/faq", web.getLastLoadedUrl());
        web.getWebViewClient().shouldOverrideUrlLoading(views.webView, request("https://elsewhere.example/", true));
        // A request to another host leaves the last loaded URL unchanged and must start an
        // ACTION_VIEW intent that carries that URL.
        assertEquals("https://help.example/faq", web.getLastLoadedUrl());
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/", browser.getDataString());
        // a failed image keeps the page; a failed page is blanked
        WebResourceError failed = new WebResourceError() {
            // The same error, a failed host lookup, is reported for both requests below; only
            // their main-frame flag differs.
            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "not found"; }
        };
        web.getWebViewClient().onReceivedError(views.webView, request("https://help.example/logo.png", false), failed);
        // A failed sub-resource loads no replacement data, so getLastLoadData stays null; the
        // main-frame failure after it must load data in place of the page.
        assertNull(web.getLastLoadData());
        web.getWebViewClient().onReceivedError(views.webView, request("https://help.example/faq", true), failed);
        assertNotNull(web.getLastLoadData());
    }

    /** Starts the app, logs in and opens the personal tab once the profile has arrived. */
    private static MainActivity personalTab(String phone, String password) {
        launchApp();
        // idle(2000) lets the splash delay run out, and the screen it opens is taken and dropped
        // before the login.
        idle(2000);
        next();
        MainActivity main = login(phone, password);
        click(main, R.id.rb_personal);
        // The null check lets polling begin before the personal tab has created its views.
        waitFor(() -> main.findViewById(R.id.tv_name) != null && ((TextView) main.findViewById(R.id.tv_name)).length() > 0);
        // Clearing the recorded starts means that every later started() call sees only the starts
        // caused by the test's own taps, not the login's.
        Shadows.shadowOf(app()).clearNextStartedActivities();
        return main;
    }

    /**
     * Builds a GET request that has a gesture, no redirect and no headers; only the URL and the
     * main-frame flag vary between calls.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static Intent started() {
        // An empty queue fails here with a clear message rather than as a NullPointerException
        // later on.
        Intent intent = Shadows.shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return intent;
    }

    private static EditText field(Activity activity, int row) {
        // Rows are counted among the children of the container that holds the taxpayer number row,
        // so index 0 is the name, 1 the taxpayer number and 5 the phone; each row's edit text has
        // the id et.
        ViewGroup rows = (ViewGroup) activity.findViewById(R.id.ic_taxpayer_number).getParent();
        return rows.getChildAt(row).findViewById(R.id.et);
    }
}
