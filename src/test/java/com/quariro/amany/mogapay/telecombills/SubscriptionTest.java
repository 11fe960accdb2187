/*
 * Adds an ADSL subscription by tapping the first provider card, then the first package card, which
 * sets the price. With every customer field filled except num_sub, sending gives the fill_all_f
 * toast. Once the number is typed, sending starts Home with the done_add_subscribe toast.
 */
package com.quariro.amany.mogapay.telecombills;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.Activities.PaymentServices.AddSupscription;
import com.quariro.amany.mogapay.R;

import org.junit.Test;

/** A new ADSL subscription contract: provider, package, then the customer's details. */
public class SubscriptionTest extends TelecomBillsTestBase {

    /** Waits for the list of the fragment now shown and taps its first card. */
    private void pickFirst(AddSupscription screen, int listId) {
        // The list is looked up again inside the wait because the fragment now shown may not have
        // attached its list yet, or may not have filled it.
        waitFor(() -> {
            RecyclerView list = screen.findViewById(listId);
            return list != null && list.getChildCount() > 0;
        });
        View card = ((RecyclerView) screen.findViewById(listId)).getChildAt(0).findViewById(R.id.cardDon);
        click(card);
    }

    @Test
    public void addsSubscription() {
        loggedIn("wireless");
        AddSupscription screen = open(AddSupscription.class);
        pickFirst(screen, R.id.recycle_subscription);
        pickFirst(screen, R.id.recycle_speed);
        // 150 matches PaymentServer's package list, where the first package is 30 Mbps priced at 5
        // per Mbps.
        assertEquals("150", text(screen, R.id.price_sub));

        type(screen, R.id.agent_sub, "Mona Adel");
        type(screen, R.id.owner_sub, "Mona Adel");
        type(screen, R.id.gov_sub, "Cairo");
        type(screen, R.id.mob_sub, "01001234567");
        type(screen, R.id.add_sub, "5 Nile St");
        click(screen, R.id.send_new_sub);
        assertEquals(screen.getString(R.string.fill_all_f), toast());

        type(screen, R.id.num_sub, "0223456789");
        click(screen, R.id.send_new_sub);
        assertStarted(Home.class, started(screen));
        assertEquals(screen.getString(R.string.done_add_subscribe), toast());
    }
}
