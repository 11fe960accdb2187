/*
 * Back-button handler for ChangePrinter: it discards any unsaved choice and starts Home as the
 * root of a new, cleared task, so the settings screens are not kept behind it.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Setting;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class PrinterHomeListener implements View.OnClickListener {
    final ChangePrinter owner;

    PrinterHomeListener(ChangePrinter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent home = new Intent(owner, Home.class);
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.startActivity(home);
    }
}
