/*
 * Click handler starting the installments enquiry screen for service "538", with the ID and the
 * localized name from the category screen's resources as extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class TamwelyCompanyListener implements View.OnClickListener {

    final InstallmentsCategory category;

    TamwelyCompanyListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        // "538" has no extra field rules on submit; only the number must be filled.
        intent.putExtra("ServiceID", "538");
        intent.putExtra("ServiceName", category.getResources().getString(R.string.tamwelyCompany));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
