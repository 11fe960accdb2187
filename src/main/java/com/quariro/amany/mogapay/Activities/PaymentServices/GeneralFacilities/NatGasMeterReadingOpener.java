/*
 * Click listener on the companies screen that opens NatGasBills for meter reading, passing the
 * literal "567" as ServiceID and the natGasMeterReading string as ServiceName.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices.NatGasBills;
import com.quariro.amany.mogapay.R;

class NatGasMeterReadingOpener implements View.OnClickListener {
    private final GeneralFacilitiesCompanies companies;

    NatGasMeterReadingOpener(GeneralFacilitiesCompanies companies) {
        this.companies = companies;
    }

    @Override
    public void onClick(View view){
        Intent intent = new Intent(companies, NatGasBills.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // NatGasBills is also reached from the bill and payment openers; this ServiceID alone
        // marks the meter-reading case.
        intent.putExtra("ServiceID", "567");
        intent.putExtra("ServiceName", companies.getResources().getString(R.string.natGasMeterReading));
        companies.startActivity(intent);
    }
}
