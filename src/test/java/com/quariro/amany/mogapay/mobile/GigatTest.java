/*
 * Adds gigabytes to a landline: picks the governorate at position 1, types the number and loads
 * its packages. It then pays the chosen package and checks the printed receipt. The packages
 * spinner fills only after choose_chargeType is tapped.
 */
package com.quariro.amany.mogapay.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;

import app.payment.printer.PrinterManager;

import com.quariro.amany.mogapay.Activities.PaymentServices.Gigat.AddGigatEnquiry;
import com.quariro.amany.mogapay.Activities.PaymentServices.Gigat.AddGigatPay;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

import org.junit.Test;

/** Adding WE gigabytes: the packages of a landline, the chosen package's bill, pay, print. */
public class GigatTest extends MobileTestBase {

    @Test
    public void addsGigabytes() {
        loggedIn("wireless");
        AddGigatEnquiry enquiry = open(AddGigatEnquiry.class);
        ((Spinner) enquiry.findViewById(R.id.spinner_gov_gigat)).setSelection(1);
        type(enquiry, R.id.tel_gigat, "23456789");
        click(enquiry, R.id.choose_chargeType);
        Spinner packages = enquiry.findViewById(R.id.spinner_type);
        waitFor(() -> packages.getCount() == 3);
        // Clears the number after the packages load, so the enquiry is refused with the fill-all
        // toast.
        type(enquiry, R.id.tel_gigat, "");
        click(enquiry, R.id.btn_gigat);
        assertEquals(enquiry.getString(R.string.fill_all_f), toast());

        type(enquiry, R.id.tel_gigat, "23456789");
        packages.setSelection(1);
        click(enquiry, R.id.btn_gigat);
        // Waits until the pay screen has been started.
        waitFor(() -> shadowOf(enquiry).peekNextStartedActivity() != null);
        AddGigatPay pay = follow(enquiry, AddGigatPay.class);
        click(pay, R.id.pay_addGigat);
        // The receipt shows the number as 02-23456789, prefixed by the code of the governorate
        // picked above.
        waitFor(() -> PrinterManager.getInstance().getPrinted().contains("رقم التليفون : 02-23456789"));
        assertTrue(PrinterManager.getInstance().getPrinted().contains(" قيمة الفاتورة : 100.00"));
        assertEquals("21", assertStarted(pay, Result.class).getStringExtra("keyR"));
    }
}
