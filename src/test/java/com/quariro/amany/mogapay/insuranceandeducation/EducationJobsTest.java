/*
 * Walks the education menus to three payment flows: ministry fees, Al-Azhar university fees and
 * university expenses. Each flow moves between menus with follow() and from an inquiry screen to
 * its payment screen with next(). result() then returns the intent the payment screen launched,
 * and its keyR extra is checked along with the built-in printer's lines. Receipts are matched with
 * containsAll, so each expected line must equal one printed line exactly, spaces included; order
 * and extra lines do not matter. A further test saves privilege lists to find when the ministry
 * card hides.
 */
package com.quariro.amany.mogapay.insuranceandeducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quariro.amany.mogapay.R;
import com.quariro.amany.mogapay.Activities.PaymentServices.Education.CategoryEduction;
import com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry.CategoryEductionMinistry;
import com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry.InquiryExpenses;
import com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry.PayExpenses;
import com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry.PayExpenses2;
import com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.CategoryHigherEduction;
import com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses.UniversityExpensesCategory;
import com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses.UniversityExpensesInquiry;
import com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses.UniversityExpensesPay;

import app.payment.printer.PrinterManager;
import app.payment.receipt.PrivilegePrefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Ministry of Education fees, university fees and university expenses, from the education menu. */
public class EducationJobsTest extends InsuranceAndEducationTestBase {

    /** Scholastic expenses (217), a 14-digit national id, paid through PayMinistryofEducation. */
    @Test
    public void paysMinistryFeesAndPrintsTheInvoiceDetails() {
        loggedIn("wireless");
        CategoryEduction menu = open(CategoryEduction.class);
        click(menu, R.id.TheMinistryofEducation);
        CategoryEductionMinistry ministry = follow(menu, CategoryEductionMinistry.class);
        // The ministry menu reuses the view id TheMinistryofEducation from the top menu's card, so
        // the same id is clicked on two different activities.
        click(ministry, R.id.TheMinistryofEducation);
        InquiryExpenses inquiry = follow(ministry, InquiryExpenses.class);
        click(inquiry, R.id.show_details_inqExpenses);
        assertEquals(inquiry.getString(R.string.fill_all_f), toast());
        // A ten-digit id gets the num_14 toast, while the 14-digit id below moves on to
        // PayExpenses.
        type(inquiry, R.id.nationalID, "2900101010");
        click(inquiry, R.id.show_details_inqExpenses);
        assertEquals(inquiry.getString(R.string.num_14), toast());

        type(inquiry, R.id.nationalID, "29001010101234");
        click(inquiry, R.id.show_details_inqExpenses);
        PayExpenses pay = next(inquiry, PayExpenses.class);
        click(pay, R.id.payExpenses);
        assertEquals("200", result(pay).getStringExtra("keyR"));
        // The printed list is read right after result(). It must hold the national id twice, the
        // 237.00 amount twice, and 239.00 with its 2.00 difference.
        List<String> receipt = PrinterManager.getInstance().getPrinted();
        assertTrue(receipt.toString(), receipt.containsAll(List.of("وزارة التربية والتعليم",
                "الرقم القومي : 29001010101234", "Number : 29001010101234", "Amount : 237.00", "القيمة : 237.00",
                "المدفوع : 239.00 بزيادة 2.00 ج فقط رسوم خدمة ", "عملية دفع ناجحه برقم  1")));
    }

