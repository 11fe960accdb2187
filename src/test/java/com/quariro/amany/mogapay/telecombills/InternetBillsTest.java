/*
 * Pays internet bills from InternetBillsCategories: TE Data, new WE with a chosen amount, Orange
 * DSL, Vodafone DSL and the ADSL up/down-grade flow. Before each test the agent logs in with
 * 5000.00 of saved credit, and the categories screen is opened. Each test drives an inquiry
 * screen, checks its validation toasts, lands on a pay screen and checks the Result intent, the
 * toast and the printed receipt lines. Every flow but up/down ends on InternetBillsPay and goes
 * through the shared pay helper; up/down ends on PayUpDown with its own checks.
 */
package com.quariro.amany.mogapay.telecombills;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.printer.PrinterManager;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.InquiryOrangeDSL;
import com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.InquiryVodafoneDsl;
import com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.InternetBillsCategories;
import com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.InternetBillsInquiry;
import com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.InternetBillsPay;
import com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown.PayUpDown;
import com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown.UpDownStep1;
import com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown.UpDownStep2;
import com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown.UpDownStep3;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Internet bills from the internet-bills categories: TE Data, new WE custom amount, Orange DSL, Vodafone DSL, up/down-grade. */
public class InternetBillsTest extends TelecomBillsTestBase {

    /**
     * Set fresh by openCategories before every test.
     */
    private InternetBillsCategories categories;

    @Before
    public void openCategories() {
        loggedIn("wireless");
        // Saving 5000.00 of credit before any screen opens gives the agent more than every total
        // charged here.
        new UserSession(RuntimeEnvironment.getApplication()).saveCredit("5000.00");
        categories = open(InternetBillsCategories.class);
    }

    /** Pays and checks the Result screen the receipt leads to. */
    private void pay(InternetBillsPay pay) {
        click(pay, R.id.paybill);
        Intent result = started(pay);
        assertStarted(Result.class, result);
        // Each flow that ends on InternetBillsPay expects keyR "4" on the Result intent.
        assertEquals("4", result.getStringExtra("keyR"));
        assertEquals(pay.getString(R.string.paiddone), toast());
    }

    @Test
    public void paysTeDataBill() {
        click(categories, R.id.tedata);
        InternetBillsInquiry inquiry = next(categories, InternetBillsInquiry.class);
        type(inquiry, R.id.govern_code, "02");
        click(inquiry, R.id.show_res);
        // The telephone number is still empty, so only the fill-all toast appears.
        assertEquals(inquiry.getString(R.string.fill_all_f), toast());

        type(inquiry, R.id.tel_num, "23456789");
        click(inquiry, R.id.show_res);
        InternetBillsPay pay = next(inquiry, InternetBillsPay.class);
        assertEquals("320.00", text(pay, R.id.bill_amount));
        assertEquals("Customer 6789", text(pay, R.id.client_name));
        // TE Data hides the update-bill option that the new WE flow uses to enter its own amount.
        assertEquals(View.GONE, pay.findViewById(R.id.updateBill).getVisibility());
        pay(pay);
        // The phone is printed as number-dash-code; the total 322.00 is the 320.00 bill plus 2.00.
        assertPrinted(pay.getString(R.string.tedata), " رقم التليفون : 23456789-02",
                " قيمة الفاتورة : 320.00", " اجمالي التكلفة : 322.00", " رقم العملية : 1", " الرقم المرجعي : BR00000001");
        // The logo line must be printed exactly once for the receipt.
        assertEquals(1, Collections.frequency(PrinterManager.getInstance().getPrinted(), "<logo logo_mobiwire2>"));
    }

    @Test
    public void paysNewWeWithOwnAmount() {
        click(categories, R.id.newWe);
        InternetBillsInquiry inquiry = next(categories, InternetBillsInquiry.class);
        type(inquiry, R.id.govern_code, "02");
        type(inquiry, R.id.tel_num, "23456789");
        click(inquiry, R.id.show_res);
        InternetBillsPay pay = next(inquiry, InternetBillsPay.class);
        // The inquiry reply fills two packages before any custom amount is entered.
        assertEquals(2, ((RecyclerView) pay.findViewById(R.id.recyclePackages)).getAdapter().getItemCount());

        click(pay, R.id.updateBill);
        // Three amounts in turn: 3 gives validate5, 12.5 gives enterValidAmount and 100 is
        // accepted.
        type(pay, R.id.textWeBill, "3");
        click(pay, R.id.inquiry);
        assertEquals(pay.getString(R.string.validate5), toast());
        type(pay, R.id.textWeBill, "12.5");
        click(pay, R.id.inquiry);
        assertEquals(pay.getString(R.string.enterValidAmount), toast());
        type(pay, R.id.textWeBill, "100");
        click(pay, R.id.inquiry);
        waitFor(() -> pay.findViewById(R.id.linBill).getVisibility() == View.VISIBLE);
        // This total is printed without formatting: 100 plus 2 shows as "102.0", unlike the
        // two-decimal totals in the other flows.
        assertEquals("102.0", text(pay, R.id.total_amount));
        pay(pay);
        assertPrinted(pay.getString(R.string.newWe), " قيمة الفاتورة : 100", " اجمالي التكلفة : 102.0");
    }

