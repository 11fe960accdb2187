/*
 * Pays three TV-channel services starting from ChannelCategory, which is opened after logging in
 * before each test. Each test triggers the empty-field toast, fills the form, then either follows
 * a pay screen or confirms a dialog showing the total. It then checks the next activity, the keyR
 * extra and the printed receipt lines.
 */
package com.quariro.amany.mogapay.telecombills;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.Activities.PaymentServices.Channels.BeinSport.BeinSportInquiry;
import com.quariro.amany.mogapay.Activities.PaymentServices.Channels.BeinSport.BeinSportPay;
import com.quariro.amany.mogapay.Activities.PaymentServices.Channels.ChannelCategory;
import com.quariro.amany.mogapay.Activities.PaymentServices.Channels.RenewART;
import com.quariro.amany.mogapay.Activities.PaymentServices.Channels.SendSignal;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** TV channels from the channels category: beIN Sport, a receiver signal, ART renewal. */
public class ChannelsTest extends TelecomBillsTestBase {

    /**
     * Set fresh by openCategory before every test.
     */
    private ChannelCategory category;

    @Before
    public void openCategory() {
        loggedIn("wireless");
        category = open(ChannelCategory.class);
    }

    /** Waits for the confirmation dialog, checks its total and confirms it. */
    private void confirm(String total) {
        // The dialog appears only after an asynchronous reply; a latest dialog without the yes
        // button does not count, so the wait continues.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.yes) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(total, ((TextView) dialog.findViewById(R.id.passport_totalCost)).getText().toString());
        click(dialog.findViewById(R.id.yes));
    }

    @Test
    public void paysBeinSport() {
        click(category, R.id.beinsport);
        BeinSportInquiry inquiry = next(category, BeinSportInquiry.class);
        click(inquiry, R.id.show_res_Bein);
        assertEquals(inquiry.getString(R.string.fill_all_f), toast());

        type(inquiry, R.id.phoneNum_Bein, "1234567890");
        click(inquiry, R.id.show_res_Bein);
        BeinSportPay pay = next(inquiry, BeinSportPay.class);
        assertEquals("Program 127", text(pay, R.id.programName));
        // The 136.00 total is the 134.00 bill from the receipt plus 2.00.
        assertEquals("136.00", text(pay, R.id.total_amount));
        click(pay, R.id.paybill);
        Intent result = started(pay);
        assertStarted(Result.class, result);
        assertEquals("127", result.getStringExtra("keyR"));
        assertPrinted("فاتورة بن سبورت", " الرقم : 1234567890", " قيمة الفاتورة : 134.00",
                " اجمالي التكلفة : 136.00", " رقم العملية : 1");
    }

    @Test
    public void sendsReceiverSignal() {
        click(category, R.id.sendSignal);
        SendSignal signal = next(category, SendSignal.class);
        click(signal, R.id.enquirySend);
        assertEquals(signal.getString(R.string.fill_all_f), toast());

        type(signal, R.id.cardNumber, "7012345678");
        click(signal, R.id.enquirySend);
        // This flow has no pay screen: confirming the 218.00 dialog pays and returns straight to
        // Home with the paiddone toast.
        confirm("218.00");
        assertStarted(Home.class, started(signal));
        assertEquals(signal.getString(R.string.paiddone), toast());
    }

    @Test
    public void renewsArt() {
        click(category, R.id.renewArt);
        RenewART renew = next(category, RenewART.class);
        // Only the number is filled, so the empty duration is what triggers fill_all_f.
        type(renew, R.id.subscriptionNumber, "55512345");
        click(renew, R.id.enquiry);
        assertEquals(renew.getString(R.string.fill_all_f), toast());

        type(renew, R.id.subscriptionDuration, "12");
        click(renew, R.id.enquiry);
        // The 160.00 total is the 158.00 bill printed below plus 2.00.
        confirm("160.00");
        Intent result = started(renew);
        assertStarted(Result.class, result);
        assertEquals("398", result.getStringExtra("keyR"));
        assertPrinted("تجديد اشتراك ART", " الرقم : 55512345", " قيمة الفاتورة : 158.00", " رقم العملية : 1", "اسم المركز : Center One");
    }
}
