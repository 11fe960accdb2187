/*
 * Click handler that opens the ElectricityCategory screen. It holds the GeneralFacilitesCategory
 * activity it was built with, and uses that activity both as the context for the intent and to
 * start it.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices.ElectricityCategory;

class ElectricityButtonListener implements View.OnClickListener {
    final GeneralFacilitesCategory category;

    ElectricityButtonListener(GeneralFacilitesCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(category, ElectricityCategory.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(i);
    }
}
