/*
 * Click handler on the settings menu's profile card; it starts ProfileUser, which loads the
 * profile itself, with the CLEAR_TOP and CLEAR_TASK flags.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Setting;

import android.content.Intent;
import android.view.View;

class ProfileOpenListener implements View.OnClickListener {
    final CategorySettings owner;

    ProfileOpenListener(CategorySettings owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent profile_user_intent = new Intent(owner, ProfileUser.class);
        profile_user_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        owner.startActivity(profile_user_intent);
    }
}
