/*
 * Selects the second page of Home's pager and restyles the four tab buttons to match. Offers gets
 * the active background and white2 text, while services, seller services and reports get the
 * inactive background and white text.
 */
package com.quariro.amany.mogapay.Activities;

import android.view.View;

import com.quariro.amany.mogapay.R;

class HomeSecondTabClickListener implements View.OnClickListener {
    final Home activity;

    HomeSecondTabClickListener(Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Index 1 is the offers page. Each sibling listener must restyle all four tabs, because no
        // tab resets its own style when another one is chosen.
        activity.viewPager.setCurrentItem(1);
        activity.servicesLayout.setBackgroundResource(R.drawable.drawable_unactive);
        activity.offersLayout.setBackgroundResource(R.drawable.drawable_active);
        activity.sellerServicesLayout.setBackgroundResource(R.drawable.drawable_unactive);
        activity.reportsLayout.setBackgroundResource(R.drawable.drawable_unactive);
        activity.servicesLabel.setTextColor(activity.getResources().getColor(R.color.white));
        activity.offersLabel.setTextColor(activity.getResources().getColor(R.color.white2));
        activity.sellerServicesLabel.setTextColor(activity.getResources().getColor(R.color.white));
        activity.reportsLabel.setTextColor(activity.getResources().getColor(R.color.white));
    }
}
