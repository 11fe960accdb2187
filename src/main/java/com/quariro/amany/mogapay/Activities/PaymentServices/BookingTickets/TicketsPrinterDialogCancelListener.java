/*
 * Dialog button handler that cancels the dialog, which also fires any cancel listener on it, then
 * shows the error dialog.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets;

import android.content.DialogInterface;

class TicketsPrinterDialogCancelListener implements DialogInterface.OnClickListener {
    final TicketsPayment payment;

    TicketsPrinterDialogCancelListener(TicketsPayment payment) {
        this.payment = payment;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        payment.progressHelper.showErrorDialog(payment);
    }
}
