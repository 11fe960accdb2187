/*
 * Tapping the bound view opens the installments enquiry screen for service "540", carrying the ID
 * and a localized name read from the category screen's resources.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class AlexBankInstallmentsListener implements View.OnClickListener{

    final InstallmentsCategory category;

    AlexBankInstallmentsListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        intent.putExtra("ServiceID", "540");
        intent.putExtra("ServiceName", category.getResources().getString(R.string.alexBankInstallments));
        // With CLEAR_TOP, any activities stacked above an enquiry instance already in the task are
        // closed before it is shown.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
