/*
 * Chooses where the result screen goes next when its button is tapped. The choice rests only on
 * the Result activity's keyCode string, matched against fixed codes in order, and some targets
 * also receive values from that activity as extras. Codes 20, 21 and 12, and any code not listed,
 * lead back to Home. Every target starts in a fresh task with the old one cleared, so the result
 * screen is not left on the back stack.
 */
package com.quariro.amany.mogapay.Activities;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.AdministrativeServices;
import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.AirCharge;
import com.quariro.amany.mogapay.Activities.PaymentServices.Channels.ChannelCategory;
import com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards.ChargeCards;
import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.ActiveOrangeMoney;
import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.DepositVodafoneCashEnquiry;
import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.NewLineLand;
import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.OneCardInquiry;
import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.PayEgyptBank;
import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GeneralFacilitesCategory;
import com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.InternetBillsCategories;
import com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.InternetBillsInquiry;
import com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone.LandPhoneBillEnquiry;

class ResultServiceClickListener implements View.OnClickListener {
    final Result activity;

    ResultServiceClickListener(Result activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // keyCode is compared with equals, so a numeric-looking value must match exactly: "01" is
        // not "1" and falls through to Home.
        if (activity.keyCode.equals("1")) {
            intent = new Intent(activity, AirCharge.class);
            // AirCharge reads the type code under "key", while ChargeCards below gets it under
            // "key_card" together with the spinner position.
            intent.putExtra("key", activity.typeCode);
        } else if (activity.keyCode.equals("2")) {
            intent = new Intent(activity, ChargeCards.class);
            intent.putExtra("key_card", activity.typeCode);
            intent.putExtra("SpinnerPosition", activity.spinnerPosition);
        } else if (activity.keyCode.equals("3")) {
            intent = new Intent(activity, LandPhoneBillEnquiry.class);
        } else if (activity.keyCode.equals("4")) {
            intent = new Intent(activity, InternetBillsInquiry.class);
            // Only the internet inquiry path passes the type text, under the key "title".
            intent.putExtra("title", activity.typeText);
        } else if (activity.keyCode.equals("20")) {
            // These three codes behave exactly like the final fallback.
            intent = new Intent(activity, Home.class);
        } else if (activity.keyCode.equals("21")) {
            intent = new Intent(activity, Home.class);
        } else if (activity.keyCode.equals("12")) {
            intent = new Intent(activity, Home.class);
        } else if (activity.keyCode.equals("25")) {
            intent = new Intent(activity, GeneralFacilitesCategory.class);
        } else if (activity.keyCode.equals("77")) {
            intent = new Intent(activity, ActiveOrangeMoney.class);
        } else if (activity.keyCode.equals("79")) {
            intent = new Intent(activity, PayEgyptBank.class);
        } else if (activity.keyCode.equals("27")) {
            intent = new Intent(activity, OneCardInquiry.class);
        } else if (activity.keyCode.equals("78")) {
            intent = new Intent(activity, NewLineLand.class);
        } else if (activity.keyCode.equals("125") || activity.keyCode.equals("126") || activity.keyCode.equals("34"))
            intent = new Intent(activity, InternetBillsCategories.class);
        else if (activity.keyCode.equals("127")) {
            // Codes 125, 126 and 34 above share InternetBillsCategories with no extras, while 127
            // opens ChannelCategory.
            intent = new Intent(activity, ChannelCategory.class);
        } else if (activity.keyCode.equals("13"))
            intent = new Intent(activity, AdministrativeServices.class);
        else if (activity.keyCode.equals("459"))
            intent = new Intent(activity, DepositVodafoneCashEnquiry.class);
        else
            intent = new Intent(activity, Home.class);
        // The flags are added once here for whichever target was chosen. Clear-task together with
        // new-task empties the current task before the target starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
