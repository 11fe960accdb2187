/*
 * Checks the report screens against payments made through pay(). It covers the collected
 * commission over today's date range, the operations report with its details dialog and reprint,
 * the returned-operations list, search by number and the daily credit summary. Where a screen has
 * an empty-result toast, the test first shows it with no payments, then pays and reads the
 * results.
 */
package com.quariro.amany.mogapay.systemservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.printer.PrinterManager;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.SystemServices.Reports.CollectedCommission;
import com.quariro.amany.mogapay.Activities.SystemServices.Reports.DailyCredit;
import com.quariro.amany.mogapay.Activities.SystemServices.Reports.ProcessesReports;
import com.quariro.amany.mogapay.Activities.SystemServices.Reports.ProcessesReportsResults;
import com.quariro.amany.mogapay.Activities.SystemServices.Reports.ReturnedReports;
import com.quariro.amany.mogapay.Activities.SystemServices.Reports.ReturnedReportsResults;
import com.quariro.amany.mogapay.Activities.SystemServices.Reports.Search;
import com.quariro.amany.mogapay.R;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ReportsTest extends SystemServicesTestBase {

    @Test
    public void collectedCommissionSumsPaymentsLessReturns() throws Exception {
        loggedIn("wireless");
        CollectedCommission screen = open(CollectedCommission.class);
        click(screen, R.id.getCommission);
        // Before any payment the query answers that there is no commission.
        waitFor(() -> string(R.string.not_commission).equals(toast()));

        pay("01012345678", "100");
        pay("01012345699", "200");
        pay("01098765432", "300");
        LocalDate today = LocalDate.now();
        // Both pickers are set to today, so the range covers the payments just made; DatePicker
        // months count from 0, hence the minus one.
        for (int picker : new int[]{R.id.from_commission, R.id.to_commission}) {
            ((DatePicker) screen.findViewById(picker)).updateDate(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        }
        click(screen, R.id.getCommission);
        waitFor(() -> screen.findViewById(R.id.collectedCommision).getVisibility() == View.VISIBLE);
        // Three payments totalling 600 give 4.0, the same commission the daily summary shows for
        // 400 of payments.
        assertEquals("4.0", text(screen.getWindow().getDecorView(), R.id.collectedCommision));
    }

    @Test
    public void processesReportShowsDetailsAndReprintsOnTheSavedPrinter() throws Exception {
        loggedIn("wireless");
        ProcessesReports search = open(ProcessesReports.class, new android.content.Intent().putExtra("centerID", "x"));
        click(search, R.id.Show_reports);
        follow(search, ProcessesReportsResults.class);
        // The results screen opens even with nothing to show, then reports no_report by toast.
        waitFor(() -> string(R.string.no_report).equals(toast()));

        pay("01012345678", "100");
        pay("01098765432", "300");
        click(search, R.id.Show_reports);
        ProcessesReportsResults results = follow(search, ProcessesReportsResults.class);
        RecyclerView list = rows(results, R.id.recycle_new_reports, 2);
        View second = list.getChildAt(1);
        assertEquals("300.0", text(second, R.id.reportAmount));
        assertEquals("Number:01098765432", text(second, R.id.reportNotes));

        List<String> printed = PrinterManager.getInstance().getPrinted();
        // The printed log is cleared so the checks below see only what the details and print
        // buttons produce; the same list object is read afterwards.
        printed.clear();
        click(second.findViewById(R.id.reportDetails));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.telephoneNum) != null);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("01098765432", text(details.getWindow().getDecorView(), R.id.telephoneNum));
        assertEquals("300.0", text(details.getWindow().getDecorView(), R.id.valueCharge));
        // Opening the details dialog must print nothing.
        assertTrue(printed.toString(), printed.isEmpty());

        click(second.findViewById(R.id.reportPrint));
        // The reprint is marked as a duplicate copy and repeats the phone, the amount and
        // operation number 2, the second payment made.
        waitFor(() -> printed.contains("نسخة مكررة"));
        assertTrue(printed.toString(), printed.contains("رقم التليفون : 01098765432"));
        assertTrue(printed.toString(), printed.contains("قيمة الشحن : 300.0"));
        assertTrue(printed.toString(), printed.contains("رقم العملية : 2"));
    }

    @Test
    public void returnedOperationsAreListed() throws Exception {
        loggedIn("wireless");
        ReturnedReports search = open(ReturnedReports.class);
        click(search, R.id.Show_reports);
        follow(search, ReturnedReportsResults.class);
        waitFor(() -> string(R.string.no_report).equals(toast()));

        pay("01012345699", "120");
        pay("01012345678", "100");
        pay("01055555599", "80");
        click(search, R.id.Show_reports);
        // Of three payments only two are listed: 120.0 first, then the 80 paid to 01055555599; the
        // 100 payment is absent.
        RecyclerView list = rows(follow(search, ReturnedReportsResults.class), R.id.recycle_returned_reports, 2);
        assertEquals("120.0", text(list.getChildAt(0), R.id.reportAmount));
        assertEquals("Number:01055555599", text(list.getChildAt(1), R.id.reportNotes));
        assertEquals("Returned", text(list.getChildAt(1), R.id.reportStatus));
    }

    @Test
    public void searchOperationsByNumber() throws Exception {
        loggedIn("wireless");
        pay("01012345678", "100");
        pay("01012345678", "150");
        Search screen = open(Search.class);
        click(screen, R.id.button_report_day);
        // An empty number is refused locally, while a number with no operations gets the no-report
        // toast after the server replies.
        assertEquals(string(R.string.fill_all_f), toast());

        type(screen, R.id.text_day, "01099999998");
        click(screen, R.id.button_report_day);
        waitFor(() -> string(R.string.no_reprt_day).equals(toast()));

        type(screen, R.id.text_day, "01012345678");
        click(screen, R.id.button_report_day);
        RecyclerView list = rows(screen, R.id.recycle_report_day, 2);
        assertEquals("150.0", text(list.getChildAt(1), R.id.reportAmount));
        // The net of 4750.0 matches the seeded 5000.00 credit less 100 and 150, the balance after
        // the second payment.
        assertEquals("4750.0", text(list.getChildAt(1), R.id.reportNet));
    }

    @Test
    public void dailyCreditSummary() throws Exception {
        loggedIn("wireless");
        pay("01012345678", "100");
        pay("01098765432", "300");
        DailyCredit screen = open(DailyCredit.class);
        click(screen, R.id.showResult);
        waitFor(() -> screen.findViewById(R.id.lin_daily).getVisibility() == View.VISIBLE);
        // 100 plus 300 gives the 400.0 consumed, and the profit shown is 4.0.
        assertEquals("400.0", text(screen.getWindow().getDecorView(), R.id.daily_consumer));
        assertEquals("4.0", text(screen.getWindow().getDecorView(), R.id.daily_profit));

        // With the secret key replaced, the server rejects the next request and its message is
        // shown exactly as sent.
        new UserSession(RuntimeEnvironment.getApplication()).setSecretKey("BAD");
        DailyCredit expired = open(DailyCredit.class);
        click(expired, R.id.showResult);
        waitFor(() -> "Invalied SecretKey ".equals(toast()));
    }
}
