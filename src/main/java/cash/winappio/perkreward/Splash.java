/*
 * Activity that starts with an empty window and posts a kind-1 delegate's onSplashReady to the
 * main looper. continueStartup builds the main screen: a CoordinatorLayout holding a toolbar,
 * wired to the window callback through ToolbarActionBar, followed by a ViewPager2. The test
 * expects one looper turn to reach that screen.
 */
package cash.winappio.perkreward;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ToolbarActionBar;

import compat.CompatDelegate;

public class Splash extends Activity {
    // 0 while the splash shows, 1 once startup has continued
    public static int launchState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // launchState is static, so it is shared by every Splash instance and reset by each
        // onCreate.
        launchState = 0;
        // Posting lets onCreate return before startup continues. launchState becomes 1 only after
        // the looper runs this.
        new Handler(Looper.getMainLooper()).post(new CompatDelegate(this, 1)::onSplashReady);
    }

    public void continueStartup() {
        launchState = 1;
        CoordinatorLayout content = new CoordinatorLayout(this);
        Toolbar toolbar = new Toolbar(this);
        // The bar is not stored here; the toolbar's K keeps it reachable through
        // ToolbarMenuClicker.
        new ToolbarActionBar(toolbar, getWindow().getCallback());
        // The test expects the toolbar at index 0 and the pager at index 1, so this order matters.
        content.addView(toolbar);
        content.addView(new ViewPager2(this));
        setContentView(content);
    }
}
