/*
 * Walks the donation path from the providers list to a printed receipt: an empty form is refused,
 * then a chosen service and amount lead to the confirm dialog and the payment.
 */
package com.quariro.amany.mogapay.donations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.quariro.amany.mogapay.Activities.PaymentServices.Donation.Donation2;
import com.quariro.amany.mogapay.Activities.PaymentServices.Donation.Donation2Enquiry;
import com.quariro.amany.mogapay.R;

import org.junit.Test;

/** A donation to one service of a provider from the providers' list, printed on the built-in printer. */
public class Donation2Test extends DonationsTestBase {

    @Test
    public void donatesToProviderServiceAndPrintsReceipt() {
        loggedIn("wireless");
        Donation2 providers = open(Donation2.class);
        RecyclerView list = providers.findViewById(R.id.recycleDonation2);
        // The providers arrive from the server, so the test waits for all three rows before
        // tapping the second row's card.
        waitFor(() -> list.getChildCount() == 3);
        click(list.getChildAt(1).findViewById(R.id.cardDon));
        Donation2Enquiry enquiry = follow(providers, Donation2Enquiry.class);
        assertEquals("Resala", text(enquiry, R.id.titleToolbar));
        Spinner services = enquiry.findViewById(R.id.spinnerDonationType);
        // Like the providers, the service list loads later and must hold two entries before index
        // 1 is selected.
        waitFor(() -> services.getCount() == 2);

        click(enquiry, R.id.donation_inq);
        assertEquals(string(R.string.fill_all_f), toast());

        services.setSelection(1);
        type(enquiry, R.id.DonationValue, "150");
        type(enquiry, R.id.userPhone, "01012345678");
        click(enquiry, R.id.donation_inq);
        Dialog confirm = dialogWith(R.id.yes);
        assertEquals("150.00", text(confirm, R.id.passport_bill));
        // The 150.00 donation becomes a total of 152.00, and the receipt's donation value line
        // shows that total.
        assertEquals("152.00", text(confirm, R.id.passport_totalCost));

        click(confirm.findViewById(R.id.yes));
        String receipt = receipt();
        assertEquals(string(R.string.paiddone), toast());
        assertTrue(receipt, receipt.contains("Zakat\n قيمة التبرع : 152.00\n رقم التليفون : 01012345678\n"
                + "الرقم المرجعي : BR00000001"));
    }
}
