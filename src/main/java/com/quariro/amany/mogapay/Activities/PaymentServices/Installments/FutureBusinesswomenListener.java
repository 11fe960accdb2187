/*
 * Click handler launching the installments enquiry screen for service "546", carrying the ID and
 * the category screen's localized name string as extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class FutureBusinesswomenListener implements View.OnClickListener {

    final InstallmentsCategory category;

    FutureBusinesswomenListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        intent.putExtra("ServiceID", "546");
        // Resolved at click time from the category screen's resources, so it reflects the active
        // locale.
        intent.putExtra("ServiceName", category.getResources().getString(R.string.futureBusinesswomen));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