    @Test
    public void paysOrangeDsl() {
        click(categories, R.id.disOrangeDsl);
        InquiryOrangeDSL inquiry = next(categories, InquiryOrangeDSL.class);
        type(inquiry, R.id.govern_code, "02");
        type(inquiry, R.id.tel_num, "23456789");
        click(inquiry, R.id.show_res);
        assertEquals(inquiry.getString(R.string.fill_all_f), toast());

        // Orange DSL takes its amount on the inquiry screen, so the missing amount is what the
        // fill-all check catches above.
        type(inquiry, R.id.amountOrange, "150");
        click(inquiry, R.id.show_res);
        InternetBillsPay pay = next(inquiry, InternetBillsPay.class);
        assertEquals("150.00", text(pay, R.id.bill_amount));
        pay(pay);
        assertPrinted(pay.getString(R.string.orangeDsl), " رقم التليفون : 23456789-02", " قيمة الفاتورة : 150.00", " اجمالي التكلفة : 152.00");
    }

    @Test
    public void paysVodafoneDsl() {
        click(categories, R.id.vodDsl);
        InquiryVodafoneDsl inquiry = next(categories, InquiryVodafoneDsl.class);
        type(inquiry, R.id.mobileNum, "01001234567");
        type(inquiry, R.id.clientName, "Ahmed Ali");
        // 12 is refused with enterValidAmount, and the retry with 100 goes through.
        type(inquiry, R.id.amountDsl, "12");
        click(inquiry, R.id.show_res);
        assertEquals(inquiry.getString(R.string.enterValidAmount), toast());

        type(inquiry, R.id.amountDsl, "100");
        click(inquiry, R.id.show_res);
        InternetBillsPay pay = next(inquiry, InternetBillsPay.class);
        assertEquals("Ahmed Ali", text(pay, R.id.client_name));
        pay(pay);
        // Vodafone DSL has no governorate code, so the printed phone ends with a bare dash.
        assertPrinted(pay.getString(R.string.vodDsl), " رقم التليفون : 01001234567-", " قيمة الفاتورة : 100.00", " اجمالي التكلفة : 102.00");
    }

    @Test
    public void upgradesAdslSpeed() {
        click(categories, R.id.upgradeDown);
        UpDownStep1 step1 = next(categories, UpDownStep1.class);
        type(step1, R.id.govern_codeUp, "02");
        click(step1, R.id.show_resUp);
        assertEquals(step1.getString(R.string.fill_all_f), toast());

        type(step1, R.id.tel_numUp, "23456789");
        click(step1, R.id.show_resUp);
        UpDownStep2 step2 = next(step1, UpDownStep2.class);
        // The promotions list holds two entries; clicking the first card's view opens step 3.
        RecyclerView promotions = step2.findViewById(R.id.recyclePremotion);
        assertEquals(2, promotions.getAdapter().getItemCount());
        click(promotions.getChildAt(0).findViewById(R.id.cardPromotion));
        UpDownStep3 step3 = next(step2, UpDownStep3.class);
        assertEquals("Super speed", text(step3, R.id.valuePromotion));

        click(step3, R.id.details_step);
        PayUpDown pay = next(step3, PayUpDown.class);
        assertEquals("320.00", text(pay, R.id.bill_amount));
        assertEquals("Customer 6789", text(pay, R.id.client_name));
        // PayUpDown has its own pay button and expects keyR "34"; it prints the phone code-first,
        // as 02-23456789, the reverse of TE Data.
        click(pay, R.id.payUpDown);
        Intent result = started(pay);
        assertStarted(Result.class, result);
        assertEquals("34", result.getStringExtra("keyR"));
        assertPrinted("        رفع / خفض وى", " رقم التليفون : 02-23456789", " قيمة الفاتورة : 320.00",
                " اجمالي التكلفة : 322.00", "اسم المركز : Center One");
        assertEquals(pay.getString(R.string.paiddone), toast());
    }
}
