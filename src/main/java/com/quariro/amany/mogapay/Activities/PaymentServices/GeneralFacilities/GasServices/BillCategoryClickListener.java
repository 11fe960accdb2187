/*
 * Returns the user from the gas bill screen to the general-facilities category screen when a view
 * is clicked, using the hosting activity as the Intent's context.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GeneralFacilitesCategory;

/**
 * Navigates back to the {@link GeneralFacilitesCategory} activity.
 */
class BillCategoryClickListener implements View.OnClickListener {

    /**
     * Hosting activity; it is both the Intent's context and the one that starts the new screen.
     */
    final GasCompanyEnergyBill bill;

    BillCategoryClickListener(GasCompanyEnergyBill bill) {
        this.bill = bill;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(bill, GeneralFacilitesCategory.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        bill.startActivity(intent);
    }
}
