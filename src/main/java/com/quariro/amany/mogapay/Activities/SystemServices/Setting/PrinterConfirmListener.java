/*
 * Done-button handler for ChangePrinter: the checked radio id picks "bluetooth" or "wireless",
 * saves it through the activity's UserSession and shows a toast, then Home starts as the root of a
 * new, cleared task.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Setting;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

class PrinterConfirmListener implements View.OnClickListener {
    final ChangePrinter owner;

    PrinterConfirmListener(ChangePrinter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // With no button checked, the id is -1, so the stored type stays unchanged and no toast
        // shows, but the user still lands on Home.
        int groupId = owner.printerGroup.getCheckedRadioButtonId();
        if (groupId == R.id.bluetooth_printer) {
            owner.printerPrefs.savePrinterType("bluetooth");
            Toast.makeText(owner, owner.getResources().getString(R.string.done_change), Toast.LENGTH_SHORT).show();
        } else if (groupId == R.id.wirless_printer) {
            owner.printerPrefs.savePrinterType("wireless");
            Toast.makeText(owner, owner.getResources().getString(R.string.done_change), Toast.LENGTH_SHORT).show();
        }
        Intent home = new Intent(owner, Home.class);
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.startActivity(home);
    }
}
