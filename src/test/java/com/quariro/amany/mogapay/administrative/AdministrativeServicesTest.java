/*
 * Fills each administrative form, pays it through the shared fees dialog and checks the receipt
 * the built-in printer recorded, as well as the Result screen started afterwards. openCard must
 * run first in every test: it stores a session and privileges, opens the screen into the shared
 * field and taps a card; feesDialog, pay and assertResult then act on that field. One test sends
 * the receipt to a paired Bluetooth printer, and one stops the server mid-payment to check that
 * the form can be sent again.
 */
package com.quariro.amany.mogapay.administrative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.quariro.amany.mogapay.Activities.PaymentServices.AdministrativeServices;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.AppTestBase;
import com.quariro.amany.mogapay.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.PipedInputStream;
import java.util.ArrayList;

import app.api.standin.PaymentServer;
import app.payment.printer.PrinterManager;
import app.payment.receipt.PrivilegePrefs;

/**
 * Each administrative document from its card on the administrative-services menu, through the
 * fee enquiry and the payment at the stand-in, to the receipt on the built-in ("wireless") printer.
 */
public class AdministrativeServicesTest extends AppTestBase {

    /**
     * Null until openCard runs; every other helper reads it.
     */
    private AdministrativeServices screen;

    /** Opens the menu with the admin privileges granted, as Home saves them, and taps a card. */
    private void openCard(int card) {
        openCard(card, "wireless");
    }

    private void openCard(int card, String printer) {
        // Stores the session with the chosen printer type before the screen is opened, so the
        // screen starts logged in with that printer.
        loggedIn(printer);
        ArrayList<String> privileges = new ArrayList<>();
        // Builds entries in the form PrivilegesCallback saves, the service id followed by its
        // flag, so ids 11 to 22 give twelve entries, from 11true to 22true.
        for (int id = 11; id <= 22; id++) {
            privileges.add(id + "true");
        }
        new PrivilegePrefs(RuntimeEnvironment.getApplication()).savePrivileges(privileges);
        screen = open(AdministrativeServices.class);
        click(screen, card);
    }

