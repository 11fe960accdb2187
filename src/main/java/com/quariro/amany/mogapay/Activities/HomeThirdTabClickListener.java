/*
 * Selects the third page of Home's pager and restyles the four tab buttons to match. Seller
 * services gets the active background and white2 text, while services, offers and reports get the
 * inactive background and white text.
 */
package com.quariro.amany.mogapay.Activities;

import android.view.View;

import com.quariro.amany.mogapay.R;

class HomeThirdTabClickListener implements View.OnClickListener {
    final Home activity;

    HomeThirdTabClickListener(Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Index 2 is the seller services page. Each sibling listener must restyle all four tabs,
        // because no tab resets its own style when another one is chosen.
        activity.viewPager.setCurrentItem(2);
        activity.servicesLayout.setBackgroundResource(R.drawable.drawable_unactive);
        activity.offersLayout.setBackgroundResource(R.drawable.drawable_unactive);
        activity.sellerServicesLayout.setBackgroundResource(R.drawable.drawable_active);
        activity.reportsLayout.setBackgroundResource(R.drawable.drawable_unactive);
        activity.servicesLabel.setTextColor(activity.getResources().getColor(R.color.white));
        activity.offersLabel.setTextColor(activity.getResources().getColor(R.color.white));
        activity.sellerServicesLabel.setTextColor(activity.getResources().getColor(R.color.white2));
        activity.reportsLabel.setTextColor(activity.getResources().getColor(R.color.white));
    }
}
