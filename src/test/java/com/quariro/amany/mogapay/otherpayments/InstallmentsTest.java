/*
 * Drives the bank-installments flow from its category card through enquiry to payment. An enquiry
 * with only the number is refused with the fill-all toast, and the full enquiry shows amount and
 * total. Paying starts a result screen and prints the receipt, and going back from payment reopens
 * the enquiry under the same toolbar title.
 */
package com.quariro.amany.mogapay.otherpayments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quariro.amany.mogapay.Activities.PaymentServices.Installments.InstallmentsCategory;
import com.quariro.amany.mogapay.Activities.PaymentServices.Installments.InstallmentsEnquiry;
import com.quariro.amany.mogapay.Activities.PaymentServices.Installments.InstallmentsPayment;
import com.quariro.amany.mogapay.R;

import org.junit.Test;

/** Paying an Alexandria Bank installment, which takes the number and three more fields. */
public class InstallmentsTest extends OtherPaymentsTestBase {

    @Test
    public void paysInstallmentWithItsParametersAndPrintsDetails() {
        loggedIn("wireless");
        InstallmentsCategory category = open(InstallmentsCategory.class);
        click(category, R.id.alexBankInstallments);
        InstallmentsEnquiry enquiry = next(category, InstallmentsEnquiry.class);

        type(enquiry, R.id.number, "445566");
        click(enquiry, R.id.enquiry);
        // Only the number is typed and the three other fields are empty, so the enquiry is refused
        // and no next screen is awaited.
        assertEquals(string(R.string.fill_all_f), toast());

        type(enquiry, R.id.customerPhone, "29001010101234");
        type(enquiry, R.id.parameter3, "3");
        type(enquiry, R.id.parameter4, "12");
        click(enquiry, R.id.enquiry);
        InstallmentsPayment payment = next(enquiry, InstallmentsPayment.class);
        assertEquals("479.00", text(payment, R.id.amount));
        // The total exceeds the amount by 2.00: 479.00 becomes 481.00.
        assertEquals("481.00", text(payment, R.id.total));

        click(payment, R.id.pay);
        Intent result = started(payment);
        assertEquals("540", result.getStringExtra("keyR"));
        String receipt = receipt();
        // The receipt must hold the card's title, the number in both label forms, both amounts,
        // operation number 1 and the reference, in exactly this order and spacing.
        assertTrue(receipt, receipt.contains(string(R.string.alexBankInstallments) + "\nالرقم  : 445566\n"
                + "Number : 445566\nAmount : 479.00\n قيمة الفاتورة : 479.00\n اجمالي التكلفة : 481.00\n"
                + " رقم العملية : 1\nالرقم المرجعي : BR00000001"));

        click(payment, R.id.back);
        assertEquals(string(R.string.alexBankInstallments), text(follow(payment, InstallmentsEnquiry.class), R.id.titleToolbar));
    }
}
