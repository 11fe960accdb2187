/*
 * Covers the booking flow for the fee card, which needs both a number and a mobile before its
 * enquiry goes through, then payment, result and receipt. It also checks that cards on the
 * transport and games categories start the expected enquiry screen with their service id. The
 * opened helper clicks a card, waits for the started intent, asserts its target class and returns
 * the serviceID extra.
 */
package com.quariro.amany.mogapay.otherpayments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets.TicketsCategory;
import com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets.TicketsEnquiry;
import com.quariro.amany.mogapay.Activities.PaymentServices.BookingTickets.TicketsPayment;
import com.quariro.amany.mogapay.Activities.PaymentServices.Games.GamesCategory;
import com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment.EnquiryOnlinePayment;
import com.quariro.amany.mogapay.Activities.PaymentServices.Transportation.CategoryTransportation;
import com.quariro.amany.mogapay.R;

import org.junit.Test;

/** Paying a booking (the Hajj fee, which also takes a mobile); transport and games cards lead to their enquiries. */
public class TicketsTransportGamesTest extends OtherPaymentsTestBase {

    @Test
    public void paysHajjFeeAndPrintsReceipt() {
        loggedIn("wireless");
        TicketsCategory category = open(TicketsCategory.class);
        click(category, R.id.hajjRequestFee);
        TicketsEnquiry enquiry = next(category, TicketsEnquiry.class);

        type(enquiry, R.id.txtNum, "778899");
        click(enquiry, R.id.show_res);
        // Only the number is filled, so the enquiry is refused until the mobile is typed too.
        assertEquals(string(R.string.fill_all_f), toast());

        type(enquiry, R.id.mobileNumber, "01012345678");
        click(enquiry, R.id.show_res);
        TicketsPayment payment = next(enquiry, TicketsPayment.class);
        assertEquals("72.00", text(payment, R.id.amount));
        assertEquals("74.00", text(payment, R.id.total));

        click(payment, R.id.pay_booking);
        Intent result = started(payment);
        assertEquals("312", result.getStringExtra("keyR"));
        String receipt = receipt();
        assertTrue(receipt, receipt.contains(string(R.string.hajjRequestFee) + "\n"));
        // The receipt's phone line shows the number from txtNum, 778899, not the mobile typed into
        // mobileNumber.
        assertTrue(receipt, receipt.contains(" رقم التليفون : 778899\n قيمة الفاتورة : 72.00\n"
                + " اجمالي التكلفة : 74.00\n رقم العملية : 1"));

        click(payment, R.id.back);
        assertEquals(string(R.string.hajjRequestFee), text(follow(payment, TicketsEnquiry.class), R.id.titleToolbar));
    }

    @Test
    public void transportAndGamesCardsOpenTheirEnquiries() {
        loggedIn("wireless");
        // A fresh category activity is opened for each card, so each check reads the intent that
        // card alone started.
        assertEquals("246", opened(open(CategoryTransportation.class), R.id.goBus, TicketsEnquiry.class));
        assertEquals("374", opened(open(CategoryTransportation.class), R.id.careemClientDeposit,
                EnquiryOnlinePayment.class));
        // Different cards lead to the same enquiry classes, so only the serviceID extra tells them
        // apart here.
        assertEquals("352", opened(open(GamesCategory.class), R.id.pubg, EnquiryOnlinePayment.class));
    }

    private String opened(Activity category, int card, Class<? extends Activity> screen) {
        click(category, card);
        Intent intent = started(category);
        // The started intent names its target by component class name, so the screen class's name
        // is compared with it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("serviceID");
    }
}
