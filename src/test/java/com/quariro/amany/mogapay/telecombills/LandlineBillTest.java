/*
 * Drives the landline flow end to end from a logged-in session. The enquiry screen refuses
 * 123456789 with the check_land_num toast. With 23456789 it opens the pay screen, whose bill and
 * total are checked. Paying then opens the result screen, and the printed receipt is checked line
 * by line.
 */
package com.quariro.amany.mogapay.telecombills;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone.LandPhoneBillEnquiry;
import com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone.LandPhoneBillPay;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

import org.junit.Test;

/** A landline bill, enquired from governorate code and number, paid and printed. */
public class LandlineBillTest extends TelecomBillsTestBase {

    @Test
    public void paysLandlineBillAndPrintsReceipt() {
        loggedIn("wireless");
        LandPhoneBillEnquiry enquiry = open(LandPhoneBillEnquiry.class);
        type(enquiry, R.id.code_gov_land_bill, "02");
        type(enquiry, R.id.phone_land_bill, "123456789");
        click(enquiry, R.id.enquiry_land_phone_bill);
        assertEquals(enquiry.getString(R.string.check_land_num), toast());

        type(enquiry, R.id.phone_land_bill, "23456789");
        click(enquiry, R.id.enquiry_land_phone_bill);
        LandPhoneBillPay pay = next(enquiry, LandPhoneBillPay.class);
        // 320.00 matches PaymentServer.amountFor for the digits 0223456789: the last nine,
        // 223456789, leave 270 mod 451, plus 50 gives 320. The total adds the 2.00 service cost,
        // and "Customer 6789" ends in the number's last four digits.
        assertEquals("320.00", text(pay, R.id.txt_bill_land));
        assertEquals("322.00", text(pay, R.id.totalCost_landPhone));

        click(pay, R.id.pay_bill_land);
        Intent result = started(pay);
        assertStarted(Result.class, result);
        assertEquals("3", result.getStringExtra("keyR"));
        assertEquals(pay.getString(R.string.paiddone), toast());
        assertPrinted("فاتورة تليفون أرضي", "Customer 6789", "رقم العميل : 02-23456789", "قيمة الفاتورة : 320.00",
                "اجمالي التكلفة : 322.00", " رقم العملية : 1", "الرقم المرجعي : BR00000001", "اسم المركز : Center One");
    }
}
