package cn.weldato.invoiceexperts;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import cn.weldato.invoiceexperts.binding.LoginBindingBase;
import cn.weldato.invoiceexperts.component.activity.LoginActivity;
import cn.weldato.invoiceexperts.component.activity.MainActivity;
import cn.weldato.invoiceexperts.dao.ApiConfig;
import cn.weldato.invoiceexperts.stubserver.StubServer;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app under Robolectric as Android would, against the stand-in server (one per sandbox,
 * whose app reads the address of its own server once). Screens open from the intents the app
 * starts, and each screen that opens is printed with its visible text.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @Before
    public void startServer() throws IOException {
        // The server is started once and kept in a static field, so every test of the run talks to
        // the same one.
        if (server == null) server = StubServer.start(0);
        // The property is set again before every test, so each sandbox's app finds it when it
        // reads it.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl());
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app from its launcher intent. */
    protected static Activity launchApp() {
        return open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Creates, starts and resumes the activity the intent names, and prints it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            // T is whatever the caller expects, so a wrong T fails only at the caller's cast.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            // Work posted during setup runs before the text is printed.
            idle(0);
            System.out.println("== " + type.getSimpleName() + " ==\n" + text(activity));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen the app started last, which must exist. */
    protected static <T extends Activity> T next() {
        // get, not peek, takes the intent off the queue, so the next call opens the one after it.
        Intent intent = Shadows.shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return open(intent);
    }

    /** Lets the given time pass on the main thread. */
    protected static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Runs the main thread until the condition holds, as server answers arrive; fails after 5 s. */
    protected static void waitFor(BooleanSupplier condition) {
        // 500 rounds of 10 ms make the 5 s limit. The sleep gives the server's thread time to
        // answer.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(0);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more, so one met on the last round passes.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Logs in through the login screen, as a user would, and opens the main screen it leads to. */
    protected static MainActivity login(String phone, String password) {
        // This is always a fresh login screen from an intent, whatever screen is showing.
        LoginBindingBase form = binding(open(new Intent(app(), LoginActivity.class)));
        form.etPhone.setText(phone);
        form.etpassword.setText(password);
        form.tvLogin.performClick();
        // peek leaves the intent for next() to open.
        waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        return next();
    }

    /** The data binding of the screen's content. */
    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T binding(Activity activity) {
        // The binding belongs to the first child of the content frame, the root of the layout the
        // screen set.
        return (T) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The first shown text view under the view whose text is the given one, or null. */
    protected static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // The whole text must match, so a view holding more than the given text is not matched.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the clickable view that holds the shown text, as a finger on it would. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("not shown: " + text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // Work posted by the click runs before the caller checks its effect.
        idle(0);
    }

    protected static void tap(Activity activity, int text) {
        tap(activity.getWindow().getDecorView(), activity.getString(text));
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle(0);
    }

    /** The text of every shown text view of the screen, one per line. */
    protected static String text(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty text views add no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
