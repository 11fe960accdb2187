/*
 * Sends the user from the category screen back to the Home activity.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class AlazharCategoryHomeListener implements View.OnClickListener {

    final AlazharCategory category;

    AlazharCategoryHomeListener(AlazharCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(category, Home.class);
        // With NEW_TASK present, CLEAR_TASK removes every activity in the current task, so Home
        // becomes the root and Back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        category.startActivity(intent);
    }
}
