/*
 * Checks how the app starts and how the main screen's bottom tabs switch fragments. The first test
 * launches the app twice: the first launch must pass through the guide, and the second must go
 * straight to MainActivity. The second test opens MainActivity directly and, after each tab click,
 * uses shown to read the class of the visible fragment.
 */
package cn.weldato.invoiceexperts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import cn.weldato.invoiceexperts.component.activity.GuideActivity;
import cn.weldato.invoiceexperts.component.activity.MainActivity;
import cn.weldato.invoiceexperts.component.fragment.HomeFragment;
import cn.weldato.invoiceexperts.component.fragment.InvoicesFragment;
import cn.weldato.invoiceexperts.component.fragment.LimitCountFragment;
import cn.weldato.invoiceexperts.component.fragment.PersonalFragment;
import org.junit.Test;

/**
 * The app's start: the splash routes a first launch through the guide, later launches straight
 * to the main screen, whose tabs switch fragments. Run alone, it prints each screen that opens.
 */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsTheGuideThenMainAndLaterLaunchesGoStraightToMain() {
        Activity splash = launchApp();
        // idle(2000) lets the splash delay run out before the guide is taken; the splash must then
        // be finishing.
        idle(2000);
        GuideActivity guide = next();
        assertTrue(splash.isFinishing());
        ViewPager pager = guide.findViewById(R.id.vp);
        // The pager is moved to index 2 before the use-now view is clicked, and the guide must
        // finish once MainActivity opens.
        pager.setCurrentItem(2);
        idle(0);
        click(guide, R.id.tv_use_now);
        assertTrue(next() instanceof MainActivity);
        assertTrue(guide.isFinishing());

        // The second launch runs in the same test after the guide was used, so it must skip the
        // guide.
        launchApp();
        idle(2000);
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void tabsSwitchFragments() {
        MainActivity main = open(new android.content.Intent(app(), MainActivity.class));
        assertEquals(HomeFragment.class, shown(main));
        click(main, R.id.rb_invoices);
        assertEquals(InvoicesFragment.class, shown(main));
        click(main, R.id.rb_limit);
        assertEquals(LimitCountFragment.class, shown(main));
        click(main, R.id.rb_personal);
        assertEquals(PersonalFragment.class, shown(main));
        // The verify tab brings back HomeFragment, the same fragment shown at the start.
        click(main, R.id.rb_verify);
        assertEquals(HomeFragment.class, shown(main));
        System.out.println("== tabs ==\n" + text(main));
    }

    private static Class<?> shown(FragmentActivity activity) {
        // Returns the class of the first visible fragment, or null when none is visible.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f.getClass();
        }
        return null;
    }
}
