/*
 * Sends the user from OneCardInquiry back to Home on click. NEW_TASK together with CLEAR_TASK
 * replaces the current task, so Back cannot return to the inquiry screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class ClickOneCardHome implements View.OnClickListener {
    final OneCardInquiry activity;

    ClickOneCardHome(OneCardInquiry oneCardInquiry) {
        this.activity = oneCardInquiry;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity, Home.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(i);
    }
}
