/*
 * Drives the app end to end under Robolectric on a tall screen, from the launcher through login to
 * the main screen, and checks the invoice list, its filter sheet, invoice detail, the job dialog,
 * the header buttons and the update download against the shared server. Each test reaches its
 * screen through start, invoicesTab or relaunch, then acts only through clicks, drags and typed
 * text, and reads results back from rows, screen text, toasts and the intents the app started. The
 * view helpers walk only visible views, so hidden widgets are never counted or tapped. Server
 * replies arrive asynchronously, so most checks go through waitFor, which pumps the main looper
 * until the condition holds. The server is static and reused by every test, so the update test
 * restores the fields it changes.
 */
package cn.weldato.invoiceexperts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import cn.weldato.invoiceexperts.component.activity.AddLimitActivity;
import cn.weldato.invoiceexperts.component.activity.CompanyCardActivity;
import cn.weldato.invoiceexperts.component.activity.InvoiceDetailActivity;
import cn.weldato.invoiceexperts.component.activity.LoginActivity;
import cn.weldato.invoiceexperts.component.activity.MainActivity;
import cn.weldato.invoiceexperts.component.activity.ManualRecognitionActivity;
import cn.weldato.invoiceexperts.component.activity.QRCodeScanActivity;
import cn.weldato.invoiceexperts.component.activity.WebViewActivity;
import cn.weldato.invoiceexperts.component.fragment.InvoicesFragment;
import com.liulishuo.filedownloader.services.FileDownloadService;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Main screen, home tab, invoice list with its filter sheet, invoice detail and update check, each
 * from the app's start. 13800000061 keeps eleven saved invoices, 13800000062 four of its own (to
 * delete and save again), 13800000063 has no job yet. The tall screen lays out whole lists.
 */
@Config(qualifiers = "w360dp-h4000dp")
public class InvoicesTest extends AppTest {

    @Test
    public void listLoadsPagesRefreshesAndSorts() throws ReflectiveOperationException {
        MainActivity main = invoicesTab("13800000061", "secret61");
        widenFilter(main);
        // Ten rows show first although the account keeps eleven invoices, so the first load is one
        // page; the eleventh appears only after the upward drag below.
        waitFor(() -> rows(main).size() == 10);
        assertEquals("杭州示例软件有限公司", rows(main).get(0));
        SwipeRefreshLayout swipe = find(invoices(main), SwipeRefreshLayout.class);
        // A finger moving from y 900 up to 100 scrolls to the list's end, which asks for the next
        // page.
        drag(swipe, 900, 100);
        waitFor(() -> rows(main).size() == 11 && rows(main).get(10).equals("北京示例文具有限公司"));
        // A downward pull refreshes, and the list falls back to the first page of ten.
        pull(swipe);
        waitFor(() -> rows(main).size() == 10);

        // Tapping a sort header re-sorts the list, seen here as a different seller on the first
        // row.
        tap(invoices(main), main.getString(R.string.prompt_billing_date));
        waitFor(() -> rows(main).get(0).equals("北京示例文具有限公司"));
        tap(invoices(main), main.getString(R.string.prompt_verify_date));
        waitFor(() -> rows(main).get(0).equals("北京示例餐饮有限公司"));
        // A second tap on the same header reverses the order, so yet another seller comes first.
        tap(invoices(main), main.getString(R.string.prompt_verify_date));
        waitFor(() -> rows(main).get(0).equals("示例高速公路有限公司"));
    }

