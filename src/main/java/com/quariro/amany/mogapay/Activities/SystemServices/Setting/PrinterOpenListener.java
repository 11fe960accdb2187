/*
 * Click handler on the settings menu's printer card; it opens ChangePrinter with CLEAR_TOP and
 * CLEAR_TASK and leaves the choice and its saving to that activity.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Setting;

import android.content.Intent;
import android.view.View;

class PrinterOpenListener implements View.OnClickListener {
    final CategorySettings owner;

    PrinterOpenListener(CategorySettings owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent change_printer_intent = new Intent(owner, ChangePrinter.class);
        change_printer_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        owner.startActivity(change_printer_intent);
    }
}
