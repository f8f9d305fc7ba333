/*
 * Contract for a ViewPager indicator that also takes the pager's page-change callbacks and can be
 * bound, moved, refreshed or given another page-change listener.
 */
package com.telriria.cilicili.widget.bq;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager viewPager);

    void setViewPager(ViewPager viewPager, int initialPosition);

    void notifyDataSetChanged();

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
