/*
 * Selects the first page of Home's pager and restyles the four tab buttons to match. Services gets
 * the active background and white2 text, while offers, seller services and reports get the
 * inactive background and white text.
 */
package com.quariro.amany.mogapay.Activities;

import android.view.View;

import com.quariro.amany.mogapay.R;

class HomeFirstTabClickListener implements View.OnClickListener {
    final Home activity;

    HomeFirstTabClickListener(Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Page indexes 0 to 3 map to services, offers, seller services and reports. The sibling
        // tab listeners rely on the same order.
        activity.viewPager.setCurrentItem(0);
        activity.servicesLayout.setBackgroundResource(R.drawable.drawable_active);
        activity.offersLayout.setBackgroundResource(R.drawable.drawable_unactive);
        activity.sellerServicesLayout.setBackgroundResource(R.drawable.drawable_unactive);
        activity.reportsLayout.setBackgroundResource(R.drawable.drawable_unactive);
        activity.servicesLabel.setTextColor(activity.getResources().getColor(R.color.white2));
        activity.offersLabel.setTextColor(activity.getResources().getColor(R.color.white));
        activity.sellerServicesLabel.setTextColor(activity.getResources().getColor(R.color.white));
        activity.reportsLabel.setTextColor(activity.getResources().getColor(R.color.white));
    }
}
