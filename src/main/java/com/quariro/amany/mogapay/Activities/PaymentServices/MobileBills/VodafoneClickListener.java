/*
 * Opens MobileBills for service ID "4", the ID whose "false" privilege hides vodafoneCard in
 * MobileBillsCategory. The service name string and an icon drawable go along as extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class VodafoneClickListener implements View.OnClickListener {
    final MobileBillsCategory category;

    @Override
    public void onClick(View view) {
        Intent mobileBill = new Intent(category, MobileBills.class);
        // The ID is sent as a String extra, so the receiver reads it with getStringExtra.
        mobileBill.putExtra("ServiceID", "4");
        mobileBill.putExtra("ServiceName", category.getResources().getString(R.string.Vodafone_mobile_bill));
        mobileBill.putExtra("img", R.drawable.vodicon);
        mobileBill.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(mobileBill);
    }

    VodafoneClickListener(MobileBillsCategory category) {
        this.category = category;
    }
}
