/*
 * Click listener that leaves the companies screen for a category screen. It opens
 * ElectricityCategory when the companies activity's billsId equals "25", and
 * GeneralFacilitesCategory for any other id.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices.ElectricityCategory;

class CategoryNavigator implements View.OnClickListener{
    private final GeneralFacilitiesCompanies companies;

    CategoryNavigator(GeneralFacilitiesCompanies companies) {
        this.companies = companies;
    }

    @Override
    public void onClick(View view){
        Intent intent;

        // The comparison calls equals on billsId, so billsId must already be set to a non-null
        // value when the click arrives.
        if (companies.billsId.equals("25")) {
            intent = new Intent(companies, ElectricityCategory.class);
        } else {
            intent = new Intent(companies, GeneralFacilitesCategory.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        companies.startActivity(intent);
    }
}
