/*
 * Opens the installments enquiry screen for service "527" on click, passing that ID and the
 * localized name resolved through the category screen given to the constructor.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class EveFoundationAchievementsFutureListener implements View.OnClickListener{

    final InstallmentsCategory category;

    EveFoundationAchievementsFutureListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        // Keys must match exactly on the reading side; a misspelled key would leave the extra
        // absent rather than fail here.
        intent.putExtra("ServiceID", "527");
        intent.putExtra("ServiceName", category.getResources().getString(R.string.eveFoundationAchievementsFuture));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
