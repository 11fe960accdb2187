/*
 * Click listener on the companies screen that opens PetrotradeBill with the clear-top and
 * clear-task flags.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices.PetrotradeBill;

class PetrotradeBillOpener implements View.OnClickListener{

    private final GeneralFacilitiesCompanies companies;

    PetrotradeBillOpener(GeneralFacilitiesCompanies companies) {
        this.companies = companies;
    }

    @Override
    public void onClick(View view){
        Intent intent = new Intent(companies, PetrotradeBill.class);
        // No extras are added, so the target receives no bill or service id from this listener.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        companies.startActivity(intent);
    }
}
