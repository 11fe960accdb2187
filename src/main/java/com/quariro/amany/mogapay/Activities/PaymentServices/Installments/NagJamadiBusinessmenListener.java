/*
 * Click handler that opens the installments enquiry screen for service "525", passing the ID and
 * its localized display name as extras.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Installments;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class NagJamadiBusinessmenListener implements View.OnClickListener {

    /**
     * Category screen used as context for the intent, for resource lookup and for starting the
     * activity.
     */
    final InstallmentsCategory category;

    NagJamadiBusinessmenListener(InstallmentsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, InstallmentsEnquiry.class);
        intent.putExtra("ServiceID", "525");
        intent.putExtra("ServiceName", category.getResources().getString(R.string.nagJamadiBusinessmen));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        category.startActivity(intent);
    }
}
