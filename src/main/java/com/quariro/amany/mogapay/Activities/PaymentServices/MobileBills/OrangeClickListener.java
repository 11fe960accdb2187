/*
 * Opens MobileBills for service ID "5", the ID whose "false" privilege hides orangeCard in
 * MobileBillsCategory. The service name string and an icon drawable go along as extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class OrangeClickListener implements View.OnClickListener {
    final MobileBillsCategory category;

    @Override
    public void onClick(View view) {
        Intent mobileBill = new Intent(category, MobileBills.class);
        // The ID is sent as a String extra, matching the other category listeners.
        mobileBill.putExtra("ServiceID", "5");
        mobileBill.putExtra("ServiceName", category.getResources().getString(R.string.orange_mobile_bill));
        mobileBill.putExtra("img", R.drawable.orangeicon);
        mobileBill.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(mobileBill);
    }

    OrangeClickListener(MobileBillsCategory category) {
        this.category = category;
    }
}