    /** Taps done and gives the fees dialog once it has opened. */
    private Dialog feesDialog(int done) {
        click(screen, done);
        // The fees dialog follows a server reply, so the latest dialog is polled until it holds
        // the send button; an earlier dialog without that view does not count.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.passport_send) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps done, confirms the fees dialog and returns the printed receipt, checking its cost line. */
    private String pay(int done) {
        Dialog fees = feesDialog(done);
        String total = ((TextView) fees.findViewById(R.id.passport_totalCost)).getText().toString();
        click(fees.findViewById(R.id.passport_send));
        // Waits until more than three lines are recorded; the list is emptied before each test, so
        // every line here comes from this payment.
        waitFor(() -> PrinterManager.getInstance().getPrinted().size() > 3);
        String receipt = String.join("\n", PrinterManager.getInstance().getPrinted());
        // The receipt's service cost line must carry exactly the total the dialog showed,
        // including the leading space.
        assertTrue(receipt, receipt.contains(" تكلفة الخدمة : " + total));
        return receipt;
    }

    private void assertResult(String keyR) {
        // Only the most recent started activity is checked: it must be Result, carry the expected
        // keyR code and have FLAG_ACTIVITY_NEW_TASK set, while the mask allows other flags.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Result.class.getName(), next.getComponent().getClassName());
        assertEquals(keyR, next.getStringExtra("keyR"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void passportFee() {
        openCard(R.id.passport);
        // With every field empty, done must only show the fill-all-fields toast.
        click(screen, R.id.done_passport);
        assertEquals(screen.getString(R.string.fill_all_f), toast());
        type(screen, R.id.name_in_passport, "Ahmed Ali");
        type(screen, R.id.national_id_passport, "29001010101234");
        type(screen, R.id.profession_passport, "Engineer");
        assertTrue(pay(R.id.done_passport).contains("جواز سفر"));
        // Each service has its own keyR code: 13 for the passport, 12 for the commercial register,
        // and 15, 16, 18, 21 and 22 for the other services checked below.
        assertResult("13");
    }

    @Test
    public void commercialRegisterExtract() {
        openCard(R.id.Commercial_Register_Extractor);
        int[] fields = {R.id.comm_reg_no, R.id.office_registry, R.id.address_commerical, R.id.name_reg,
                R.id.national_id_reg, R.id.activity_reg, R.id.gov_reg};
        for (int field : fields) {
            // The same value in all seven fields is enough to pass the form's check.
            type(screen, field, "12345");
        }
        String receipt = pay(R.id.done_commerical);
        assertTrue(receipt.contains("مستخرج السجل التجارى") && receipt.contains("رقم العملية : 1"));
        assertResult("12");
    }

    /** A paired device with no name is passed over, and the drawn receipt reaches the "POS" printer. */
    @Test
    public void commercialRegisterExtractOnBluetoothPrinter() throws Exception {
        // The nameless device at 00:11:22:33:44:66 is bonded before the named printer, so the app
        // has to pass over it to reach the printer.
        PipedInputStream sink = pairPrinter("POS printer", "00:11:22:33:44:66");
        openCard(R.id.Commercial_Register_Extractor, "bluetooth");
        int[] fields = {R.id.comm_reg_no, R.id.office_registry, R.id.address_commerical, R.id.name_reg,
                R.id.national_id_reg, R.id.activity_reg, R.id.gov_reg};
        for (int field : fields) {
            type(screen, field, "12345");
        }
        // pay is not used here, because the receipt goes to the Bluetooth socket and not to the
        // built-in printer's list.
        click(feesDialog(R.id.done_commerical).findViewById(R.id.passport_send));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // After the send, an item-list dialog appears and its first item is chosen; the test then
        // ends once any bytes reach the piped socket.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        waitForBytes(sink);
    }

    @Test
    public void mechanicalDeathCertificate() {
        openCard(R.id.mechanical_death_certificate);
        type(screen, R.id.name_deceased, "Hassan Ali");
        type(screen, R.id.mother_deceased, "Mona");
        // Here the death date is typed straight into its field, unlike the birth dates that are
        // chosen through pickers below.
        type(screen, R.id.date_death, "1/2/2024");
        type(screen, R.id.nationalID_deseased, "29001010101234");
        type(screen, R.id.clientNum_in_death, "01001234567");
        assertTrue(pay(R.id.done_death).contains("شهادة وفاة ممكنة"));
    }

    @Test
    public void divorceCertificate() {
        openCard(R.id.mechanical_divorce_certificate);
        type(screen, R.id.husband_name_in_divorce, "Omar");
        type(screen, R.id.wifeName_in_Divorce, "Sara");
        type(screen, R.id.nationalID_husband_divorce, "28001010101234");
        type(screen, R.id.nationalID_wife_divorce, "29001010101234");
        type(screen, R.id.client_num_in_divorse, "01001234567");
        type(screen, R.id.date_in_divorce, "1/2/2024");
        type(screen, R.id.gov_divorce, "Cairo");
        assertTrue(pay(R.id.done_divorce).contains("قيد طلاق مميكن"));
    }

    @Test
    public void externalDocumentationOfBirthCertificate() {
        openCard(R.id.external_documentation_of_mechanized_birth_certificates);
        type(screen, R.id.name_in_external, "Laila");
        type(screen, R.id.nationaID_in_external, "29001010101234");
        type(screen, R.id.motherName_in_external, "Hoda");
        type(screen, R.id.clientNum_in_external, "01001234567");
        // The date is chosen through the dialog rather than typed, and its positive button accepts
        // the date the dialog opens with.
        click(screen, R.id.birthDate_in_external);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        String receipt = pay(R.id.done_externalDoc);
        assertTrue(receipt.contains("توثيق خارجية شهادات ميلاد مميكنة") && receipt.contains("01001234567"));
        assertResult("15");
    }

    @Test
    public void successStatementExtract() {
        openCard(R.id.extract_a_success_statement);
        int[] fields = {R.id.name_inextract, R.id.qualifaction_in_extract, R.id.schoolName_in_extract,
                R.id.sitting_in_extract, R.id.report_in_extract, R.id.org_in_extrct, R.id.userAddress_in_extract};
        for (int field : fields) {
            type(screen, field, "Student 2020");
        }
        assertTrue(pay(R.id.done_extract).contains("استخراج بيان نجاح"));
        assertResult("16");
    }

    @Test
    public void firstBirthCertificate() {
        openCard(R.id.first_birth_certificate);
        type(screen, R.id.name_in_firstBirth, "Yousef");
        type(screen, R.id.nationalD_in_firstBirth, "32001010101234");
        type(screen, R.id.date_in_firstBirth, "2020/1/1");
        // The typed text is replaced by the picker's result: updateDate(2020, 0, 1) takes a
        // zero-based month, and the field then reads 1/1/2020.
        click(screen, R.id.date_in_firstBirth);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2020, 0, 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1/1/2020", text(screen, R.id.date_in_firstBirth));
        type(screen, R.id.gov_in_firstBirth, "Giza");
        type(screen, R.id.mothername_In_firstBirth, "Nour");
        type(screen, R.id.clientNum_in_firstBirth, "01001234567");
        String receipt = pay(R.id.pay_in_firstBirth);
        assertTrue(receipt.contains("شهادة ميلاد أول مرة") && receipt.contains("01001234567"));
        assertResult("18");
    }

    @Test
    public void marriageCertificate() {
        openCard(R.id.mechanical_marriage_certificate);
        type(screen, R.id.husband_name_mar, "Karim");
        type(screen, R.id.wife_name_mar, "Dina");
        type(screen, R.id.national_id_husband, "28001010101234");
        type(screen, R.id.nationa_id_wife, "29001010101234");
        type(screen, R.id.husbandMother, "Aya");
        type(screen, R.id.wifeMother, "Rana");
        type(screen, R.id.date_marriage, "1/2/2024");
        type(screen, R.id.clientNum_marr, "01001234567");
        String receipt = pay(R.id.pay_marriage);
        assertTrue(receipt.contains("قيد زواج مميكن") && receipt.contains("01001234567"));
    }

    /**
     * Shared by the plain payment test and the failed-payment test, so both start from the same
     * filled form.
     */
    private void fillMechanicalBirthCertificate() {
        openCard(R.id.mechanical_birth_certificate);
        type(screen, R.id.name_in_mech_birth, "Mariam");
        type(screen, R.id.nationalID_in_mech_birth, "31001010101234");
        type(screen, R.id.date_in_mech_birth, "1/2/2010");
        type(screen, R.id.motherName_in_mechnical_birth, "Salma");
        type(screen, R.id.clientNum_in_mechnical_birth, "01001234567");
    }

    @Test
    public void mechanicalBirthCertificate() {
        fillMechanicalBirthCertificate();
        String receipt = pay(R.id.done_mechnical_birth);
        assertTrue(receipt.contains("قيد ميلاد ممكن") && receipt.contains("01001234567"));
    }

    /** The fees dialog closes on send, so after a failed payment the form's done button must work again. */
    @Test
    public void mechanicalBirthCertificateCanBeAskedAgainAfterAFailedPayment() {
        fillMechanicalBirthCertificate();
        Dialog fees = feesDialog(R.id.done_mechnical_birth);
        // Stopping the server after the fees dialog is up makes only the payment request fail, not
        // the fee enquiry.
        PaymentServer.stop();
        click(fees.findViewById(R.id.passport_send));
        waitFor(() -> toast() != null);
        // The failure is known once a toast appears; the done button must then be clickable for a
        // new attempt.
        assertTrue(screen.findViewById(R.id.done_mechnical_birth).isClickable());
    }

    @Test
    public void nationalIdCard() {
        openCard(R.id.National_ID_card);
        type(screen, R.id.name_in_national, "Tarek");
        type(screen, R.id.nationalID_in_national, "29001010101234");
        type(screen, R.id.clientNum_in_national, "01001234567");
        String receipt = pay(R.id.done_national);
        assertTrue(receipt.contains("بطاقة الرقم القومى") && receipt.contains("01001234567"));
        assertResult("21");
    }

    @Test
    public void alexandrianNationalId() {
        openCard(R.id.national_ID_card_Development_of_an_Alexandrian);
        type(screen, R.id.name_in_alex, "Nabil");
        type(screen, R.id.nationalID_in_alex, "29001010101234");
        String receipt = pay(R.id.done_alex);
        // The Alexandrian card has only two fields, and its receipt is checked for the national id
        // instead of a client number.
        assertTrue(receipt.contains("تنمية الإسكندرية") && receipt.contains("29001010101234"));
        assertResult("22");
    }
}
