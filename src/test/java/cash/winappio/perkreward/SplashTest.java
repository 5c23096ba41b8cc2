/*
 * Runs Splash under Robolectric to check both ends of startup. After the main looper drains,
 * launchState must be 1, and the content must hold a CoordinatorLayout with a toolbar and then a
 * ViewPager2. A kind-1 delegate's openSplash must then finish the activity and start Splash again.
 */
package cash.winappio.perkreward;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import compat.CompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void startsToMainScreenAndOpenSplashRelaunches() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Runs the startup posted in onCreate; without it launchState would still be 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Splash.launchState);
        ViewGroup content = splash.findViewById(android.R.id.content);
        CoordinatorLayout main = (CoordinatorLayout) content.getChildAt(0);
        assertTrue(main.getChildAt(0) instanceof Toolbar);
        assertTrue(main.getChildAt(1) instanceof ViewPager2);

        new CompatDelegate(splash, 1).openSplash();
        assertTrue(splash.isFinishing());
        // getNextStartedActivity consumes the recorded intent, so a second read would return null.
        assertEquals(new ComponentName(splash, Splash.class), shadowOf(splash).getNextStartedActivity().getComponent());
    }
}
