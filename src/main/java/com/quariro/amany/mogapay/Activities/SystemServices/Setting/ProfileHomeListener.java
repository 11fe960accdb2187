/*
 * Back-button handler for ProfileUser: it starts Home in a new task with CLEAR_TASK, so the
 * profile and settings screens are not left in the back stack.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Setting;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class ProfileHomeListener implements View.OnClickListener {
    final ProfileUser owner;

    ProfileHomeListener(ProfileUser owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent home_intent = new Intent(owner, Home.class);
        home_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.startActivity(home_intent);
    }
}
