/*
 * Returns from PetrotradeBill to the general facilities category screen when tapped. It starts
 * that screen with flags that clear the activities above it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GeneralFacilitesCategory;

/**
 * Go back to the general facilities category page
 */
class BackClickListener implements View.OnClickListener {
    final PetrotradeBill bill;

    BackClickListener(PetrotradeBill bill) {
        this.bill = bill;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(bill, GeneralFacilitesCategory.class);
        // If the category screen is already in the task, CLEAR_TOP closes every activity above it,
        // including this bill screen, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        bill.startActivity(intent);
    }
}
