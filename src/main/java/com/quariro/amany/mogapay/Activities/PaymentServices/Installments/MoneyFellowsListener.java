/*
 * Opens the installments enquiry screen for service "522" on click, attaching the ID and the
 * localized service name from the category screen's resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class MoneyFellowsListener implements View.OnClickListener{

    final InstallmentsCategory category;

    MoneyFellowsListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        // "522" is in the submit listener's list of services that also require a customer phone.
        intent.putExtra("ServiceID", "522");
        intent.putExtra("ServiceName", category.getResources().getString(R.string.moneyFellows));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
