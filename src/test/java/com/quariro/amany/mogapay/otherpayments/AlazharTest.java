/*
 * Pays an alazharCertificates fee from the category through the enquiry and payment screens. It
 * then checks the Result intent, the paid toast and the printed receipt.
 */
package com.quariro.amany.mogapay.otherpayments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom.AlazharCategory;
import com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom.AlazharEnquiry;
import com.quariro.amany.mogapay.Activities.PaymentServices.AlazharSheikhdom.AlazharPayment;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

import org.junit.Test;

/** Paying an Al-Azhar fee from the Al-Azhar category, printed on the built-in printer. */
public class AlazharTest extends OtherPaymentsTestBase {

    @Test
    public void paysCertificateFeeAndPrintsReceipt() {
        loggedIn("wireless");
        AlazharCategory category = open(AlazharCategory.class);
        click(category, R.id.alazharCertificates);
        AlazharEnquiry enquiry = next(category, AlazharEnquiry.class);

        click(enquiry, R.id.show_res);
        // Without the account number the enquiry is refused with the fill-all toast.
        assertEquals(string(R.string.fill_all_f), toast());

        type(enquiry, R.id.accNum, "12345678");
        click(enquiry, R.id.show_res);
        AlazharPayment payment = next(enquiry, AlazharPayment.class);
        assertEquals("54.00", text(payment, R.id.amount));
        // The 56.00 total is the 54.00 amount plus a 2.00 cost.
        assertEquals("56.00", text(payment, R.id.total));

        click(payment, R.id.pay);
        Intent result = started(payment);
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        // keyR for this service must be 463.
        assertEquals("463", result.getStringExtra("keyR"));
        assertEquals(string(R.string.paiddone), toast());
        String receipt = receipt();
        // The expected block spans several lines, so they must appear adjacent and in this order
        // in the receipt text.
        assertTrue(receipt, receipt.contains(string(R.string.alazharCertificates) + "\nرقم الحساب : 12345678\nالمبلغ : 54.00\n"
                + "اجمالي التكلفة : 56.00\nرقم العملية : 1\nالرقم المرجعي : BR00000001"));
        // The center name and number are checked as a block of their own.
        assertTrue(receipt, receipt.contains("اسم المركز : Center One\nرقم المركز : 1001"));
    }
}
