/*
 * Drives two insurance payments end to end and checks the toasts, the Result intent and the lines
 * the built-in printer collected. Each test logs in, opens the insurance menu, follows the chosen
 * entry to the inquiry screen and types the policy number. From there the premium test goes on to
 * a pay screen and the invoice test to an invoice list. Receipt lines are read from the
 * PrinterManager singleton after the Result screen has been started, so printing has to be done by
 * then.
 */
package com.quariro.amany.mogapay.insuranceandeducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.quariro.amany.mogapay.R;
import com.quariro.amany.mogapay.Activities.PaymentServices.Insurances.CategoryInsurances;
import com.quariro.amany.mogapay.Activities.PaymentServices.Insurances.InquiryInsurances;
import com.quariro.amany.mogapay.Activities.PaymentServices.Insurances.PayInsurances;
import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.Activities.PaymentServices.Insurances.PayMasrAlhayaInsurances;

import app.payment.printer.PrinterManager;

import java.util.List;

import org.junit.Test;

/** Insurance premiums and the Masr Life invoice list, from the insurance menu to the receipt. */
public class InsuranceJobsTest extends InsuranceAndEducationTestBase {

    /** Service 298 needs the employee code and the area code; it is paid through PayYanz. */
    @Test
    public void paysAnInsurancePremiumAndPrintsTheReceipt() {
        loggedIn("wireless");
        CategoryInsurances menu = open(CategoryInsurances.class);
        click(menu, R.id.southInsurance);
        InquiryInsurances inquiry = follow(menu, InquiryInsurances.class);
        type(inquiry, R.id.insuranceNumber, "1234567");
        click(inquiry, R.id.show_details_inqInsurances);
        // With only the number typed, the inquiry is refused with the fill-all toast and the
        // screen stays open.
        assertEquals(inquiry.getString(R.string.fill_all_f), toast());

        type(inquiry, R.id.AreaCode, "02");
        click(inquiry, R.id.show_details_inqInsurances);
        PayInsurances pay = next(inquiry, PayInsurances.class);
        click(pay, R.id.payInsurance);
        // result waits for the Result screen; its keyR extra must be 298 for this premium.
        assertEquals("298", result(pay).getStringExtra("keyR"));
        assertEquals(pay.getString(R.string.paiddone), toast());
        List<String> receipt = PrinterManager.getInstance().getPrinted();
        // The 232.00 total is the 230.00 bill plus a 2.00 cost; each listed line must match word
        // for word, leading spaces included.
        assertTrue(receipt.toString(), receipt.containsAll(List.of("رقم الوثيقة : 1234567", " قيمة الفاتورة : 230.00",
                " اجمالي التكلفة : 232.00", " رقم العملية : 1", "الرقم المرجعي : BR00000001", "اسم المركز : " + CENTER)));
    }

    /** 307 answered with service 348 lists the invoices; the one picked is paid and printed. */
    @Test
    public void paysTheChosenMasrLifeInvoice() {
        loggedIn("wireless");
        CategoryInsurances menu = open(CategoryInsurances.class);
        click(menu, R.id.masrAlHaya);
        InquiryInsurances inquiry = follow(menu, InquiryInsurances.class);
        type(inquiry, R.id.insuranceNumber, "7654321");
        click(inquiry, R.id.show_details_inqInsurances);
        PayMasrAlhayaInsurances pay = next(inquiry, PayMasrAlhayaInsurances.class);
        click(pay, R.id.payInsurance);
        // Paying before any invoice is ticked only shows the chooseBill toast.
        assertEquals(pay.getString(R.string.chooseBill), toast());

        RecyclerView invoices = pay.findViewById(R.id.recycleInvoices);
        assertEquals(2, invoices.getAdapter().getItemCount());
        // Ticks the second of the two invoices; child 1 is the second row shown.
        click(invoices.getChildAt(1).findViewById(R.id.checkItem));
        click(pay, R.id.payInsurance);
        result(pay);
        List<String> receipt = PrinterManager.getInstance().getPrinted();
        assertTrue(receipt.toString(), receipt.containsAll(List.of("رقم الوثيقة : 7654321", "قيمة التأمين : 225.00",
                "الاسم : Customer 4321", " رقم العملية : 1", "الرقم المرجعي : BR76543213072")));
        Home home = open(Home.class);
        // The credit on Home is polled, so the test passes only once the label reads 4775.00 after
        // the payment.
        waitFor(() -> "4775.00".equals(text(home, R.id.credit)));
    }
}
