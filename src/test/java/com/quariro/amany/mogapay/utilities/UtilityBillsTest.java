/*
 * Runs each electricity, water, gas and company invoice screen from the login done before every
 * test. A test opens a category or company list and checks that an empty or partial enquiry gives
 * the fill_all_f toast. It then either moves to a pay screen with next or accepts the confirmation
 * dialog with confirm. assertPaid checks the paid toast and the key the Result screen is started
 * with, and the printed list is searched for receipt lines. The expected bills match
 * PaymentServer.amountFor for the number typed, plus a 2.00 service cost.
 */
package com.quariro.amany.mogapay.utilities;

import static org.hamcrest.CoreMatchers.hasItem;
import static org.hamcrest.CoreMatchers.hasItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.printer.PrinterManager;

import com.quariro.amany.mogapay.Activities.PaymentServices.CompanyInvoices.CompanyInvoiceEnquiry;
import com.quariro.amany.mogapay.Activities.PaymentServices.CompanyInvoices.CompanyInvoicesPay;
import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices.ElectricityCategory;
import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices.SmartMeterCharging;
import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices.EnergyGasCompanyMedium;
import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices.GasCompanyEnergyBill;
import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices.NatGasBills;
import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices.PetrotradeBill;
import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices.ServiceCollectGas;
import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GeneralFacilitesCategory;
import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GeneralFacilitiesCompanies;
import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GeneralFacilitiesEnquiry;
import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GeneralFacilitiesPay;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.AppTestBase;
import com.quariro.amany.mogapay.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

/** Electricity, water and gas bills and company invoices, on the built-in printer. */
public class UtilityBillsTest extends AppTestBase {

    /**
     * Lines the printer has printed, taken from the PrinterManager singleton once per test
     * instance; hasItems and anyMatch find a line anywhere in it, in any order.
     */
    private final List<String> printed = PrinterManager.getInstance().getPrinted();

    @Before
    public void login() {
        // Each test starts from the wireless login of the base class.
        loggedIn("wireless");
    }

    @Test
    public void electricityCompanyBillIsPaidAndPrinted() {
        GeneralFacilitesCategory category = open(GeneralFacilitesCategory.class);
        click(category, R.id.electricityBills);
        ElectricityCategory electricity = follow(category, ElectricityCategory.class);
        click(electricity, R.id.electricityBills);
        GeneralFacilitiesCompanies companies = follow(electricity, GeneralFacilitiesCompanies.class);
        RecyclerView list = companies.findViewById(R.id.recycleElect);
        // The company list fills only after the reply arrives, so the wait holds until all three
        // cards are bound; PaymentServer.companies answers three entries.
        waitFor(() -> list.getChildCount() == 3);
        // The card at index 1 is the second company, which the title check expects as Electricity
        // 2.
        click(list.getChildAt(1).findViewById(R.id.cardDon));
        GeneralFacilitiesEnquiry enquiry = follow(companies, GeneralFacilitiesEnquiry.class);
        assertEquals("Electricity 2", text(enquiry, R.id.titleToolbar));

        // An enquiry with the number still empty must give the fill_all_f toast.
        click(enquiry, R.id.enquiry_elect);
        assertEquals(enquiry.getString(R.string.fill_all_f), toast());
        type(enquiry, R.id.num_elect, "0223456789");
        GeneralFacilitiesPay pay = next(enquiry, R.id.enquiry_elect, GeneralFacilitiesPay.class);
        // 320.00 is 50 plus 223456789 mod 451 (270), from the last nine digits of 0223456789.
        // 322.00 adds the 2.00 service cost.
        assertEquals("320.00", text(pay, R.id.amount_elect));
        assertEquals("322.00", text(pay, R.id.total_elect));
        assertEquals("Customer 6789", text(pay, R.id.name_elect));

        click(pay, R.id.pay_elect);
        assertPaid(pay, "25");
        // Operation 1 and reference BR00000001 are the first operation PaymentServer.record
        // numbers; CENTER comes from the base class.
        assertThat(printed, hasItems(pay.getString(R.string.electricity_Bills), "الرقم : 0223456789",
                "Number : 0223456789", "Amount : 320.00", " قيمة الفاتورة : 320.00", " اجمالي التكلفة : 322.00",
                " رقم العملية : 1", "الرقم المرجعي : BR00000001", "اسم المركز : " + CENTER));
    }

