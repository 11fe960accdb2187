/*
 * Click handler that opens GeneralFacilitiesCompanies for water bills. It passes the fixed billsID
 * "234" and the localized waterBills text as billsName, which are the same extra keys that
 * GeneralFacilitiesPay reads for its receipt heading.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class WaterBillsListener implements View.OnClickListener {
    final GeneralFacilitesCategory category;

    WaterBillsListener(GeneralFacilitesCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(category, GeneralFacilitiesCompanies.class);
        i.putExtra("billsID", "234");
        i.putExtra("billsName", category.getResources().getString(R.string.waterBills));
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(i);

    }
}
