/*
 * Back-button handler for the settings menu: a click starts Home as the root of a fresh task,
 * using NEW_TASK with CLEAR_TASK so the settings screens behind it are not kept.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Setting;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class CategoryHomeListener implements View.OnClickListener {
    final CategorySettings owner;

    CategoryHomeListener(CategorySettings owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent home_intent = new Intent(owner, Home.class);
        home_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.startActivity(home_intent);
    }
}
