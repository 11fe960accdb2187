/*
 * Drives the donations screen through four charities and checks each one end to end. An incomplete
 * form must produce the fill_all_f toast. A complete form opens a confirmation dialog, found by
 * its passport_send button, and sending it prints a receipt that is matched as one joined string.
 * Each test logs in and opens a fresh Donations activity. dialogWith and receipt poll until the
 * dialog or the printed lines appear, so each must come after the click that leads to it. One test
 * stops the payment server to check that the form can be used again after a failed send.
 */
package com.quariro.amany.mogapay.donations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Spinner;

import com.quariro.amany.mogapay.Activities.PaymentServices.Donation.Donations;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

import org.junit.Test;

import app.api.standin.PaymentServer;

/** The donations screen and its charities, each donation printed on the built-in printer. */
public class DonationsTest extends DonationsTestBase {

    @Test
    public void donatesToFoodBankThenGoesBackToCharities() {
        loggedIn("wireless");
        Donations donations = open(Donations.class);
        // Tapping a charity card only changes the toolbar title of the same activity, so later
        // steps keep using the same donations instance.
        click(donations, R.id.foodBank);
        assertEquals(string(R.string.Food_Bank_donations), text(donations, R.id.titleToolbar));
        // Only the phone is filled, so the enquiry is refused with fill_all_f; the name is still
        // missing.
        type(donations, R.id.phone_in_foodBank, "01012345678");
        click(donations, R.id.enquiry_food_bank);
        assertEquals(string(R.string.fill_all_f), toast());

        type(donations, R.id.name_in_foodbank, "Ahmed Ali");
        click(donations, R.id.enquiry_food_bank);
        // The bill shows 150.00 and the total 152.00, so the confirmation adds 2.00 on top of the
        // bill.
        Dialog confirm = dialogWith(R.id.passport_send);
        assertEquals("150.00", text(confirm, R.id.passport_bill));
        assertEquals("152.00", text(confirm, R.id.passport_totalCost));
        click(confirm.findViewById(R.id.passport_send));
        // Reading the receipt first waits for printing, so the paiddone toast is checked only
        // after the reply has been handled.
        String receipt = receipt();
        assertEquals(string(R.string.paiddone), toast());
        // The block is one substring of the joined printer lines, so every space and line break
        // must match exactly: charity title, the R.string.meat item, an empty line, the 152.00
        // total, the phone, then the lines carrying 1 and BR00000001.
        assertTrue(receipt, receipt.contains("  تبرعات بنك الطعام\n  " + string(R.string.meat) + "\n  \n قيمة التبرع : 152.00\n"
                + " رقم التليفون : 01012345678\nرقم العملية : 1\nالرقم المرجعي : BR00000001"));

        // Back returns to the charity list on the same activity, which the title reverting to
        // Donations shows.
        click(donations, R.id.back);
        assertEquals(string(R.string.Donations), text(donations, R.id.titleToolbar));
    }

    /** The confirm dialog closes on send, so after a failed donation the enquiry must work again. */
    @Test
    public void foodBankEnquiryWorksAgainAfterAFailedDonation() {
        loggedIn("wireless");
        Donations donations = open(Donations.class);
        click(donations, R.id.foodBank);
        type(donations, R.id.phone_in_foodBank, "01012345678");
        type(donations, R.id.name_in_foodbank, "Ahmed Ali");
        click(donations, R.id.enquiry_food_bank);
        Dialog confirm = dialogWith(R.id.passport_send);
        // The server is stopped only after the dialog is open, so it is the send itself that
        // fails; waiting for any toast lets the failure be handled before the enquiry button is
        // checked.
        PaymentServer.stop();
        click(confirm.findViewById(R.id.passport_send));
        waitFor(() -> toast() != null);
        assertTrue(donations.findViewById(R.id.enquiry_food_bank).isClickable());
    }

