/*
 * Sends the user back from the shared enquiry screen to the category screen that the current
 * service id belongs to. EnquiryOnlinePayment is reached from several category screens, so it
 * cannot go back to just one.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.FinancialTransactionsCategory;
import com.quariro.amany.mogapay.Activities.PaymentServices.Games.GamesCategory;
import com.quariro.amany.mogapay.Activities.PaymentServices.Transportation.CategoryTransportation;

class CategoryBackClickListener implements View.OnClickListener {
    final EnquiryOnlinePayment activity;

    CategoryBackClickListener(EnquiryOnlinePayment enquiryActivity) {
        this.activity = enquiryActivity;
    }

    @Override
    public void onClick(View view) {
        Intent categoriesActivity;
        // A switch on a String compares with equals, so serviceId must not be null. Ids not listed
        // here, such as 252 set by the online payment listeners, fall to CategoryOnlinePayment.
        switch (activity.serviceId) {
            case "296":
                categoriesActivity = new Intent(activity, FinancialTransactionsCategory.class);
                break;
            case "288":
            case "289":
            case "374":
            case "373":
                categoriesActivity = new Intent(activity, CategoryTransportation.class);
                break;
            case "352":
            case "468":
                categoriesActivity = new Intent(activity, GamesCategory.class);
                break;
            default:
                categoriesActivity = new Intent(activity, CategoryOnlinePayment.class);
                break;
        }
        // The flags are added after the switch, so every target gets the same back-stack clearing.
        categoriesActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(categoriesActivity);
    }
}
