/*
 * Drives the seller-service screens end to end against the HTTP server named by
 * ApiClient.SERVER_PROPERTY. It covers crediting sub-agents, a sub-agent's processes report,
 * transfers by center number, creating a center, credit requests and bank-deposit receipts. Every
 * test logs in with "wireless" and opens a screen; most tests first trigger the empty-field toast,
 * then fill the form and wait for the asynchronous success toast and the next started activity.
 * Several tests then reopen a list screen, so they rely on the server keeping what was written
 * earlier in the same test. One test puts a local HttpServer in place of the server to capture the
 * exact request body.
 */
package com.quariro.amany.mogapay.systemservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.api.net.ApiClient;

import com.sun.net.httpserver.HttpServer;

import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.Activities.SystemServices.Reports.ProcessesReports;
import com.quariro.amany.mogapay.Activities.SystemServices.Reports.ProcessesReportsResults;
import com.quariro.amany.mogapay.Activities.SystemServices.SellerService.CreditAgents;
import com.quariro.amany.mogapay.Activities.SystemServices.Reports.ViewReceipts;
import com.quariro.amany.mogapay.Activities.SystemServices.SellerService.CreateNewCenter;
import com.quariro.amany.mogapay.Activities.SystemServices.SellerService.CreditTransfer;
import com.quariro.amany.mogapay.Activities.SystemServices.SellerService.RequestCreditOrder;
import com.quariro.amany.mogapay.Activities.SystemServices.SellerService.UploadReceipt;
import com.quariro.amany.mogapay.R;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SellerServicesTest extends SystemServicesTestBase {

    @Test
    public void subAgentsShowTheirCreditAndTakeATransfer() {
        loggedIn("wireless");
        CreditAgents screen = open(CreditAgents.class);
        // rows waits for the adapter, lays the list out and asserts two rows; the second row is
        // the sub-agent whose credit is moved below.
        RecyclerView list = rows(screen, R.id.recycle_credit_agent, 2);
        View second = list.getChildAt(1);
        assertEquals("Center Three", text(second, R.id.CenterName));
        assertEquals("1003", text(second, R.id.CenterNumber));
        assertEquals("1000.00", text(second, R.id.creadit));

        // Pressing convert with the amount still empty must only toast fill_all_f; the dialog
        // stays open for the second attempt.
        click(second.findViewById(R.id.convertCredit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.convert));
        assertEquals(string(R.string.fill_all_f), toast());

        fill(dialog, R.id.value_agent, "200");
        click(dialog.findViewById(R.id.convert));
        // The transfer completes asynchronously, so the test polls for the server's message before
        // checking that the screen moved to Home.
        waitFor(() -> "Done Transformation".equals(toast()));
        assertEquals(Home.class.getName(), next(screen));

        // Reopening the screen fetches the list again: 1000.00 plus the 200 transferred gives
        // 1200.00, which shows the server kept the credit.
        list = rows(open(CreditAgents.class), R.id.recycle_credit_agent, 2);
        assertEquals("1200.00", text(list.getChildAt(1), R.id.creadit));
    }

    @Test
    public void subAgentRowOpensItsProcessesReport() throws Exception {
        loggedIn("wireless");
        // Posts one payment for agent 1002 straight to the API so the report has exactly one row
        // to show.
        post("/api/PaymentMobServices/PayInvoice", "AgentId=1002&SecretKey=SK1002&ServiceId=25&Phone=01033333333&Amount=40");
        CreditAgents screen = open(CreditAgents.class);
        // The first row's report must list the payment posted above, so its reports button opens
        // the search screen for that agent.
        click(rows(screen, R.id.recycle_credit_agent, 2).getChildAt(0).findViewById(R.id.reports));
        ProcessesReports search = follow(screen, ProcessesReports.class);
        click(search, R.id.Show_reports);
        RecyclerView list = rows(follow(search, ProcessesReportsResults.class), R.id.recycle_new_reports, 1);
        // The report row shows the paid phone number after the "Number:" prefix.
        assertEquals("Number:01033333333", text(list.getChildAt(0), R.id.reportNotes));

        // Back from the report search returns to CreditAgents, not Home.
        click(search, R.id.back);
        assertEquals(CreditAgents.class.getName(), next(search));
    }

    @Test
    public void creditTransferByCenterNumber() {
        loggedIn("wireless");
        CreditTransfer screen = open(CreditTransfer.class);
        click(screen, R.id.confirm);
        assertEquals(string(R.string.enter_centerName), toast());

        type(screen, R.id.centerNum, "1002");
        click(screen, R.id.confirm);
        // The lookup is asynchronous; layoutData turning visible marks the reply. agentName is
        // read through the decor view because text needs a View, not an Activity.
        waitFor(() -> screen.findViewById(R.id.layoutData).getVisibility() == View.VISIBLE);
        assertEquals("Center Two", text(screen.getWindow().getDecorView(), R.id.agentName));

        // The amount is still empty here, so paying must be refused with fill_all_f before the
        // real transfer.
        click(screen, R.id.pay_transfer);
        assertEquals(string(R.string.fill_all_f), toast());
        type(screen, R.id.value_agent, "100");
        click(screen, R.id.pay_transfer);
        waitFor(() -> "Done Transformation".equals(toast()));
        assertEquals(Home.class.getName(), next(screen));
    }

    @Test
    public void newCenterJoinsTheSubAgents() {
        loggedIn("wireless");
        CreateNewCenter screen = open(CreateNewCenter.class);
        click(screen, R.id.Add_Agent_Button);
        assertEquals(string(R.string.fill_all_f), toast());

        // Pairs of layout id name and value. Ids are resolved by name with getIdentifier, so a
        // renamed id in the layout resolves to 0 instead of failing to compile.
        String[][] form = {{"Agent_Name", "agent5"}, {"Agent_Password", "1234"}, {"Agent_center_Name", "Center Five"},
                {"Agent_full_Name", "Five Owner"}, {"Agent_Mobile", "01000000005"}, {"Agent_NationalIdNumber", "29001010101005"},
                {"city", "Giza"}, {"gov", "Giza"}, {"village", "Dokki"}};
        for (String[] field : form) {
            type(screen, screen.getResources().getIdentifier(field[0], "id", screen.getPackageName()), field[1]);
        }
        click(screen, R.id.Add_Agent_Button);
        waitFor(() -> string(R.string.doneReqSuccess).equals(toast()));
        assertEquals(Home.class.getName(), next(screen));
        // The new center must appear as the third sub-agent row, after the two existing ones.
        assertEquals("Center Five", text(rows(open(CreditAgents.class), R.id.recycle_credit_agent, 3).getChildAt(2), R.id.CenterName));
    }

    @Test
    public void creditRequestSendsAmountAndNotes() throws Exception {
        loggedIn("wireless");
        // A one-element array lets the handler lambda pass the decoded body back to the test
        // thread.
        String[] sent = new String[1];
        // Port 0 lets the system choose a free loopback port; the property set below points
        // ApiClient at it.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Every path gets the same success JSON. The body is URL-decoded so the assertion can
            // match plain text containing spaces.
            sent[0] = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            byte[] body = "{\"Response\":\"Success\",\"Message\":\"\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            RequestCreditOrder screen = open(RequestCreditOrder.class);
            type(screen, R.id.NotesValue, "cash at branch");
            click(screen, R.id.RequestCreditButton);
            assertEquals(string(R.string.fill_all_f), toast());

            type(screen, R.id.AmountValue, "500");
            click(screen, R.id.RequestCreditButton);
            waitFor(() -> string(R.string.doneRequest).equals(toast()));
            assertEquals(Home.class.getName(), next(screen));
            // Notes must come before Amount in the body; the body itself is the failure message,
            // so a mismatch shows what was actually sent.
            assertTrue(sent[0], sent[0].contains("Notes=cash at branch&Amount=500"));
        } finally {
            // Stopping in finally frees the port even when an assertion above fails.
            server.stop(0);
        }
    }

    @Test
    public void bankDepositReceiptUpload() throws Exception {
        loggedIn("wireless");
        UploadReceipt screen = open(UploadReceipt.class);
        Spinner banks = screen.findViewById(R.id.spinnerBank);
        // Bank names arrive asynchronously, so the adapter is awaited before checking for three
        // entries with Banque Misr at index 1.
        waitFor(() -> banks.getAdapter() != null);
        assertEquals(3, banks.getAdapter().getCount());
        assertEquals("Banque Misr", banks.getAdapter().getItem(1));
        banks.setSelection(1);

        // The name is left blank on purpose so the fill-all rule is hit before the image rule.
        type(screen, R.id.value_receipt, "1500");
        type(screen, R.id.orderNo_receipt, "778899");
        click(screen, R.id.done_upload);
        assertEquals(string(R.string.fill_all_f), toast());
        type(screen, R.id.name_receipt, "Ali Hassan");
        click(screen, R.id.done_upload);
        // With every text field filled, the missing image is the next rule checked.
        assertEquals(string(R.string.addimage), toast());

        // The upload button starts the picker that pickImage answers, so this click must come
        // first.
        click(screen, R.id.upload);
        pickImage(screen);
        click(screen, R.id.done_upload);
        waitFor(() -> string(R.string.doneUpload).equals(toast()));
        assertEquals(Home.class.getName(), next(screen));
    }

    @Test
    public void uploadedReceiptsAreListed() throws Exception {
        loggedIn("wireless");
        open(ViewReceipts.class);
        // Before any deposit exists, the list screen only toasts noReceipt.
        waitFor(() -> string(R.string.noReceipt).equals(toast()));

        for (String name : new String[]{"Ali Hassan", "Mona Adel"}) {
            // Two deposits for agent 1001 are posted in order, so Mona Adel is expected as the
            // second row.
            post("/api/servicesapi/SaveDeposite", "Id=1001&tooken=SK1001&Amount=1500&Name=" + name + "&image=x&OrderNo=77&bankid=2");
        }
        RecyclerView list = rows(open(ViewReceipts.class), R.id.recycle_receipts, 2);
        assertEquals("Mona Adel", text(list.getChildAt(1), R.id.receptName));
        assertEquals("1500", text(list.getChildAt(1), R.id.valueReceipt));
    }
}
