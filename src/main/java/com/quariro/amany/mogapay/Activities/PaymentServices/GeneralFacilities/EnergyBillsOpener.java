/*
 * Click listener on the companies screen that opens GeneralFacilitiesEnquiry for energy bills. It
 * passes the energyBills string as both title and billsName, and the literal "514" as both
 * serviceID and billsID.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class EnergyBillsOpener implements View.OnClickListener{

    private final GeneralFacilitiesCompanies companies;

    EnergyBillsOpener(GeneralFacilitiesCompanies companies) {
        this.companies = companies;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(companies, GeneralFacilitiesEnquiry.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("title", companies.getResources().getString(R.string.energyBills));
        // The same literal goes out under two keys, so the enquiry screen receives serviceID and
        // billsID as separate extras.
        intent.putExtra("serviceID", "514");
        intent.putExtra("billsID", "514");
        intent.putExtra("billsName", companies.getResources().getString(R.string.energyBills));
        companies.startActivity(intent);
    }
}
