/*
 * Holds the ViewPager2 whose page accessibility actions it serves.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

public class PageAccessibilityProvider {
    public final ViewPager2 viewPager;

    public PageAccessibilityProvider(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
