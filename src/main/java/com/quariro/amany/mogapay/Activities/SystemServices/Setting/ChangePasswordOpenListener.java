/*
 * Click handler for the change-password row on the profile screen; it only asks ProfileUser to
 * build and show its password dialog.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Setting;

import android.view.View;

class ChangePasswordOpenListener implements View.OnClickListener {
    final ProfileUser owner;

    ChangePasswordOpenListener(ProfileUser owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.showChangePasswordDialog();
    }
}
