/*
 * Launches the installments enquiry screen for service "521" on a tap, sending the ID and a name
 * string resolved through the category screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class RuralWomenAchievementsListener implements View.OnClickListener{

    final InstallmentsCategory category;

    RuralWomenAchievementsListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        // When the enquiry is submitted, only the number field is required for "521".
        intent.putExtra("ServiceID", "521");
        intent.putExtra("ServiceName", category.getResources().getString(R.string.ruralWomenAchievements));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
