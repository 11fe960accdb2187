/*
 * Click handler that opens GeneralFacilitiesCompanies from the ElectricityCategory activity it
 * holds. It passes a bills ID and the localized electricity-bills name as extras, with the
 * clear-top and clear-task flags set.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GeneralFacilitiesCompanies;
import com.quariro.amany.mogapay.R;

class OpenBillsListener implements View.OnClickListener {
    final ElectricityCategory category;

    OpenBillsListener(ElectricityCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(category, GeneralFacilitiesCompanies.class);
        // The ID is put as the string "25", so the receiving side must read it with
        // getStringExtra, not as an int.
        intent.putExtra("billsID", "25");
        intent.putExtra("billsName", category.getResources().getString(R.string.electricity_Bills));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
