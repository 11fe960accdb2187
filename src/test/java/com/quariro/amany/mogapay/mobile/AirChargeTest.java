/*
 * Pays one airtime recharge per printer path and checks where each receipt landed, then runs a
 * bulk charge. The printer path is picked through the static DeviceInfo.deviceName and the login
 * mode. For that reason the steps set the device name before each payment and put it back to
 * "robolectric" before the Bluetooth step. The pay helper enquires and confirms, returning the
 * print question, and printYes from the base class answers it.
 */
package com.quariro.amany.mogapay.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.payment.printer.PrinterManager;
import app.payment.receipt.DeviceInfo;

import com.morefun.ysdk.DeviceServiceHost;
import com.pax.neptunelite.api.NeptuneLiteUser;
import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.AirCharge;
import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.AirChargeCategory;
import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.AirChargeTotal;
import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.AirChargeTotalCategory;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

import java.io.PipedInputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Airtime recharge with its receipt on each of the four printers; bulk airtime. */
public class AirChargeTest extends MobileTestBase {

    /**
     * The receipt line carrying the phone number used by every payment, checked on the built-in
     * printer and on the device print service.
     */
    private static final String PHONE_LINE = "رقم التليفون : 01012345678";

    @Test
    public void rechargesAirtimeAndPrintsOnEachPrinter() throws Exception {
        loggedIn("wireless");
        AirChargeCategory category = open(AirChargeCategory.class);
        click(category, R.id.card_charge_vod);
        AirCharge charge = follow(category, AirCharge.class);
        click(charge, R.id.show_details_airCharging);
        assertEquals(charge.getString(R.string.fill_all_f), toast());
        type(charge, R.id.airch_phnum, "01012345678");
        type(charge, R.id.airch_val, "12.5");
        click(charge, R.id.show_details_airCharging);
        // A value of 12.5 is refused with the check_valueCharge toast, so pay uses 50 instead.
        assertEquals(charge.getString(R.string.check_valueCharge), toast());

        // The built-in printer, then the result screen
        printYes(pay(charge));
        assertTrue(PrinterManager.getInstance().getPrinted().contains(PHONE_LINE));
        // assertStarted reads the next started activity without waiting, so the Result screen must
        // already be queued once the print answer is clicked.
        assertEquals("1", assertStarted(charge, Result.class).getStringExtra("keyR"));

        // The device print service
        DeviceInfo.deviceName = "MoreFun H9";
        // Reopens the charge screen directly with the "key" extra set to 1 instead of going
        // through the category.
        printYes(pay(open(AirCharge.class, new Intent().putExtra("key", 1))));
        assertTrue(DeviceServiceHost.getPrinted().contains(PHONE_LINE));

        // The PAX printer, drawn on its own thread
        DeviceInfo.deviceName = "PAX A920";
        printYes(pay(open(AirCharge.class, new Intent().putExtra("key", 1))));
        waitFor(() -> !NeptuneLiteUser.getPrinted().isEmpty());
        // The first image NeptuneLiteUser received must be 400 wide; the waitFor above gives the
        // drawing time to finish.
        assertEquals(400, NeptuneLiteUser.getPrinted().get(0).getWidth());

        // A paired Bluetooth printer
        DeviceInfo.deviceName = "robolectric";
        loggedIn("bluetooth");
        PipedInputStream sink = pairPrinter("TIII printer");
        AirCharge paired = open(AirCharge.class, new Intent().putExtra("key", 1));
        printYes(pay(paired));
        // Picks the first entry of the list dialog that follows the print answer; the receipt
        // bytes then arrive in sink.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        waitForBytes(sink);
        // The printer gets ten seconds before it is let go, and the screen is not held meanwhile
        assertNull(shadowOf(paired).peekNextStartedActivity());
        // idleFor advances the main looper by ten seconds so the delayed step that starts Result
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertStarted(paired, Result.class);
    }

    @Test
    public void chargesBulkAirtime() {
        loggedIn("wireless");
        AirChargeTotalCategory category = open(AirChargeTotalCategory.class);
        click(category, R.id.card_charge_orange);
        AirChargeTotal total = follow(category, AirChargeTotal.class);
        type(total, R.id.airch_total, "01212345678");
        click(total, R.id.details_totalCharge);
        assertEquals(total.getString(R.string.fill_all_f), toast());

        type(total, R.id.val_total, "300");
        click(total, R.id.details_totalCharge);
        printYes(confirm());
        assertTrue(PrinterManager.getInstance().getPrinted().contains("قيمة الشحن : 300"));
        assertEquals("50", assertStarted(total, Result.class).getStringExtra("keyR"));
    }

    /** Enquires 50 for 01012345678, confirms and returns the "print?" dialog. */
    private AlertDialog pay(AirCharge charge) {
        type(charge, R.id.airch_phnum, "01012345678");
        type(charge, R.id.airch_val, "50");
        click(charge, R.id.show_details_airCharging);
        return confirm();
    }
}
