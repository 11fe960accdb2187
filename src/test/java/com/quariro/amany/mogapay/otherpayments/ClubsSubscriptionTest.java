/*
 * Pays a syndicate service whose enquiry needs four fields. The pay screen shows the amount and
 * the cost, and paying starts the Result intent and prints the receipt.
 */
package com.quariro.amany.mogapay.otherpayments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription.ClubsSubscriptionCategory;
import com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription.ClubsSubscriptionEnquiry;
import com.quariro.amany.mogapay.Activities.PaymentServices.ClubsSubscription.ClubsSubscriptionPay;
import com.quariro.amany.mogapay.R;

import org.junit.Test;

/** Paying a medical syndicate service, which takes the number, service and delivery codes and a mobile. */
public class ClubsSubscriptionTest extends OtherPaymentsTestBase {

    @Test
    public void paysSyndicateServiceAndPrintsReceipt() {
        loggedIn("wireless");
        ClubsSubscriptionCategory category = open(ClubsSubscriptionCategory.class);
        click(category, R.id.medical_syndicate_services);
        ClubsSubscriptionEnquiry enquiry = next(category, ClubsSubscriptionEnquiry.class);

        type(enquiry, R.id.nationalNumber, "29001010101234");
        type(enquiry, R.id.serviceCode, "77");
        click(enquiry, R.id.show_res);
        // With the delivery code and mobile still empty, the enquiry is refused.
        assertEquals(string(R.string.fill_all_f), toast());

        type(enquiry, R.id.deliveryCode, "5");
        type(enquiry, R.id.mobileNumber, "01012345678");
        click(enquiry, R.id.show_res);
        ClubsSubscriptionPay pay = next(enquiry, ClubsSubscriptionPay.class);
        assertEquals("237.00", text(pay, R.id.amount));
        assertEquals("2.00", text(pay, R.id.serviceCost));
        // The number field echoes the national number typed on the enquiry screen.
        assertEquals("29001010101234", text(pay, R.id.number));

        click(pay, R.id.pay);
        Intent result = started(pay);
        assertEquals("331", result.getStringExtra("keyR"));
        String receipt = receipt();
        // 239.00 is the 237.00 amount plus the 2.00 service cost shown on the pay screen; the
        // lines must be adjacent and in this order.
        assertTrue(receipt, receipt.contains(string(R.string.medical_syndicate_services) + "\n الرقم : 29001010101234\n"
                + " قيمة الفاتورة : 237.00\n اجمالي التكلفة : 239.00\n رقم العملية : 1"));
        // The center number is matched separately from the payment block.
        assertTrue(receipt, receipt.contains("رقم المركز : 1001"));
    }
}