    @Test
    public void donatesToLiveEgyptProject() {
        loggedIn("wireless");
        Donations donations = open(Donations.class);
        click(donations, R.id.liveEgypt);
        ((Spinner) donations.findViewById(R.id.spinner_egypt)).setSelection(2);
        // The spinner is set to position 2, the project named later by R.string.project_virus_c.
        // Pay is then tapped twice with every text field empty, and after both taps the toast is
        // still fill_all_f.
        click(donations, R.id.eg_pay);
        click(donations, R.id.eg_pay);
        assertEquals(string(R.string.fill_all_f), toast());

        type(donations, R.id.eg_name, "Ahmed Ali");
        type(donations, R.id.eg_phnum, "01012345678");
        type(donations, R.id.eg_val, "300");
        click(donations, R.id.eg_pay);
        Dialog confirm = dialogWith(R.id.passport_send);
        // A value of 300 gives a total of 302.00, the same 2.00 added as for the food bank.
        assertEquals("302.00", text(confirm, R.id.passport_totalCost));
        click(confirm.findViewById(R.id.passport_send));
        String receipt = receipt();
        assertTrue(receipt, receipt.contains("  تبرعات تحيا مصر\n  " + string(R.string.project_virus_c) + "\n  \n"
                + " قيمة التبرع : 302.00\n رقم التليفون : 01012345678\nرقم العملية : 1\n"));
    }

    @Test
    public void donatesToBeitZakah() {
        loggedIn("wireless");
        Donations donations = open(Donations.class);
        click(donations, R.id.beitZakah);
        type(donations, R.id.value_beitZakah, "200");
        type(donations, R.id.phone_num_beitZakah, "01012345678");
        // Value and phone are filled but the spinner choice and the name are not, so payment is
        // refused.
        click(donations, R.id.pay_beitZakah);
        assertEquals(string(R.string.fill_all_f), toast());

        ((Spinner) donations.findViewById(R.id.Spinner_beitZakah)).setSelection(1);
        // With spinner position 1 and the name now set, the form is complete.
        type(donations, R.id.beit_name, "Ahmed Ali");
        click(donations, R.id.pay_beitZakah);
        Dialog confirm = dialogWith(R.id.passport_send);
        // The dialog's bill shows the typed 200.00 while the receipt prints 202.00, so the receipt
        // carries the total and not the bill.
        assertEquals("200.00", text(confirm, R.id.passport_bill));
        click(confirm.findViewById(R.id.passport_send));
        String receipt = receipt();
        assertTrue(receipt, receipt.contains("  بيت الزكاة - الأزهر\n  \n قيمة التبرع : 202.00\n"
                + " رقم التليفون : 01012345678\nرقم العملية : 1\n"));
    }

    @Test
    public void donatesToCharityOfTheChosenTypeThenShowsResult() {
        loggedIn("wireless");
        Donations donations = open(Donations.class);
        click(donations, R.id.resla_club);
        assertEquals(string(R.string.resla_club), text(donations, R.id.titleToolbar));
        click(donations, R.id.donation_inq);
        assertEquals(string(R.string.fill_all_f), toast());

        ((Spinner) donations.findViewById(R.id.spinnerDonationType)).setSelection(1);
        // Spinner position 1 picks a donation type; a value of 500 gives the 502.00 total checked
        // below.
        type(donations, R.id.DonationValue, "500");
        type(donations, R.id.userPhone, "01012345678");
        click(donations, R.id.donation_inq);
        Dialog confirm = dialogWith(R.id.passport_send);
        assertEquals("502.00", text(confirm, R.id.passport_totalCost));
        click(confirm.findViewById(R.id.passport_send));
        // Only this charity's send launches the Result activity, so the intent is checked before
        // the receipt is read.
        Intent result = started(donations);
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals("180", result.getStringExtra("keyR"));
        String receipt = receipt();
        assertTrue(receipt, receipt.contains(string(R.string.resla_club) + "\n  \n قيمة التبرع : 502.00\n"
                + " رقم التليفون : 01012345678\nرقم العملية : 1\nالرقم المرجعي : BR00000001"));
    }
}
