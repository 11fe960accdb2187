/*
 * Returns to Home from the category screen on click. Unlike the other listeners built on
 * AirChargeCategory, it adds NEW_TASK, which lets CLEAR_TASK empty the task first, so Home starts
 * as the only activity in its task.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class OpenHomeListener implements View.OnClickListener {
    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.category, Home.class);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        this.category.startActivity(localIntent);
    }


    OpenHomeListener(AirChargeCategory paramAirChargeCategory) {
        category = paramAirChargeCategory;
    }
    final AirChargeCategory category;


}
