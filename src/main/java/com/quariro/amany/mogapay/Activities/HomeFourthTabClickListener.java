/*
 * Selects the fourth page of Home's pager and restyles the four tab buttons to match. Reports gets
 * the active background and white2 text, while services, offers and seller services get the
 * inactive background and white text.
 */
package com.quariro.amany.mogapay.Activities;

import android.view.View;

import com.quariro.amany.mogapay.R;

class HomeFourthTabClickListener implements View.OnClickListener {
    final Home activity;

    HomeFourthTabClickListener(Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Index 3 is the reports page. Each sibling listener must restyle all four tabs, because
        // no tab resets its own style when another one is chosen.
        activity.viewPager.setCurrentItem(3);
        activity.servicesLayout.setBackgroundResource(R.drawable.drawable_unactive);
        activity.offersLayout.setBackgroundResource(R.drawable.drawable_unactive);
        activity.sellerServicesLayout.setBackgroundResource(R.drawable.drawable_unactive);
        activity.reportsLayout.setBackgroundResource(R.drawable.drawable_active);
        activity.servicesLabel.setTextColor(activity.getResources().getColor(R.color.white));
        activity.offersLabel.setTextColor(activity.getResources().getColor(R.color.white));
        activity.sellerServicesLabel.setTextColor(activity.getResources().getColor(R.color.white));
        activity.reportsLabel.setTextColor(activity.getResources().getColor(R.color.white2));
    }
}
