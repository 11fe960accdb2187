/*
 * On click, starts the installments enquiry screen for service "541" with its localized name,
 * launched from the category screen passed to the constructor.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class AswanBusinessmenListener implements View.OnClickListener {

    /**
     * Category screen that supplies the context, the string resources and the startActivity call.
     */
    final InstallmentsCategory category;

    AswanBusinessmenListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        intent.putExtra("ServiceID", "541");
        intent.putExtra("ServiceName", category.getResources().getString(R.string.aswanBusinessmen));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
