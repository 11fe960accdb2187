/*
 * Opens MobileBills for service ID "6". That is the ID whose "false" privilege hides
 * etisalatKhCard in MobileBillsCategory. The service name string and an icon drawable go along as
 * extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class EtisalatClickListener implements View.OnClickListener {
    final MobileBillsCategory category;

    @Override
    public void onClick(View view) {
        Intent mobileBill = new Intent(category, MobileBills.class);
        // ServiceID travels as a String, so the receiver has to read it with getStringExtra;
        // getIntExtra would return its default.
        mobileBill.putExtra("ServiceID", "6");
        mobileBill.putExtra("ServiceName", category.getResources().getString(R.string.etislat_mobile_bill));
        mobileBill.putExtra("img", R.drawable.etislaticon);
        mobileBill.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(mobileBill);
    }

    EtisalatClickListener(MobileBillsCategory category) {
        this.category = category;
    }
}
