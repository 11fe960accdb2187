/*
 * Dismisses the fragment's statusController when the dialog it is attached to is cancelled, so the
 * status does not stay on screen.
 */
package app.payment.ui2;

import android.content.DialogInterface;

class PrinterCancelListener implements DialogInterface.OnCancelListener {

    final BeitZakahFragment owner;

    PrinterCancelListener(BeitZakahFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        owner.statusController.dismiss();
    }
}
