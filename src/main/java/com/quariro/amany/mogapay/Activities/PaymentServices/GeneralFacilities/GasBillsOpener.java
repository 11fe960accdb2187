/*
 * Click listener on GeneralFacilitesCategory that opens GeneralFacilitiesCompanies for gas bills,
 * passing the literal "232" as billsID and the gasBills string as billsName.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class GasBillsOpener implements View.OnClickListener{
    private final GeneralFacilitesCategory category;

    GasBillsOpener(GeneralFacilitesCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View view){
        Intent intent = new Intent(category, GeneralFacilitiesCompanies.class);
        // These are the same two extra keys CompaniesReturnOpener sends when returning to the
        // companies screen.
        intent.putExtra("billsID", "232");
        intent.putExtra("billsName", category.getResources().getString(R.string.gasBills));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
