/*
 * Covers a Khales fine payment, a One Card voucher purchase and two menu cards that only launch
 * other screens. It also saves a privilege list that hides one of those cards. The Khales test
 * stores a credit of 5000 in the user session first. The bill amount is changed on the payment
 * screen, and a new enquiry must finish before the pay button turns visible. Print checks use
 * printed(), which holds lines from both print paths.
 */
package com.quariro.amany.mogapay.financial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.FinancialTransactionsCategory;
import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.KhalesServiceEnquiry;
import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.KhalesServicePayment;
import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.OneCardInquiry;
import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.OneCardPay;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.payment.receipt.PrivilegePrefs;
import app.payment.receipt.UserSession;

/** Khales services, One Card vouchers, and the cards that lead to other screens. */
public class KhalesAndCardsTest extends FinancialTestBase {

    @Test
    public void khalesFineIsEnquiredValuedPaidAndPrinted() {
        // The session credit is saved before any screen is opened.
        new UserSession(RuntimeEnvironment.getApplication()).saveCredit("5000");
        KhalesServiceEnquiry screen = fromCategory(R.id.emergencyFundFines, KhalesServiceEnquiry.class);
        click(screen, R.id.enquiry);
        assertEquals(text(R.string.fill_all_f), toast());

        type(screen, R.id.number, "20231234567");
        click(screen, R.id.enquiry);
        KhalesServicePayment bill = follow(screen, KhalesServicePayment.class);
        // After updateBill and a new amount of 150, a fresh enquiry is needed, and the wait polls
        // until pay_deposit is visible.
        click(bill, R.id.updateBill);
        type(bill, R.id.editBill, "150");
        click(bill, R.id.inquiry);
        waitFor(() -> bill.findViewById(R.id.pay_deposit).getVisibility() == View.VISIBLE);
        click(bill, R.id.pay_deposit);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Result", startedScreen(bill));
        assertTrue(printed().contains("القيمة : 150"));
        // The total prints as 152.0, with one decimal and 2 above the typed 150, while the value
        // line keeps the raw 150.
        assertTrue(printed().contains("اجمالي التكلفة : 152.0"));
        assertTrue(printed().contains("powered by Khales"));
    }

    @Test
    public void oneCardVoucherIsPickedPaidAndPrinted() {
        OneCardInquiry screen = open(OneCardInquiry.class);
        // The form fields are filled only after scrollOneCard turns visible.
        waitFor(() -> screen.findViewById(R.id.scrollOneCard).getVisibility() == View.VISIBLE);
        type(screen, R.id.name, "Omar");
        type(screen, R.id.edit_num, "900100200");
        click(screen, R.id.inq_oneCard);
        assertEquals(text(R.string.fill_all_f), toast());

        // Name and number without the phone still gave fill_all_f; the phone completes the form.
        type(screen, R.id.edit_phone, "01055566677");
        click(screen, R.id.inq_oneCard);
        OneCardPay pay = follow(screen, OneCardPay.class);
        click(pay, R.id.pay_oneCard);
        assertEquals("Result", startedScreen(pay));
        assertEquals(text(R.string.paiddone), toast());
        // The printed number is the phone, 01055566677, and not the edit_num value.
        assertTrue(printed().contains("الرقم  : 01055566677"));
        assertTrue(printed().contains(" رقم العملية : 1"));
    }

    @Test
    public void trafficAndValuCardsOpenTheirScreensUnlessTurnedOff() {
        FinancialTransactionsCategory menu = open(FinancialTransactionsCategory.class);
        click(menu, R.id.trafficViolations);
        // startedScreen takes each started intent in turn, so the second check sees only the
        // launch from the Valu card.
        assertEquals("InstallmentsEnquiry", startedScreen(menu));
        click(menu, R.id.ValuCollections);
        assertEquals("EnquiryOnlinePayment", startedScreen(menu));

        // Each privilege entry is a code followed by true or false. After this pair is saved, a
        // newly opened menu hides the Valu card and keeps the traffic card.
        new PrivilegePrefs(RuntimeEnvironment.getApplication()).savePrivileges(new ArrayList<>(List.of("296false", "532true")));
        FinancialTransactionsCategory limited = open(FinancialTransactionsCategory.class);
        assertEquals(View.GONE, limited.findViewById(R.id.ValuCollections).getVisibility());
        assertEquals(View.VISIBLE, limited.findViewById(R.id.trafficViolations).getVisibility());
    }
}