    @Test
    public void waterCompaniesAndEnergyBill() {
        GeneralFacilitesCategory category = open(GeneralFacilitesCategory.class);
        click(category, R.id.waterBills);
        GeneralFacilitiesCompanies water = follow(category, GeneralFacilitiesCompanies.class);
        RecyclerView list = water.findViewById(R.id.recycleElect);
        waitFor(() -> list.getChildCount() == 3);
        // The water list is checked only by its third card's name, which the service/{billsID}
        // route builds as Company 3.
        assertEquals("Company 3", ((TextView) list.getChildAt(2).findViewById(R.id.servieProviderName)).getText());

        // The gas company list is opened directly with bills id 232 for the energy bill that
        // follows.
        GeneralFacilitiesCompanies gas = openCompanies("232");
        click(gas, R.id.energyBills);
        GeneralFacilitiesEnquiry enquiry = follow(gas, GeneralFacilitiesEnquiry.class);
        type(enquiry, R.id.num_elect, "123456");
        GeneralFacilitiesPay pay = next(enquiry, R.id.enquiry_elect, GeneralFacilitiesPay.class);
        click(pay, R.id.pay_elect);
        assertPaid(pay, "514");
        assertThat(printed, hasItems(pay.getString(R.string.energyBills), " قيمة الفاتورة : 514.00"));
    }

    @Test
    public void smartMeterIsTopedUp() {
        ElectricityCategory electricity = open(ElectricityCategory.class);
        click(electricity, R.id.chargeElectricityCard);
        // The charge card button gives the activeSoon toast; only the smart card button leads on
        // to the charging screen.
        assertEquals(electricity.getString(R.string.activeSoon), toast());
        click(electricity, R.id.chargeSmartCard);
        SmartMeterCharging meter = follow(electricity, SmartMeterCharging.class);
        click(meter, R.id.enquiry);
        assertEquals(meter.getString(R.string.fill_all_f), toast());
        type(meter, R.id.subscriberNumber, "7777777");
        // 332.00 is 50 plus 7777777 mod 451 (282); the total adds 2.00.
        confirm(meter, R.id.enquiry, "332.00", "334.00");
        assertPaid(meter, "299");
        assertThat(printed, hasItems("شحن العدادات الذكية", "رقم المشترك  : 7777777", " اجمالي التكلفة : 334.00"));
    }

    @Test
    public void gasInstallmentIsCollected() {
        GeneralFacilitiesCompanies companies = openCompanies("232");
        click(companies, R.id.serviceCollectGas);
        ServiceCollectGas gas = follow(companies, ServiceCollectGas.class);
        click(gas, R.id.enquiry);
        assertEquals(gas.getString(R.string.fill_all_f), toast());
        type(gas, R.id.billNumber, "55555");
        // The dialog is kept so its service cost can be checked too. 132.00 is 50 plus 55555 mod
        // 451 (82), and 2.00 lies between bill and total.
        Dialog dialog = confirm(gas, R.id.enquiry, "132.00", "134.00");
        assertEquals("2.00", text(dialog, R.id.passport_serviceCost));
        assertPaid(gas, "301");
        assertThat(printed, hasItems("خدمة تحصيل أقساط غازتك", "رقم الفاتورة : 55555", " رقم العملية : 1"));
    }

    @Test
    public void petrotradeBillNeedsBothNumbers() {
        GeneralFacilitiesCompanies companies = openCompanies("232");
        click(companies, R.id.payPetrotradeBill);
        PetrotradeBill bill = follow(companies, PetrotradeBill.class);
        // Only the client number is typed, so the enquiry must refuse with fill_all_f until the
        // phone number is given as well.
        type(bill, R.id.clientNumber, "22446688");
        click(bill, R.id.enquiry);
        assertEquals(bill.getString(R.string.fill_all_f), toast());
        type(bill, R.id.phoneNumber, "01012345678");
        // 468.00 comes from the client number, since 22446688 mod 451 is 418, not from the phone
        // number. The receipt prints the client number on its phone line.
        confirm(bill, R.id.enquiry, "468.00", "470.00");
        assertPaid(bill, "300");
        assertThat(printed, hasItems("دفع فاتورة بتروتريد", "رقم التليفون : 22446688", " قيمة الفاتورة : 468.00"));
    }

    @Test
    public void taqaGasWithoutMeterReading() {
        GeneralFacilitiesCompanies companies = openCompanies("232");
        click(companies, R.id.energyGasCompanyMedium);
        EnergyGasCompanyMedium medium = follow(companies, EnergyGasCompanyMedium.class);
        click(medium, R.id.enquiry);
        assertEquals(medium.getString(R.string.fill_all_f), toast());
        type(medium, R.id.accountNumber, "123456");
        // 383.00 is 50 plus 123456 mod 451 (333).
        confirm(medium, R.id.enquiry, "383.00", "385.00");
        assertPaid(medium, "303");
        assertThat(printed, hasItems("شركة طاقة للغاز متوسط", "رقم الحساب  : 123456", " اجمالي التكلفة : 385.00"));
    }

