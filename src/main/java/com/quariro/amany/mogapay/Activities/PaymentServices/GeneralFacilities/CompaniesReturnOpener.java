/*
 * Click listener on the enquiry screen that starts GeneralFacilitiesCompanies, carrying the
 * enquiry's billsId and billsName along under the extras billsID and billsName.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.Intent;
import android.view.View;

class CompaniesReturnOpener implements View.OnClickListener {
    private final GeneralFacilitiesEnquiry enquiry;

    CompaniesReturnOpener(GeneralFacilitiesEnquiry enquiry)
    {
        this.enquiry = enquiry;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(enquiry, GeneralFacilitiesCompanies.class);
        // The key is spelled billsID, not billsId like the field; the reading side must use the
        // key as written here.
        intent.putExtra("billsID", enquiry.billsId);
        intent.putExtra("billsName", enquiry.billsName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        enquiry.startActivity(intent);
    }
}
