/*
 * Stand-in for material's TabLayout: a row of one clickable tab per page of a ViewPager; a click
 * shows that page, and the selected tab is marked.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        removeAllViews();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(v -> select(viewPager, page));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Tabs don't follow setCurrentItem calls made elsewhere, unlike material's.
        select(viewPager, viewPager.getCurrentItem());
    }

    void select(ViewPager viewPager, int page) {
        viewPager.setCurrentItem(page);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == page);
            // Tinted background instead of material's indicator line.
            getChildAt(i).setBackgroundColor(i == page ? Color.rgb(187, 222, 251) : Color.TRANSPARENT);
        }
    }
}
