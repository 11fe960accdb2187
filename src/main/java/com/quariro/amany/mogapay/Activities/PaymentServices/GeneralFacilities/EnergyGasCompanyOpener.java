/*
 * Click listener on the companies screen that starts EnergyGasCompanyMedium with the clear-top and
 * clear-task flags set.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices.EnergyGasCompanyMedium;

class EnergyGasCompanyOpener implements View.OnClickListener{

    private final GeneralFacilitiesCompanies companies;

    EnergyGasCompanyOpener(GeneralFacilitiesCompanies companies) {
        this.companies = companies;
    }

    @Override
    public void onClick(View view){
        Intent intent = new Intent(companies, EnergyGasCompanyMedium.class);
        // No extras are put in this intent, so no bill or service id reaches the target from here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        companies.startActivity(intent);
    }
}