    @Test
    public void filterNarrowsTheListAndRejectsABadRange() {
        MainActivity main = invoicesTab("13800000061", "secret61");
        View sheet = openFilter(main);
        List<TextView> dates = dateBoxes(sheet);
        // Box 1 is the end of the first range; its untouched text is kept as today's date, since
        // refused picks must leave a box showing it.
        String today = dates.get(1).getText().toString();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // A start date after today is refused with a toast, and the start box shows today's date
        // afterwards.
        pickDate(dates.get(0), tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        assertEquals(main.getString(R.string.prompt_date_tip2), ShadowToast.getTextOfLatestToast());
        assertEquals(today, dates.get(0).getText().toString());
        pickDate(dates.get(0), 2018, 0, 1);
        // Months are zero-based as in Calendar: an end of 2017-12-31 falls before the start just
        // set to 2018-01-01, so it is refused and the end box keeps today.
        pickDate(dates.get(1), 2017, 11, 31);
        assertEquals(main.getString(R.string.prompt_date_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(today, dates.get(1).getText().toString());
        pickDate(dates.get(2), 2018, 0, 1);

        // The chips start checked, so clicking each one unchecks all seven; confirming with none
        // checked is refused with a toast.
        for (CheckBox chip : all(sheet, CheckBox.class)) chip.performClick();
        tap(sheet, main.getString(R.string.prompt_confirm));
        assertEquals(main.getString(R.string.prompt_filter_tip), ShadowToast.getTextOfLatestToast());
        // Checking only one invoice kind by its label leaves a single matching row once the sheet
        // is confirmed.
        tap(sheet, "二手车销售统一发票");
        tap(sheet, main.getString(R.string.prompt_confirm));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(sheet).getState());
        waitFor(() -> rows(main).equals(Arrays.asList("王五")));

        // openFilter looks up the same sheet view again, so the earlier sheet and date box
        // references still apply.
        openFilter(main);
        tap(sheet, main.getString(R.string.prompt_reset));
        for (CheckBox chip : all(sheet, CheckBox.class)) assertTrue(chip.isChecked());
        assertEquals(today, dates.get(1).getText().toString());
    }

    @Test
    public void detailShowsRowsByKindDeletesASavedInvoiceAndSavesAVerifiedOne() {
        MainActivity main = invoicesTab("13800000062", "secret62");
        widenFilter(main);
        waitFor(() -> rows(main).size() == 4);
        String[] sellers = {"示例高速公路有限公司", "王五", "上海示例汽车销售有限公司", "北京示例餐饮有限公司"};
        // Each label appears only on the detail screen of that seller's invoice kind; the two
        // arrays are read by the same index, so their orders must match.
        int[] rowOfKind = {R.string.prompt_pass_date, R.string.prompt_car_amount, R.string.prompt_no_tax_amount, R.string.prompt_cargo};
        for (int i = 0; i < 4; i++) {
            tap(invoices(main), sellers[i]);
            assertTrue(sellers[i], text(next()).contains(main.getString(rowOfKind[i])));
        }

        tap(invoices(main), "北京示例餐饮有限公司");
        InvoiceDetailActivity saved = next();
        // Delete finishes the detail screen only after it succeeds, followed by a success toast.
        tap(saved.getWindow().getDecorView(), saved.getString(R.string.prompt_delete));
        waitFor(saved::isFinishing);
        assertEquals(saved.getString(R.string.prompt_success), ShadowToast.getTextOfLatestToast());
        // The list is read again only after the main screen passes through pause and resume.
        returnTo(main);
        waitFor(() -> rows(main).size() == 3 && !rows(main).contains("北京示例餐饮有限公司"));

        click(main, R.id.rb_verify);
        tap(main.getWindow().getDecorView(), main.getString(R.string.title_manual_recognition));
        ManualRecognitionActivity form = next();
        type(form, R.id.et_code, "011001800111");
        type(form, R.id.et_number, "00654321");
        click(form, R.id.fl_date);
        // The click on the date field already opened the picker, so no box is passed; month 5 is
        // June.
        pickDate(null, 2018, 5, 1);
        type(form, R.id.et_verify, "475612");
        click(form, R.id.btn_confirm);
        // The verify request is answered asynchronously; its reply starts the detail screen.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        InvoiceDetailActivity verified = next();
        // Saving the verified invoice puts the deleted seller back, so the list returns to four
        // rows.
        tap(verified.getWindow().getDecorView(), verified.getString(R.string.prompt_save));
        waitFor(verified::isFinishing);
        returnTo(main);
        click(main, R.id.rb_invoices);
        waitFor(() -> rows(main).size() == 4 && rows(main).contains("北京示例餐饮有限公司"));
    }

    @Test
    public void jobPositionIsSavedAndExportWithoutTeamOffersQuota() {
        // This account has no job yet, so a job dialog appears after login.
        MainActivity main = start("13800000063", "secret63");
        waitFor(() -> dialogWith(main.getString(R.string.prompt_choose_job)) != null);
        View job = dialogWith(main.getString(R.string.prompt_choose_job)).getWindow().getDecorView();
        // Confirming before choosing a job is refused with a toast and the dialog stays.
        tap(job, main.getString(R.string.prompt_confirm));
        assertEquals("请选择职位信息", ShadowToast.getTextOfLatestToast());
        tap(job, "采购人员");
        tap(job, main.getString(R.string.prompt_confirm));
        waitFor(() -> dialogWith(main.getString(R.string.prompt_choose_job)) == null);
        click(main, R.id.rb_personal);
        waitFor(() -> text(main).contains("采购人员"));

        click(main, R.id.rb_invoices);
        // On the invoices tab the header button offers export; for this account the dialog asks
        // for a quota, and its button closes the dialog and starts the quota screen.
        click(main, R.id.fab_help);
        Dialog export = dialogWith(main.getString(R.string.prompt_export_need_limit));
        tap(export.getWindow().getDecorView(), main.getString(R.string.title_add_limit));
        assertFalse(export.isShowing());
        assertEquals(AddLimitActivity.class.getName(), started());
    }

    @Test
    public void updateIsFoundDownloadedAndInstalledAndAMismatchedDownloadIsRefused() throws Exception {
        // Installs are allowed up front so a finished download leads to the install screen.
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
        // The download services must be bound before the app starts, because the update check runs
        // on launch.
        bindDownloadService();
        start("13800000061", "secret61");
        Intent install = confirm(offer());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed to the installer through the app's own file provider.
        assertEquals("cn.weldato.invoiceexperts.provider", install.getData().getAuthority());
        File apk = new File(app().getExternalFilesDir("Download"), "15fee.apk");
        assertEquals("stand-in update package 1.6", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        Notification progress = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("update_channel", progress.getChannelId());
        assertEquals("0Mb/0Mb", progress.extras.getString(Notification.EXTRA_TEXT));

        // The offered update is changed below; the finally block restores it for the tests that
        // follow.
        try {
            relaunch();
            Dialog offer = offer();
            // After the offer is shown the file no longer matches its given md5, so the download
            // is refused: no install screen, the new bytes still on disk, and a failure toast.
            server.setUpdate("file_text", "a package changed after its md5 was given");
            assertNull(confirm(offer));
            assertEquals("a package changed after its md5 was given", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
            assertEquals(app().getString(R.string.prompt_update_fail), ShadowToast.getTextOfLatestToast());
            // With the offered version code lowered, the next launch must show no offer.
            server.setUpdate("version_code", "15");
            relaunch();
            // waitFor cannot wait for something to stay absent, so the check's reply gets a fixed
            // second before the looper runs once.
            Thread.sleep(1000);
            idle(0);
            assertNull(dialogWith(app().getString(R.string.prompt_update)));
        } finally {
            server.setUpdate("file_text", "stand-in update package 1.6");
            server.setUpdate("version_code", "16");
        }
    }

    @Test
    public void homeShowsTheProfileAndItsButtonsAskForLoginFirst() {
        // Without login the main screen opens as a guest, and its buttons lead to the login
        // screen.
        MainActivity guest = relaunch();
        tap(guest.getWindow().getDecorView(), guest.getString(R.string.title_manual_recognition));
        assertEquals(LoginActivity.class.getName(), started());

        MainActivity main = login("13800000061", "secret61");
        // The profile loads asynchronously; its code is shown grouped by spaces.
        waitFor(() -> text(main).contains("9131 0115 MA00 0000 2Y"));
        assertTrue(text(main).contains("上海样例贸易有限公司") && text(main).contains(main.getString(R.string.prompt_quota_format, "20")));
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] buttons = {"上海样例贸易有限公司", main.getString(R.string.title_manual_recognition),
                main.getString(R.string.prompt_quota_info), main.getString(R.string.title_qr_scan)};
        Class<?>[] opened = {CompanyCardActivity.class, ManualRecognitionActivity.class, WebViewActivity.class, QRCodeScanActivity.class};
        // started() takes each started intent off the queue, so every tap must start exactly the
        // screen at the same index.
        for (int i = 0; i < 4; i++) {
            tap(main.getWindow().getDecorView(), buttons[i]);
            assertEquals(opened[i].getName(), started());
        }
    }

    @Test
    public void headerOpensHelpAndExportAndBackClosesTheSheetThenExitsOnTheSecondPress() {
        MainActivity main = start("13800000061", "secret61");
        // On the home tab the header button opens a web page, while on the invoices tab the same
        // button shows the export dialog.
        click(main, R.id.fab_help);
        assertEquals(WebViewActivity.class.getName(), started());
        click(main, R.id.rb_invoices);
        click(main, R.id.fab_help);
        Dialog export = dialogWith(main.getString(R.string.prompt_export_on_computer));
        tap(export.getWindow().getDecorView(), main.getString(R.string.prompt_known));
        assertFalse(export.isShowing());

        View sheet = main.findViewById(R.id.bottom_sheet);
        // A collapsed sheet's top sits at its parent's bottom edge, wholly out of view.
        assertEquals(((View) sheet.getParent()).getHeight(), sheet.getTop());
        openFilter(main);
        idle(1000);
        assertTrue(sheet.getTop() < ((View) sheet.getParent()).getHeight());
        // The first back press only collapses the open sheet.
        main.onBackPressed();
        idle(1000);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(sheet).getState());
        // Old toasts are cleared so the next check sees only this press's prompt.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals(main.getString(R.string.prompt_close_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press right after the prompt finishes the screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Starts the app from its launcher, through the guide on a first launch, to the main screen. */
    private static MainActivity relaunch() {
        launchApp();
        // The launcher screen hands off after a delay, which these two seconds let pass.
        idle(2000);
        Activity shown = next();
        // On later launches the guide is skipped and the main screen comes straight away.
        if (shown instanceof MainActivity) return (MainActivity) shown;
        ((ViewPager) shown.findViewById(R.id.vp)).setCurrentItem(2);
        // The guide's button is clicked after paging to its third page, index 2.
        click(shown, R.id.tv_use_now);
        return next();
    }

    private static MainActivity start(String phone, String password) {
        launchApp();
        idle(2000);
        // Whichever screen the launch leads to is set aside; login opens its own login screen.
        next();
        return login(phone, password);
    }

    private static MainActivity invoicesTab(String phone, String password) {
        MainActivity main = start(phone, password);
        click(main, R.id.rb_invoices);
        return main;
    }

    /** The saved invoices are of 2018, before the filter's default year: both ranges are widened. */
    private static void widenFilter(MainActivity main) {
        View sheet = openFilter(main);
        // Boxes 0 and 2 are the start dates of the two ranges; both move back to 2018-01-01 so
        // saved invoices pass the filter.
        pickDate(dateBoxes(sheet).get(0), 2018, 0, 1);
        pickDate(dateBoxes(sheet).get(2), 2018, 0, 1);
        tap(sheet, main.getString(R.string.prompt_confirm));
    }

    private static View openFilter(MainActivity main) {
        tap(invoices(main), main.getString(R.string.prompt_filter));
        View sheet = main.findViewById(R.id.bottom_sheet);
        // The sheet fills its seven chips after it opens, so the looper is pumped 50 ms at a time
        // until they are all present.
        waitFor(() -> {
            idle(50);
            return all(sheet, CheckBox.class).size() == 7;
        });
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
        return sheet;
    }

    private static List<TextView> dateBoxes(View sheet) {
        List<TextView> boxes = all(sheet, TextView.class);
        // Only the date boxes carry a hint, so this keeps them in layout order: start and end of
        // the first range, then the second.
        boxes.removeIf(view -> view.getHint() == null);
        return boxes;
    }

    /** Confirms a date in the picker that a click on the box (or, with null, the last click) opened. */
    private static void pickDate(TextView box, int year, int month, int day) {
        if (box != null) box.performClick();
        idle(0);
        // The latest dialog must be the date picker; any other dialog throws ClassCastException.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    private static Dialog offer() {
        waitFor(() -> dialogWith(app().getString(R.string.prompt_update)) != null);
        return dialogWith(app().getString(R.string.prompt_update));
    }

    /** Confirms the update offered: the install screen it leads to, or null when it fails. */
    private static Intent confirm(Dialog offer) {
        // Clearing toasts first stops an older toast from ending the wait; the wait ends on an
        // install screen or any new toast.
        ShadowToast.reset();
        tap(offer.getWindow().getDecorView(), app().getString(R.string.prompt_confirm));
        waitFor(() -> {
            idle(10);
            return shadowOf(app()).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null;
        });
        // Returns null when only a toast came, and takes the intent off the queue otherwise.
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Robolectric starts no service process: the downloader's service is created here and handed
     * to whoever binds it, so downloads run in this process.
     */
    private static void bindDownloadService() {
        // Both service variants are set up, so a bind to either one finds a service.
        for (Class<? extends Service> type : Arrays.asList(FileDownloadService.SeparateProcessService.class,
                FileDownloadService.SharedMainProcessService.class)) {
            Service service = Robolectric.setupService(type);
            shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), type),
                    service.onBind(new Intent(app(), type)));
        }
    }

    /** Pauses and resumes the main screen, as closing the screen above it does. */
    private static void returnTo(MainActivity main) {
        // Instrumentation runs the lifecycle callbacks directly on the activity.
        new Instrumentation().callActivityOnPause(main);
        new Instrumentation().callActivityOnResume(main);
        idle(0);
    }

    /**
     * A pull ends in the refresh layout calling its listener when the spinner's animation ends,
     * which Robolectric does not run: the listener is called as the layout would.
     */
    private static void pull(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        drag(swipe, 100, 900);
        // The layout must already be refreshing before its listener is called by hand.
        assertTrue(swipe.isRefreshing());
        // The listener field is read by its name inside the support library's SwipeRefreshLayout.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idle(0);
    }

    /** A slow vertical drag of a finger over the view. */
    private static void drag(View view, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 20; i++) {
            // Twenty moves 50 ms apart: from 900 to 100 the first lands at 900 + (100 - 900) * 1 /
            // 20 = 860.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 20, 0));
        }
        // The finger lifts a second after the last move, so the drag ends slowly rather than as a
        // fling.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, toY, 0));
        idle(1000);
    }

