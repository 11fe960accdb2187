/*
 * Back handler for BuyLines that reopens the carrier list with CLEAR_TOP and CLEAR_TASK. Without
 * NEW_TASK, CLEAR_TASK has no effect.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BuyLines;

import android.content.Intent;
import android.view.View;

class OpenCategoryClickListener implements View.OnClickListener {
    final BuyLines activity;

    OpenCategoryClickListener(BuyLines activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CategoryBuyLines.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