    @Test
    public void taqaGasWithMeterReading() {
        GeneralFacilitiesCompanies companies = openCompanies("232");
        click(companies, R.id.payGasCompanyEnergyBill);
        GasCompanyEnergyBill bill = follow(companies, GasCompanyEnergyBill.class);
        type(bill, R.id.mobileNumber, "01012345678");
        type(bill, R.id.accNumFawry, "3030303");
        click(bill, R.id.enquiry);
        assertEquals(bill.getString(R.string.fill_all_f), toast());
        // The meter reading is the last missing field. 84.00 comes from the account number, since
        // 3030303 mod 451 is 34.
        type(bill, R.id.meterReading, "4521");
        confirm(bill, R.id.enquiry, "84.00", "86.00");
        assertPaid(bill, "302");
        // Only the line's ending is checked, so any label may precede the account number.
        assertTrue(printed.stream().anyMatch(line -> line.endsWith(" : 3030303")));
        assertThat(printed, hasItem("اسم المركز : " + CENTER));
    }

    @Test
    public void naturalGasMeterReading() {
        GeneralFacilitiesCompanies companies = openCompanies("232");
        click(companies, R.id.natGasMeterReading);
        NatGasBills bills = follow(companies, NatGasBills.class);
        assertEquals(bills.getString(R.string.natGasMeterReading), text(bills, R.id.titleToolbar));
        type(bills, R.id.customerNumber, "01098765432");
        type(bills, R.id.valueNumber, "998877");
        click(bills, R.id.enquiry);
        assertEquals(bills.getString(R.string.fill_all_f), toast());
        type(bills, R.id.meterReading, "1234");
        // 90.00 comes from the customer number, whose last nine digits 098765432 leave 40 mod 451;
        // the reading 1234 is not the amount.
        confirm(bills, R.id.enquiry, "90.00", "92.00");
        // Reflection checks which screen fields the payment takes: the value number sits in
        // mobileNumber and the meter reading in extraInfo.
        assertEquals("998877", ReflectionHelpers.getField(bills, "mobileNumber"));
        assertEquals("1234", ReflectionHelpers.getField(bills, "extraInfo"));
        assertPaid(bills, "567");
        assertThat(printed, hasItem(bills.getString(R.string.natGasMeterReading)));
        assertTrue(printed.stream().anyMatch(line -> line.endsWith(" : 01098765432")));
        assertTrue(printed.stream().anyMatch(line -> line.endsWith(" : 92.00")));
    }

    @Test
    public void companyInvoiceIsPaid() {
        CompanyInvoiceEnquiry enquiry = open(CompanyInvoiceEnquiry.class);
        click(enquiry, R.id.enquiry_invoice);
        assertEquals(enquiry.getString(R.string.fill_all_f), toast());
        type(enquiry, R.id.phone_company, "01012345678");
        CompanyInvoicesPay pay = next(enquiry, R.id.enquiry_invoice, CompanyInvoicesPay.class);
        // 54.00 is 50 plus 4, the remainder of 012345678 mod 451; with the 2.00 service cost the
        // printed total is 56.00.
        assertEquals("54.00", text(pay, R.id.amount_companyInvoice));
        assertEquals("2.00", text(pay, R.id.serviceCost_companyInvoice));
        click(pay, R.id.pay_companyInvoice);
        assertPaid(pay, "76");
        assertThat(printed, hasItems("فواتير الشركات", "رقم التليفون : 01012345678", " قيمة الفاتورة : 54.00",
                " اجمالي التكلفة : 56.00", "اسم المركز : " + CENTER));
    }

    /**
     * Opens the company list directly with billsID and billsName extras; these tests pass 232 with
     * the name Gas.
     */
    private GeneralFacilitiesCompanies openCompanies(String billsId) {
        return open(GeneralFacilitiesCompanies.class, new Intent().putExtra("billsID", billsId).putExtra("billsName", "Gas"));
    }

    /** Taps the button, waits for the enquiry reply and opens the screen it starts. */
    private <T extends Activity> T next(Activity from, int button, Class<T> screen) {
        click(from, button);
        // The enquiry reply arrives asynchronously. peekNextStartedActivity only looks, leaving
        // the started intent queued for follow.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, screen);
    }

    /** Taps the enquiry, checks the bill and total in the confirmation dialog and confirms it. */
    private Dialog confirm(Activity screen, int button, String bill, String total) {
        click(screen, button);
        // The dialog appears only after the enquiry reply, so the wait is needed before
        // getLatestDialog returns it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(bill, text(dialog, R.id.passport_bill));
        assertEquals(total, text(dialog, R.id.passport_totalCost));
        // Tapping yes sends the payment. The dialog is returned so a test can check more of its
        // fields.
        click(dialog.findViewById(R.id.yes));
        return dialog;
    }

    /** The payment's toast, and the result screen opened with the service's key. */
    private void assertPaid(Activity screen, String key) {
        // The toast is read only after the Result start shows the payment reply was handled.
        // getNextStartedActivity then removes that intent from the queue.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(screen.getString(R.string.paiddone), toast());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals(key, result.getStringExtra("keyR"));
    }

    /**
     * Throws if the id is missing from the dialog or is not a TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
