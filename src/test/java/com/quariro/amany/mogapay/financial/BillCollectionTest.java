/*
 * Covers bill services reached from the financial category menu. Each test first leaves a required
 * field empty to get the fill_all_f toast, then fills it and enquires. The payment is confirmed in
 * one of three places: a follow-up screen, a dialog view with id yes, or an alert's positive
 * button. Each test then expects the Result screen or a paiddone toast, plus certain printed
 * lines. printed() joins the lines from the device print service and the built-in printer, so each
 * contains check must match one whole line from either. One test pairs a Bluetooth printer and
 * waits for bytes to reach it.
 */
package com.quariro.amany.mogapay.financial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.AlAhlyRealEstateFinance;
import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.BTech.BTechBill;
import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.BTech.BTechBillPayment;
import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.BusinessManDaahlia;
import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.DepositVodafoneCashEnquiry;
import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.DepositVodafoneCashPayment;
import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.FinancialTransactionOther;
import com.quariro.amany.mogapay.R;

import java.io.PipedInputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Bills enquired by a number, paid from the confirmation, printed, then Result. */
public class BillCollectionTest extends FinancialTestBase {

    @Test
    public void bTechInstallmentIsEnquiredPaidAndPrinted() {
        BTechBill screen = fromCategory(R.id.bTech, BTechBill.class);
        // The enquiry is tapped with the code empty, so fill_all_f is seen first.
        click(screen, R.id.enquiryBTech);
        assertEquals(text(R.string.fill_all_f), toast());

        type(screen, R.id.codeBTeck, "7700123456");
        click(screen, R.id.enquiryBTech);
        // A successful enquiry starts BTechBillPayment, and follow() returns that activity, which
        // holds the pay button.
        BTechBillPayment bill = follow(screen, BTechBillPayment.class);
        click(bill, R.id.pay_elect);
        assertEquals("Result", startedScreen(bill));
        assertTrue(printed().contains("الكود  : 7700123456"));
        // The leading space is part of the printed line, because contains must match a whole
        // element of the list.
        assertTrue(printed().contains(" رقم العملية : 1"));
    }

    @Test
    public void businessmanCollectionIsEnquiredPaidAndPrinted() {
        BusinessManDaahlia screen = fromCategory(R.id.businessman_da2hlaha, BusinessManDaahlia.class);
        type(screen, R.id.clientCode, "44556677");
        click(screen, R.id.enquiry);
        assertEquals(text(R.string.fill_all_f), toast());

        // The client code alone is not enough; the phone is required as well.
        type(screen, R.id.phoneNumber, "01098765432");
        click(screen, R.id.enquiry);
        // The enquiry reply is confirmed through the yes view of a dialog, and clickInDialog polls
        // until such a dialog is showing.
        clickInDialog(R.id.yes);
        assertEquals("Result", startedScreen(screen));
        assertTrue(printed().contains("رقم التليفون  : 01098765432"));
    }

    @Test
    public void alAhlyFinanceIsEnquiredPaidAndPrinted() {
        AlAhlyRealEstateFinance screen = fromCategory(R.id.alAhlyFinance, AlAhlyRealEstateFinance.class);
        click(screen, R.id.enquiry);
        assertEquals(text(R.string.fill_all_f), toast());

        type(screen, R.id.fileNumber, "3300998877");
        click(screen, R.id.enquiry);
        clickInDialog(R.id.yes);
        // This service ends with a paiddone toast and no started screen, so the test waits for
        // print output before reading the toast.
        waitForPrint();
        assertEquals(text(R.string.paiddone), toast());
        assertTrue(printed().contains("رقم الملف : 3300998877"));
    }

    /** With a paired Bluetooth printer the receipt is drawn for that printer. */
    @Test
    public void alAhlyFinancePrintsOnThePairedBluetoothPrinter() throws Exception {
        // This second login, with printer type bluetooth, comes after the base class's wireless
        // login and takes its place for this test.
        loggedIn("bluetooth");
        // pairPrinter returns the reading side of a pipe, and the test ends once waitForBytes sees
        // data on it.
        PipedInputStream sink = pairPrinter("POS printer");
        AlAhlyRealEstateFinance screen = fromCategory(R.id.alAhlyFinance, AlAhlyRealEstateFinance.class);
        type(screen, R.id.fileNumber, "3300998877");
        click(screen, R.id.enquiry);
        clickInDialog(R.id.yes);
        // The wait needs an AlertDialog that has a list view; item 0 is then clicked, with one
        // printer paired above.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        waitForBytes(sink);
    }

    @Test
    public void vodafoneCashDepositIsPaidAndPrinted() {
        DepositVodafoneCashEnquiry screen = fromCategory(R.id.depositVodafoneCash, DepositVodafoneCashEnquiry.class);
        type(screen, R.id.phoneNumber, "01011122233");
        click(screen, R.id.enquiry);
        assertEquals(text(R.string.fill_all_f), toast());

        type(screen, R.id.depositValue, "200");
        click(screen, R.id.enquiry);
        DepositVodafoneCashPayment deposit = follow(screen, DepositVodafoneCashPayment.class);
        click(deposit, R.id.pay_deposit);
        // The deposit is confirmed with the alert's positive button, whichever AlertDialog class
        // the screen uses.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Result", startedScreen(deposit));
        // A 200 deposit prints as 200.00 with a total of 202.00.
        assertTrue(printed().contains("قيمة الايداع : 200.00"));
        assertTrue(printed().contains("اجمالي التكلفة : 202.00"));
    }

    @Test
    public void housingBankInstallmentNeedsAllFieldsThenPays() {
        FinancialTransactionOther screen = fromCategory(R.id.housingConstructionInstallments, FinancialTransactionOther.class);
        // With only the number filled, the national id and the number of instalments are still
        // missing.
        type(screen, R.id.number, "120034005600");
        click(screen, R.id.enquiry);
        assertEquals(text(R.string.fill_all_f), toast());

        type(screen, R.id.nationalID, "29001010101234");
        type(screen, R.id.installmentsNumber, "3");
        click(screen, R.id.enquiry);
        clickInDialog(R.id.yes);
        assertEquals("Result", startedScreen(screen));
        assertTrue(printed().contains("الرقم  : 120034005600"));
    }
}
