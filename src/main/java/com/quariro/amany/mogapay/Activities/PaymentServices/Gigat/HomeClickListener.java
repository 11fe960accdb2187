/*
 * Click handler that leaves an AddGigatEnquiry screen for Home and clears the existing task, so
 * the back stack starts at Home.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Gigat;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class HomeClickListener implements View.OnClickListener
{
    final AddGigatEnquiry activity;

    HomeClickListener(AddGigatEnquiry activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
