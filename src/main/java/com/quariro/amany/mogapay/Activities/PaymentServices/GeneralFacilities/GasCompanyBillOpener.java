/*
 * Click listener on the companies screen that opens GasCompanyEnergyBill with the clear-top and
 * clear-task flags.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices.GasCompanyEnergyBill;

class GasCompanyBillOpener implements View.OnClickListener {

    private final GeneralFacilitiesCompanies companies;

    GasCompanyBillOpener(GeneralFacilitiesCompanies companies) {
        this.companies = companies;
    }

    @Override
    public void onClick(View view){
        Intent intent = new Intent(companies, GasCompanyEnergyBill.class);
        // Nothing is put in this intent; the target is opened without a bill or service id from
        // here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        companies.startActivity(intent);
    }
}
