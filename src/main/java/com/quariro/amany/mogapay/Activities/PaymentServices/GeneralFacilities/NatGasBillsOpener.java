/*
 * Click listener on the companies screen that opens NatGasBills for bill payment, passing the
 * literal "566" as ServiceID and the natGasBillsPayment string as ServiceName.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices.NatGasBills;
import com.quariro.amany.mogapay.R;

class NatGasBillsOpener implements View.OnClickListener{

    private final GeneralFacilitiesCompanies companies;

    NatGasBillsOpener(GeneralFacilitiesCompanies companies) {
        this.companies = companies;
    }

    @Override
    public void onClick(View view){
        Intent intent = new Intent(companies, NatGasBills.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // NatGasBills is opened by three listeners here that differ only in these two extras, so
        // each ServiceID literal must stay distinct.
        intent.putExtra("ServiceID", "566");
        intent.putExtra("ServiceName", companies.getResources().getString(R.string.natGasBillsPayment));
        companies.startActivity(intent);
    }
}
