/*
 * Click handler on the category screen that returns to the Home activity, starting it as a new
 * task so that every screen of this flow is removed from the back stack.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class CategoryHomeListener implements View.OnClickListener {
    final EngineersSyndicateCategory category;

    CategoryHomeListener(EngineersSyndicateCategory engineersSyndicateCategory) {
        this.category = engineersSyndicateCategory;
    }

    @Override
    public void onClick(View view) {
        // The category activity is the Context for the intent and also starts it.
        Intent intent = new Intent(this.category, Home.class);
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        this.category.startActivity(intent);
    }
}
