/*
 * Buys charge cards from two menu entries and counts the serial-number lines on the built-in
 * printer's receipt. The buy helper picks the card in the category and waits for the three card
 * values. It then sets the count spinner, confirms and taps the print button of the dialog that
 * follows.
 */
package com.quariro.amany.mogapay.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.printer.PrinterManager;

import com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards.ChargeCards;
import com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards.ChargeCardsCategory;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Buying charge-card PINs: two Vodafone cards, and a WE card bought through its provider (Momken). */
public class ChargeCardsTest extends MobileTestBase {

    @Test
    public void buysAndPrintsCardPins() {
        loggedIn("wireless");
        // Keeps the list returned by getPrinted and reads it after each purchase, so clearing it
        // resets what the next check counts.
        List<String> printed = PrinterManager.getInstance().getPrinted();
        buy(R.id.card_card_vod, 1);
        // Count position 1 buys two cards, so two serial lines are expected.
        assertEquals(2, printed.stream().filter(line -> line.startsWith("رقم المسلسل : SN")).count());
        assertTrue(printed.contains("كارت فودافون"));

        printed.clear();
        buy(R.id.card_card_we, 0);
        assertTrue(printed.contains("كارت  وي"));
        assertEquals(1, printed.stream().filter(line -> line.startsWith("رقم المسلسل : SN")).count());
    }

    /** Picks the 10 card, count position 0 (one card) or 1 (two), pays and prints the cards. */
    private void buy(int card, int count) {
        ChargeCardsCategory category = open(ChargeCardsCategory.class);
        click(category, card);
        ChargeCards cards = follow(category, ChargeCards.class);
        RecyclerView values = cards.findViewById(R.id.recycle_cards);
        // The three values come from the server, so the list is awaited before child 1 is tapped.
        waitFor(() -> values.getChildCount() == 3);
        ((Spinner) cards.findViewById(R.id.spinnerNumCards)).setSelection(count);
        click(values.getChildAt(1).findViewById(R.id.cardValue));
        click(waitForDialog(null).findViewById(R.id.yes));
        // The print button sits on a later dialog, so the test waits until it can be found.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.printCard) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.printCard));
        assertEquals("2", assertStarted(cards, Result.class).getStringExtra("keyR"));
    }
}
