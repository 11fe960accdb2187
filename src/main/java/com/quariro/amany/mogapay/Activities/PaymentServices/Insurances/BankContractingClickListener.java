/*
 * Opens InquiryInsurances for the bank contracting insurance service, passing its localized name
 * and the service ID "570" as string extras when clicked from CategoryInsurances.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class BankContractingClickListener implements View.OnClickListener {

    final CategoryInsurances activity;

    BankContractingClickListener(CategoryInsurances activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No Intent flags are set, so the category activity stays on the back stack beneath the
        // inquiry screen.
        Intent intent = new Intent(this.activity, InquiryInsurances.class);
        intent.putExtra("ServiceName", this.activity.getResources().getString(R.string.bankContractingInsurances));
        intent.putExtra("ServiceID", "570");
        this.activity.startActivity(intent);
    }
}
