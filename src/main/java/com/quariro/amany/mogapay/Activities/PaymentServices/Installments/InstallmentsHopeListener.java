/*
 * Launches the installments enquiry screen for service "545" on click, with the ID and localized
 * name added as extras from the category screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class InstallmentsHopeListener implements View.OnClickListener{

    final InstallmentsCategory category;

    InstallmentsHopeListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        // For ID "545", the enquiry screen's submit check also demands a customer phone number.
        intent.putExtra("ServiceID", "545");
        intent.putExtra("ServiceName", category.getResources().getString(R.string.installmentsHope));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