    /** The ministry card hides only once every ministry service, 474, 484 and 557 to 562 among them, is off. */
    @Test
    public void ministryCardStaysWhileAnyMinistryServiceIsOn() {
        loggedIn("wireless");
        // A service is turned off by appending false to its code. This first list covers 217, 258
        // and 338 to 346, and the card still shows.
        ArrayList<String> privileges = new ArrayList<>();
        for (String code : List.of("217", "258", "338", "339", "340", "341", "342", "343", "344", "345", "346")) {
            privileges.add(code + "false");
        }
        // Each open creates a new CategoryEduction, which reflects the privileges saved just
        // before it.
        new PrivilegePrefs(RuntimeEnvironment.getApplication()).savePrivileges(privileges);
        assertEquals(View.VISIBLE, open(CategoryEduction.class).findViewById(R.id.TheMinistryofEducation).getVisibility());

        // The same list object is extended, so the second save holds all nineteen codes and the
        // card goes.
        for (String code : List.of("474", "484", "557", "558", "559", "560", "561", "562")) {
            privileges.add(code + "false");
        }
        new PrivilegePrefs(RuntimeEnvironment.getApplication()).savePrivileges(privileges);
        assertEquals(View.GONE, open(CategoryEduction.class).findViewById(R.id.TheMinistryofEducation).getVisibility());
    }

    /** Al-Azhar University fees (334) go through PayExpenses2 and PayInvoice. */
    @Test
    public void paysUniversityFees() {
        loggedIn("wireless");
        CategoryEduction menu = open(CategoryEduction.class);
        click(menu, R.id.higherEduction);
        CategoryHigherEduction higher = follow(menu, CategoryHigherEduction.class);
        // The Al-Azhar card opens the same InquiryExpenses screen as the ministry path, but here
        // the inquiry leads to PayExpenses2.
        click(higher, R.id.universityAlazhar);
        InquiryExpenses inquiry = follow(higher, InquiryExpenses.class);
        type(inquiry, R.id.nationalID, "29501010105678");
        click(inquiry, R.id.show_details_inqExpenses);
        PayExpenses2 pay = next(inquiry, PayExpenses2.class);
        click(pay, R.id.pay);
        assertEquals("334", result(pay).getStringExtra("keyR"));
        List<String> receipt = PrinterManager.getInstance().getPrinted();
        // The invoice of 171.00 becomes a total of 173.00.
        assertTrue(receipt.toString(), receipt.containsAll(List.of(" الرقم : 29501010105678",
                " قيمة الفاتورة : 171.00", " اجمالي التكلفة : 173.00", " رقم العملية : 1", "الرقم المرجعي : BR00000001")));
    }

    /** University expenses (280) for a university of the server's list. */
    @Test
    public void paysUniversityExpensesOfTheChosenUniversity() {
        loggedIn("wireless");
        CategoryEduction menu = open(CategoryEduction.class);
        click(menu, R.id.higherEduction);
        CategoryHigherEduction higher = follow(menu, CategoryHigherEduction.class);
        click(higher, R.id.universityExpenses);
        UniversityExpensesCategory universities = follow(higher, UniversityExpensesCategory.class);
        RecyclerView list = universities.findViewById(R.id.recycleUniversity);
        // The server's list must hold three entries; the child at index 1 is tapped.
        assertEquals(3, list.getAdapter().getItemCount());
        click(list.getChildAt(1).findViewById(R.id.cardDon));
        UniversityExpensesInquiry inquiry = follow(universities, UniversityExpensesInquiry.class);
        // The id reaches the inquiry as the ServiceID extra of its intent.
        assertEquals("10002", inquiry.getIntent().getStringExtra("ServiceID"));
        click(inquiry, R.id.enquiry);
        // Enquiring with the national id empty gives fill_all_f.
        assertEquals(inquiry.getString(R.string.fill_all_f), toast());

        type(inquiry, R.id.nationalID, "30001010109876");
        click(inquiry, R.id.enquiry);
        UniversityExpensesPay pay = next(inquiry, UniversityExpensesPay.class);
        click(pay, R.id.payExpenses);
        assertEquals("280", result(pay).getStringExtra("keyR"));
        List<String> receipt = PrinterManager.getInstance().getPrinted();
        // The expected lines include the typed national id after "Number :", a value line of
        // 312.00, and the reference BR00000001.
        assertTrue(receipt.toString(), receipt.containsAll(List.of("الدفع الفوري للمصاريف الدراسية",
                "Number : 30001010109876", " القيمة : 312.00", " رقم العملية : 1", "الرقم المرجعي : BR00000001")));
    }
}