    private static View invoices(MainActivity main) {
        // The view of the first InvoicesFragment found; the test fails when none is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InvoicesFragment) return f.getView();
        }
        throw new AssertionError("no invoices tab");
    }

    /** The seller on each row of the invoice list, top to bottom. */
    private static List<String> rows(MainActivity main) {
        // Pumping the looper first lets pending layout run, so the rows reflect the latest data.
        idle(50);
        List<String> sellers = new ArrayList<>();
        for (CardView row : all(find(invoices(main), RecyclerView.class), CardView.class)) {
            // Only cards that are direct children of the RecyclerView are rows; the first text
            // view inside each is taken as the seller.
            if (row.getParent() instanceof RecyclerView) sellers.add(find(row, TextView.class).getText().toString());
        }
        return sellers;
    }

    /** The latest dialog still showing that holds the text. */
    private static Dialog dialogWith(String shown) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Later matches overwrite earlier ones, so the last matching dialog in the shown list
            // is returned; closed dialogs are skipped.
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), shown) != null) found = dialog;
        }
        return found;
    }

    private static String started() {
        // Takes the next started intent off the queue; throws NullPointerException when nothing
        // was started.
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // First match in depth-first order; throws IndexOutOfBoundsException when there is none.
        return all(root, type).get(0);
    }

    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A hidden view hides its whole subtree, which is not searched.
        if (view.getVisibility() != View.VISIBLE) return found;
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // Children are searched in order after their parent, giving depth-first preorder.
            found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }
}
