/*
 * Checks invoice verification under Robolectric with native graphics, so bitmaps hold real pixels
 * and a drawn QR image can be decoded. Each test logs in through start. scanner grants camera and
 * storage and opens the scan screen, whose decode callback is then fed text directly, while form
 * opens the manual entry screen. assertDetail waits for the next start and requires the invoice
 * detail with page state 1. The manual form is driven by code, which types a code and then moves
 * focus away so that the code check runs, and by submit, which clicks confirm and compares the
 * toast it gets with the expected one.
 */
package cn.weldato.invoiceexperts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.databinding.DataBindingUtil;
import cn.weldato.invoiceexperts.binding.PanelBaseBinding;
import cn.weldato.invoiceexperts.binding.QRCodeScanBinding;
import cn.weldato.invoiceexperts.component.activity.InvoiceDetailActivity;
import cn.weldato.invoiceexperts.component.activity.MainActivity;
import cn.weldato.invoiceexperts.component.activity.ManualRecognitionActivity;
import cn.weldato.invoiceexperts.component.activity.QRCodeScanActivity;
import cn.weldato.invoiceexperts.component.activity.VerifyFailActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Invoice verification, logged in from the app's start: a scanned or pictured invoice QR code,
 * an invoice entered by hand, and the screen a failed verification opens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerifyTest extends AppTest {
    /** The QR text of the seeded electronic invoice 1002: version, kind, code, number, amount, date, check code. */
    private static final String QR = "01,10,011001800111,00654321,188.68,20180601,59384726150938475612,";

    @Test
    public void scannedInvoiceIsVerifiedAndItsDetailOpens() {
        QRCodeScanBinding scan = binding(scanner(start()));
        // An empty decode result must be refused with the QR error toast before the seeded code is
        // fed in.
        scan.zxingView.onPreviewDecoded("");
        assertEquals(app().getString(R.string.error_qrcode_error), ShadowToast.getTextOfLatestToast());
        scan.zxingView.onPreviewDecoded(QR);
        assertDetail();
    }

    @Test
    public void scanOfUnknownInvoiceFailsWithTheServerReasonAndOffersRetryAndManual() {
        QRCodeScanBinding scan = binding(scanner(start()));
        // Zeros in place of the invoice number give an invoice the server does not know; the fail
        // screen must show the server's reason filled into the reason format.
        scan.zxingView.onPreviewDecoded(QR.replace("00654321", "00000000"));
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        VerifyFailActivity fail = next();
        String shown = text(fail);
        assertTrue(shown, shown.contains(app().getString(R.string.prompt_fail_reason_format, "查无此票")));
        // Both actions are tapped on the same fail screen: one must reopen the scanner and the
        // other the manual form.
        tap(fail, R.string.prompt_scan_again);
        assertTrue(next() instanceof QRCodeScanActivity);
        tap(fail, R.string.title_manual_recognition);
        assertTrue(next() instanceof ManualRecognitionActivity);
    }

    @Test
    public void deniedCameraPermissionShowsThePrompt() {
        MainActivity main = start();
        tap(main, R.string.title_qr_scan);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Only the first result is a denial, and that one denial is enough for the permission
        // error toast.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        idle(0);
        assertEquals(app().getString(R.string.prompt_permission_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedPictureOfInvoiceQrIsDecodedAndVerified() throws Exception {
        QRCodeScanActivity scanner = scanner(start());
        // The bar under playButton is a data-bound panel; its second action must start an
        // ACTION_PICK intent.
        PanelBaseBinding bar = DataBindingUtil.findBinding(scanner.findViewById(R.id.playButton));
        bar.secondActionLayout.performClick();
        idle(0);
        assertEquals(Intent.ACTION_PICK, shadowOf(app()).getNextStartedActivity().getAction());
        // The pick intent is taken from the for-result record so that receiveResult can deliver
        // answers to the scanner.
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        // EmptyGallery serves the gallery authority, so the first picked image has no readable
        // path and must end in the QR error toast.
        Robolectric.setupContentProvider(EmptyGallery.class, "gallery");
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/1")));
        waitFor(() -> app().getString(R.string.error_qrcode_error).equals(ShadowToast.getTextOfLatestToast()));
        // The seeded QR text is encoded as a 300 by 300 matrix and drawn black on white pixel by
        // pixel; the picture is saved as a PNG temp file and returned as a file Uri, which must
        // decode and verify.
        BitMatrix matrix = new QRCodeWriter().encode(QR, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) picture.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
        }
        File png = File.createTempFile("invoice-qr", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertDetail();
    }

    @Test
    public void invoiceCodeRulesRefuseBadCodesAndSwitchTheLastField() {
        ManualRecognitionActivity form = form();
        // length, region, year, kind digit (10 digits), ending, leading digit (12 digits)
        for (String bad : new String[] {"11001811", "9900181130", "1100991130", "1100181430", "011001800199", "211001820000"}) {
            // The toast record is reset for each code so that only this code's toast is seen; the
            // code itself serves as the assertion message.
            ShadowToast.reset();
            code(form, bad);
            assertEquals(bad, app().getString(R.string.error_invoice_code), ShadowToast.getTextOfLatestToast());
        }
        // Codes and labels pair by index: each valid code must raise no toast and set the
        // et_verify hint to hint_format filled with its label.
        String[] codes = {"1100181130", "011001800117", "111001820000", "1100181330"};
        int[] labels = {R.string.prompt_invoice_pretax_amount, R.string.prompt_car_amount,
                R.string.prompt_price_excluded_vat, R.string.prompt_invoice_verify_code};
        for (int i = 0; i < codes.length; i++) {
            ShadowToast.reset();
            code(form, codes[i]);
            assertEquals(null, ShadowToast.getTextOfLatestToast());
            assertEquals(codes[i], hint(labels[i]), ((TextView) form.findViewById(R.id.et_verify)).getHint().toString());
        }
    }

    @Test
    public void manualEntryIsCheckedOnSubmitThenVerified() {
        ManualRecognitionActivity form = form();
        // An empty submit asks for the invoice code first; later submits name the next missing or
        // too-short field in turn: number, then date, then verify code.
        submit(form, hint(R.string.prompt_invoice_code));
        code(form, "011001800111");
        // Seven digits is one short of the eight-digit number, so the number hint is shown.
        type(form, R.id.et_number, "0065432");
        submit(form, hint(R.string.prompt_invoice_number));
        type(form, R.id.et_number, "00654321");
        submit(form, app().getString(R.string.hint_invoice_date));
        // A date after today is refused with the date error and leaves the date text empty.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(form, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        assertEquals(app().getString(R.string.error_date_error), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) form.findViewById(R.id.tv_date)).getText().toString());
        // Calendar months count from zero, so month 5 is June and the field must read 2018-06-01.
        pickDate(form, 2018, 5, 1);
        assertEquals("2018-06-01", ((TextView) form.findViewById(R.id.tv_date)).getText().toString());
        // Five verify characters are refused and six are accepted; confirm then has to verify the
        // invoice and open its detail.
        type(form, R.id.et_verify, "47561");
        submit(form, hint(R.string.prompt_invoice_verify_code));
        type(form, R.id.et_verify, "475612");
        click(form, R.id.btn_confirm);
        assertDetail();
    }

    /** A gallery whose answer has neither a row nor the file path column. */
    public static class EmptyGallery extends ContentProvider {
        /**
         * query returns a cursor that has only the _id column and no rows; insert, delete and
         * update change nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return new MatrixCursor(new String[] {"_id"}); }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    private static MainActivity start() {
        launchApp();
        idle(2000);
        next();
        // Takes the screen after the splash delay and logs in with this class's seed account.
        return login("13800000071", "secret71");
    }

    private static QRCodeScanActivity scanner(MainActivity main) {
        // Camera and storage are granted first, so the scan entry opens the scanner without asking
        // for permission.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main, R.string.title_qr_scan);
        return next();
    }

    private static void assertDetail() {
        // Polls with peek so that the start is not used up, then checks it before next() takes the
        // screen.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app()).peekNextStartedActivity();
        assertEquals(InvoiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // extra_page_state defaults to 0 here, so a start without the extra fails the check for 1.
        assertEquals(1, detail.getIntExtra("extra_page_state", 0));
        next();
    }

    private static void code(Activity form, String code) {
        // Focus moves to the code field and then to the number field, so the code field loses
        // focus and its check runs; idle(0) lets the toast post.
        type(form, R.id.et_code, code);
        form.findViewById(R.id.et_code).requestFocus();
        form.findViewById(R.id.et_number).requestFocus();
        idle(0);
    }

    private static void submit(Activity form, String toast) {
        // Resetting first keeps a toast from an earlier step from satisfying the check; an
        // expected null means no toast was shown at all.
        ShadowToast.reset();
        click(form, R.id.btn_confirm);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static ManualRecognitionActivity form() {
        tap(start(), R.string.title_manual_recognition);
        return next();
    }

    private static String hint(int label) {
        // hint_format filled with the field's label, the text the form shows for a missing or bad
        // field.
        return app().getString(R.string.hint_format, app().getString(label));
    }

    private static void pickDate(Activity form, int year, int month, int day) {
        // Opens the picker from fl_date, sets the date on the latest dialog and presses its
        // positive button as a user would.
        click(form, R.id.fl_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }
}
