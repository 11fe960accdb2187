/*
 * Runs the app end to end under Robolectric against a fresh payment server: the login form leads
 * to Home, a landline enquiry leads to the pay screen whose printed lines are checked, and the
 * processes report must then list only that payment. Each step that depends on a server reply
 * waits on the main looper instead of asserting at once.
 */
package com.quariro.amany.mogapay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.printer.PrinterManager;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone.LandPhoneBillEnquiry;
import com.quariro.amany.mogapay.Activities.PaymentServices.LandPhone.LandPhoneBillPay;
import com.quariro.amany.mogapay.Activities.SystemServices.Reports.ProcessesReports;
import com.quariro.amany.mogapay.Activities.SystemServices.Reports.ProcessesReportsResults;

import java.util.List;

import org.junit.Test;

/** One whole day from the launcher: log in, Home, a landline bill enquired and paid, printed, then found in the report. */
public class DayPathTest extends AppTestBase {

    @Test
    public void logInPayABillPrintItAndFindItInTheProcessesReport() {
        Login login = open(Login.class);
        type(login, R.id.input_email, "agent1");
        type(login, R.id.input_password, "1234");
        type(login, R.id.input_id, AGENT);
        click(login, R.id.btn_login);
        // The login button starts Login again, and only that second instance starts Home, so the
        // chain is followed twice; any other start order fails the class check in follow.
        Home home = follow(next(login, Login.class), Home.class);
        // Home fills the balance from a server reply, so the test polls until it reads 5000.00.
        waitFor(() -> "5000.00".equals(text(home, R.id.credit)));

        click(home, R.id.layoutTelephoneBill);
        LandPhoneBillEnquiry enquiry = follow(home, LandPhoneBillEnquiry.class);
        type(enquiry, R.id.code_gov_land_bill, "02");
        type(enquiry, R.id.phone_land_bill, "23456789");
        click(enquiry, R.id.enquiry_land_phone_bill);
        LandPhoneBillPay pay = next(enquiry, LandPhoneBillPay.class);
        assertEquals("322.00", text(pay, R.id.totalCost_landPhone));
        // The list is taken before paying and polled afterwards, which relies on getPrinted
        // returning the list the printer keeps appending to.
        List<String> printed = PrinterManager.getInstance().getPrinted();
        click(pay, R.id.pay_bill_land);
        // The enquiry showed a total of 322.00 while the printed bill value is 320.00, so the
        // receipt keeps the two amounts apart.
        waitFor(() -> printed.contains("قيمة الفاتورة : 320.00"));
        assertTrue(printed.toString(), printed.contains("رقم العميل : 02-23456789"));

        click(home, R.id.layoutReports);
        click(home, R.id.new_report);
        ProcessesReports reports = follow(home, ProcessesReports.class);
        click(reports, R.id.Show_reports);
        ProcessesReportsResults results = follow(reports, ProcessesReportsResults.class);
        RecyclerView list = results.findViewById(R.id.recycle_new_reports);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand at 1080 pixels wide so that the adapter's
        // first row is bound to a child view before it is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // The report shows the amount with one decimal, 322.0, where the pay screen showed 322.00.
        assertEquals("322.0", ((TextView) list.getChildAt(0).findViewById(R.id.reportAmount)).getText().toString());
    }
}
