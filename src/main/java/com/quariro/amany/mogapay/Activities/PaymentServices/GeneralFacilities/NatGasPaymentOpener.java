/*
 * Click listener on the companies screen that opens NatGasBills for bill payment, sending the
 * literal "564" as ServiceID and the natGasBillPayment string as ServiceName.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices.NatGasBills;
import com.quariro.amany.mogapay.R;

class NatGasPaymentOpener implements View.OnClickListener{

    private final GeneralFacilitiesCompanies companies;

    NatGasPaymentOpener(GeneralFacilitiesCompanies companies) {
        this.companies = companies;
    }

    @Override
    public void onClick(View view){
        Intent intent = new Intent(companies, NatGasBills.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // This ServiceID is what separates this entry from the other two openers that start the
        // same NatGasBills activity.
        intent.putExtra("ServiceID", "564");
        intent.putExtra("ServiceName", companies.getResources().getString(R.string.natGasBillPayment));
        companies.startActivity(intent);
    }

}
