/*
 * Orders a number from the list the server offers, then reopens the screen to check that the list
 * has lost that number. openVodafoneLines walks from the category menu to the ordering screen and
 * is used for both visits.
 */
package com.quariro.amany.mogapay.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Spinner;

import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.Activities.PaymentServices.BuyLines.BuyLines;
import com.quariro.amany.mogapay.Activities.PaymentServices.BuyLines.CategoryBuyLines;
import com.quariro.amany.mogapay.R;

import org.junit.Test;

/** Ordering a new Vodafone SIM number: the number ordered is no longer offered. */
public class BuyLinesTest extends MobileTestBase {

    @Test
    public void ordersANewNumber() {
        loggedIn("wireless");
        BuyLines lines = openVodafoneLines();
        Spinner numbers = lines.findViewById(R.id.spinnerLines);
        // Waits for the three offered numbers to load before any field is touched.
        waitFor(() -> numbers.getCount() == 3);
        type(lines, R.id.clientName, "Customer One");
        click(lines, R.id.btnReqLine);
        // With only a name typed, ordering is refused with the fill-all toast.
        assertEquals(lines.getString(R.string.fill_all_f), toast());

        numbers.setSelection(1);
        String ordered = (String) numbers.getSelectedItem();
        type(lines, R.id.nationalID, "29001010101001");
        type(lines, R.id.serial, "8920100000001");
        click(lines, R.id.btnReqLine);
        click(waitForDialog(null).findViewById(R.id.yes));
        waitFor(() -> lines.getString(R.string.paiddone).equals(toast()));
        // The order ends on Home, not on the Result screen.
        assertStarted(lines, Home.class);

        Spinner left = openVodafoneLines().findViewById(R.id.spinnerLines);
        waitFor(() -> left.getCount() == 2);
        // Two numbers remain, and neither is the one ordered at position 1.
        assertFalse(ordered.equals(left.getItemAtPosition(0)) || ordered.equals(left.getItemAtPosition(1)));
    }

    private BuyLines openVodafoneLines() {
        CategoryBuyLines category = open(CategoryBuyLines.class);
        click(category, R.id.card_vod);
        return follow(category, BuyLines.class);
    }
}
