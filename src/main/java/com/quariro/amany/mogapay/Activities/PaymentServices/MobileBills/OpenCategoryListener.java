package com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills;

import android.content.Intent;
import android.view.View;

/**
 * Leaves MobileBills for MobileBillsCategory on click.
 */
class OpenCategoryListener implements View.OnClickListener {
    final MobileBills bills;

    @Override
    public void onClick(View view) {
        Intent billCategories = new Intent(bills, MobileBillsCategory.class);
        // CLEAR_TOP closes any activities stacked above an existing MobileBillsCategory in the
        // same task.
        billCategories.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        bills.startActivity(billCategories);
    }

    OpenCategoryListener(MobileBills bills) {
        this.bills = bills;
    }
}
