/*
 * Returns to Home when tapped. The three flags start Home in a fresh task, so the payment screens
 * behind it are removed from the back stack.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class BillPayGoHomeClickListener implements View.OnClickListener {

    final LandPhoneBillPay pay;

    BillPayGoHomeClickListener(LandPhoneBillPay pay) {
        this.pay = pay;
    }

    @Override
    public void onClick(View v) {
        Intent mainIntent = new Intent(pay, Home.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        pay.startActivity(mainIntent);
    }

}
