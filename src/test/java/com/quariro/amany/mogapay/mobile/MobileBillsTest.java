/*
 * Enquires a postpaid bill and tries an amount above the credit. It then pays a smaller part and
 * checks the receipt and the Result intent. newValue opens the edit dialog from the bill dialog
 * and waits for it to close; the local type writes into dialog fields.
 */
package com.quariro.amany.mogapay.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import app.payment.printer.PrinterManager;

import com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills.MobileBills;
import com.quariro.amany.mogapay.Activities.PaymentServices.MobileBills.MobileBillsCategory;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

import org.junit.Test;

/** A Vodafone postpaid bill, paid in part after a part larger than the credit is refused. */
public class MobileBillsTest extends MobileTestBase {

    @Test
    public void paysPartOfAMobileBill() {
        loggedIn("wireless");
        MobileBillsCategory category = open(MobileBillsCategory.class);
        click(category, R.id.card_card_vod);
        MobileBills bills = follow(category, MobileBills.class);
        type(bills, R.id.mobileNum, "0101234");
        click(bills, R.id.enquiry);
        // A seven-digit number is refused with the num_11 toast before any enquiry.
        assertEquals(bills.getString(R.string.num_11), toast());

        type(bills, R.id.mobileNum, "01012345678");
        click(bills, R.id.enquiry);
        Dialog bill = waitForDialog(null);
        Button yes = bill.findViewById(R.id.yes);
        newValue(bill, "6000");
        // At 6000 the yes button is hidden and the no button reads notenough_credit.
        assertEquals(View.GONE, yes.getVisibility());
        assertEquals(bills.getString(R.string.notenough_credit), ((Button) bill.findViewById(R.id.no)).getText().toString());

        newValue(bill, "30");
        // The total for 30 is 32.0, a cost of 2 on top of the part paid.
        assertEquals("32.0", ((android.widget.TextView) bill.findViewById(R.id.passport_totalCost)).getText().toString());
        click(yes);
        waitFor(() -> PrinterManager.getInstance().getPrinted().contains("قيمة الشحن : 30"));
        assertEquals("100", assertStarted(bills, Result.class).getStringExtra("keyR"));
    }

    /** Taps "update", enters the value and waits for the new cost to come back. */
    private void newValue(Dialog bill, String value) {
        click(bill.findViewById(R.id.updateBill));
        // Passing the bill dialog makes waitForDialog wait for a newer dialog, the edit one.
        Dialog edit = waitForDialog(bill);
        type(edit, R.id.editNewValue_orange, value);
        click(edit.findViewById(R.id.btnNewValue_orange));
        // The edit dialog closes once the new value has been taken, and only then is the bill
        // dialog read again.
        waitFor(() -> !edit.isShowing());
    }

    private void type(Dialog dialog, int id, String text) {
        ((android.widget.TextView) dialog.findViewById(id)).setText(text);
    }
}
