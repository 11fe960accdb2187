/*
 * Walks the proforma path from the internet bills categories screen. An enquiry with only the
 * phone gives the fill_all_f toast. Adding the governorate code opens the pay screen. Paying opens
 * the result screen and prints the receipt lines checked at the end.
 */
package com.quariro.amany.mogapay.telecombills;

import static org.junit.Assert.assertEquals;

import com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.InternetBillsCategories;
import com.quariro.amany.mogapay.Activities.PaymentServices.Performa.PerformaInquiry;
import com.quariro.amany.mogapay.Activities.PaymentServices.Performa.PerformaPay;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

import org.junit.Test;

/** A pending proforma invoice, found from governorate code and phone, paid and printed. */
public class ProformaTest extends TelecomBillsTestBase {

    @Test
    public void paysPendingProforma() {
        loggedIn("wireless");
        InternetBillsCategories categories = open(InternetBillsCategories.class);
        click(categories, R.id.preforma);
        PerformaInquiry inquiry = next(categories, PerformaInquiry.class);
        type(inquiry, R.id.tele_performa, "23456789");
        click(inquiry, R.id.enq_performa);
        assertEquals(inquiry.getString(R.string.fill_all_f), toast());

        type(inquiry, R.id.gov_performa, "02");
        click(inquiry, R.id.enq_performa);
        PerformaPay pay = next(inquiry, PerformaPay.class);
        assertEquals("Package 6789", text(pay, R.id.package_perform));
        // These match PaymentServer.proforma for 23456789. The package name ends in the last four
        // digits, 6789. amountFor gives 50 plus 23456789 mod 451 (279), so 329.00, and the 2.00
        // service cost makes 331.00.
        assertEquals("331.00", text(pay, R.id.total_perform));
        click(pay, R.id.pay_perform);
        assertStarted(Result.class, started(pay));
        assertEquals(pay.getString(R.string.paiddone), toast());
        assertPrinted("برفورما", "رقم التليفون : 23456789", " قيمة الفاتورة : 329.00", " اجمالي التكلفة : 331.00",
                "اسم المركز : Center One");
    }
}
