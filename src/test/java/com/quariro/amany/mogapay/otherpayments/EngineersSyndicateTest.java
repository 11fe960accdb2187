/*
 * Pays an engineers syndicate fee with DeviceInfo.deviceName set to a terminal name and reads the
 * receipt from DeviceServiceHost. The device name is set before the category is opened and stays
 * set for the whole test.
 */
package com.quariro.amany.mogapay.otherpayments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.morefun.ysdk.DeviceServiceHost;
import com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate.EngineersSyndicateCategory;
import com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate.EngineersSyndicateEnquiry;
import com.quariro.amany.mogapay.Activities.PaymentServices.EngineersSyndicate.EngineersSyndicatePay;
import com.quariro.amany.mogapay.R;

import app.payment.receipt.DeviceInfo;

import org.junit.Test;

/** Paying an engineers syndicate fee on a MoreFun terminal, printed through its print service. */
public class EngineersSyndicateTest extends OtherPaymentsTestBase {

    @Test
    public void paysTripFeeAndPrintsOnDeviceService() {
        loggedIn("wireless");
        // The static device name chooses the print path, so it must be set before paying.
        DeviceInfo.deviceName = "MoreFun M1";
        EngineersSyndicateCategory category = open(EngineersSyndicateCategory.class);
        click(category, R.id.Collection_trips);
        EngineersSyndicateEnquiry enquiry = next(category, EngineersSyndicateEnquiry.class);

        click(enquiry, R.id.show_res);
        // With both fields empty, the enquiry is refused with the fill-all toast.
        assertEquals(string(R.string.fill_all_f), toast());

        type(enquiry, R.id.nationalNumber, "29001010101234");
        type(enquiry, R.id.mobileNumber, "01012345678");
        click(enquiry, R.id.show_res);
        EngineersSyndicatePay pay = next(enquiry, EngineersSyndicatePay.class);
        assertEquals("237.00", text(pay, R.id.amount));
        // 239.00 is the 237.00 amount plus a 2.00 cost, which the receipt lists as its own line.
        assertEquals("239.00", text(pay, R.id.total));

        click(pay, R.id.pay);
        // Printing is awaited before the toast is checked.
        waitFor(() -> !DeviceServiceHost.getPrinted().isEmpty());
        assertEquals(string(R.string.paiddone), toast());
        // The printed lines are joined with newlines so the expected block can be matched in
        // order.
        String receipt = String.join("\n", DeviceServiceHost.getPrinted());
        assertTrue(receipt, receipt.contains(string(R.string.Collection_trips) + "\nرقم التليفون : 29001010101234\n"
                + "قيمة الفاتورة : 237.00\nتكلفة الخدمة : 2.00\nاجمالي التكلفة : 239.00\nرقم العملية : 1"));
    }
}
