/*
 * Click handler that opens GeneralFacilitesCategory from the ElectricityCategory activity it
 * holds. Before starting that screen it adds the clear-top and clear-task flags to the intent.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GeneralFacilitesCategory;

class CategoryClickListener implements View.OnClickListener {
    final ElectricityCategory category;

    CategoryClickListener(ElectricityCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(category, GeneralFacilitesCategory.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
