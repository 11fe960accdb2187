/*
 * Page-change listener attached by Home.setupViewPager that restyles Home's four tab buttons
 * whenever a page becomes selected. The selected index picks one layout to get drawable_active
 * with its label in white2, while the other three get drawable_unactive with their labels in
 * white. The indices follow the order in which fragments are added: 0 services, 1 offers, 2 seller
 * services, 3 reports. Both scroll callbacks are empty, so the styling changes only when a page is
 * selected, not while it is being dragged.
 */
package com.quariro.amany.mogapay.Activities;

import androidx.viewpager.widget.ViewPager;

import com.quariro.amany.mogapay.R;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final Home home;

    TabPageChangeListener(Home home) {
        this.home = home;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Every branch sets all four backgrounds and all four label colours, so no styling from
        // the previous page is left behind.
        if (i == 0) {
            home.servicesLayout.setBackgroundResource(R.drawable.drawable_active);
            home.offersLayout.setBackgroundResource(R.drawable.drawable_unactive);
            home.sellerServicesLayout.setBackgroundResource(R.drawable.drawable_unactive);
            home.reportsLayout.setBackgroundResource(R.drawable.drawable_unactive);
            home.servicesLabel.setTextColor(home.getResources().getColor(R.color.white2));
            home.offersLabel.setTextColor(home.getResources().getColor(R.color.white));
            home.sellerServicesLabel.setTextColor(home.getResources().getColor(R.color.white));
            home.reportsLabel.setTextColor(home.getResources().getColor(R.color.white));
        } else if (i == 1) {
            home.servicesLayout.setBackgroundResource(R.drawable.drawable_unactive);
            home.offersLayout.setBackgroundResource(R.drawable.drawable_active);
            home.sellerServicesLayout.setBackgroundResource(R.drawable.drawable_unactive);
            home.reportsLayout.setBackgroundResource(R.drawable.drawable_unactive);
            home.servicesLabel.setTextColor(home.getResources().getColor(R.color.white));
            home.offersLabel.setTextColor(home.getResources().getColor(R.color.white2));
            home.sellerServicesLabel.setTextColor(home.getResources().getColor(R.color.white));
            home.reportsLabel.setTextColor(home.getResources().getColor(R.color.white));
        } else if (i == 2) {
            home.servicesLayout.setBackgroundResource(R.drawable.drawable_unactive);
            home.offersLayout.setBackgroundResource(R.drawable.drawable_unactive);
            home.sellerServicesLayout.setBackgroundResource(R.drawable.drawable_active);
            home.reportsLayout.setBackgroundResource(R.drawable.drawable_unactive);
            home.servicesLabel.setTextColor(home.getResources().getColor(R.color.white));
            home.offersLabel.setTextColor(home.getResources().getColor(R.color.white));
            home.sellerServicesLabel.setTextColor(home.getResources().getColor(R.color.white2));
            home.reportsLabel.setTextColor(home.getResources().getColor(R.color.white));
        } else if (i == 3) {
            home.servicesLayout.setBackgroundResource(R.drawable.drawable_unactive);
            home.offersLayout.setBackgroundResource(R.drawable.drawable_unactive);
            home.sellerServicesLayout.setBackgroundResource(R.drawable.drawable_unactive);
            home.reportsLayout.setBackgroundResource(R.drawable.drawable_active);
            home.servicesLabel.setTextColor(home.getResources().getColor(R.color.white));
            home.offersLabel.setTextColor(home.getResources().getColor(R.color.white));
            home.sellerServicesLabel.setTextColor(home.getResources().getColor(R.color.white));
            home.reportsLabel.setTextColor(home.getResources().getColor(R.color.white2));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
