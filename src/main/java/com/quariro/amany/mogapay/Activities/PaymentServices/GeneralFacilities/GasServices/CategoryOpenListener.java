/*
 * Click handler that leaves the gas bills screen and opens the general facilities category screen
 * in its place.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GeneralFacilitesCategory;

class CategoryOpenListener implements View.OnClickListener {

    private final NatGasBills bills;

    CategoryOpenListener(NatGasBills bills) {
        this.bills = bills;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(bills, GeneralFacilitesCategory.class);
        // With CLEAR_TOP, if a category screen is already in the task, the activities above it are
        // finished instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        bills.startActivity(intent);
    }
}
