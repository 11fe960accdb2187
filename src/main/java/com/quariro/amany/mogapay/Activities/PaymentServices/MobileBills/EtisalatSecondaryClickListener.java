/*
 * Opens MobileBills for service ID "71", the ID that hides etisalatCard in MobileBillsCategory. It
 * sends the same name string and icon as the ID "6" listener.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class EtisalatSecondaryClickListener implements View.OnClickListener {
    final MobileBillsCategory category;

    @Override
    public void onClick(View view) {
        Intent mobileBill = new Intent(category, MobileBills.class);
        // Only this extra tells this service apart from the ID "6" one in MobileBills.
        mobileBill.putExtra("ServiceID", "71");
        mobileBill.putExtra("ServiceName", category.getResources().getString(R.string.etislat_mobile_bill));
        mobileBill.putExtra("img", R.drawable.etislaticon);
        mobileBill.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(mobileBill);
    }

    EtisalatSecondaryClickListener(MobileBillsCategory category) {
        this.category = category;
    }
}
