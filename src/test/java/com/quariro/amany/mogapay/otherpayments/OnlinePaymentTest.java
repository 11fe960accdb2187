/*
 * Buys a voucher through the online-payment flow. The enquiry's spinner is filled from the server
 * with three entries, and a request without a number is refused. Choosing the entry at index 1
 * with a mobile number leads to payment, a result screen and a printed receipt.
 */
package com.quariro.amany.mogapay.otherpayments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;

import com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment.CategoryOnlinePayment;
import com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment.EnquiryOnlinePayment;
import com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment.PaymentOnlinePayment;
import com.quariro.amany.mogapay.R;

import org.junit.Test;

/** Buying a Google Play voucher chosen from the server's list. */
public class OnlinePaymentTest extends OtherPaymentsTestBase {

    @Test
    public void buysChosenVoucherAndPrintsReceipt() {
        loggedIn("wireless");
        CategoryOnlinePayment category = open(CategoryOnlinePayment.class);
        click(category, R.id.googlePlay);
        EnquiryOnlinePayment enquiry = next(category, EnquiryOnlinePayment.class);
        Spinner vouchers = enquiry.findViewById(R.id.spinnerTypes);
        // Index 1 holds "Voucher 100", the entry selected below, whose amount is then 100.00.
        assertEquals(3, vouchers.getCount());
        assertEquals("Voucher 100", vouchers.getAdapter().getItem(1));

        click(enquiry, R.id.show_res);
        // No number has been typed yet, so the fill-all toast appears and the screen stays.
        assertEquals(string(R.string.fill_all_f), toast());

        vouchers.setSelection(1);
        type(enquiry, R.id.txtNum, "01012345678");
        click(enquiry, R.id.show_res);
        PaymentOnlinePayment payment = next(enquiry, PaymentOnlinePayment.class);
        assertEquals("100.00", text(payment, R.id.amount));
        // As in the other payment tests, the total is the amount plus 2.00.
        assertEquals("102.00", text(payment, R.id.total));

        click(payment, R.id.pay_online);
        Intent result = started(payment);
        assertEquals("254", result.getStringExtra("keyR"));
        String receipt = receipt();
        assertTrue(receipt, receipt.contains("الرقم : 01012345678\n قيمة الفاتورة : 100.00\n"
                + " اجمالي التكلفة : 102.00\n رقم العملية : 1"));
    }
}
