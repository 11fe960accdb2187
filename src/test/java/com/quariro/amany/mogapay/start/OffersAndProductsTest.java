/*
 * Exercises the offers tab and an offer's details, the product request list, and a privilege that
 * hides a category's content, all against the server's seeded data. The row helper returns a list
 * child only once the reply has filled the list.
 */
package com.quariro.amany.mogapay.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.AirChargeCategory;
import com.quariro.amany.mogapay.Activities.PaymentServices.BuyLines.CategoryBuyLines;
import com.quariro.amany.mogapay.Activities.PaymentServices.Offers.OfferDetails;
import com.quariro.amany.mogapay.Activities.PaymentServices.Products.RequestProducts;
import com.quariro.amany.mogapay.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.api.net.ApiClient;
import app.payment.receipt.PrivilegePrefs;
import app.payment.receipt.UserSession;

/** The offers tab and an offer's details, requesting a product, and cards hidden by privileges. */
public class OffersAndProductsTest extends StartTestBase {

    /** The list's row at a position once the reply has filled it. */
    View row(RecyclerView list, int position) {
        // RecyclerView creates child views during layout, so each poll measures and lays the list
        // out at a fixed 480 by 1600 before counting children; the height must leave room for the
        // wanted position.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 1600);
            return list.getChildCount() > position;
        });
        return list.getChildAt(position);
    }

    @Test
    public void offersTabListsOffersAndOpensOne() {
        Home home = home();
        click(home, R.id.layoutOffers);
        click(row(home.findViewById(R.id.OffersRecycle), 1).findViewById(R.id.CardOffer));
        Intent details = shadowOf(home).peekNextStartedActivity();
        // The image URL is the configured server address plus the offer's photo path, so it
        // follows whichever server the tests point ApiClient at.
        assertEquals(System.getProperty(ApiClient.SERVER_PROPERTY) + "/DepositsPhoto/offer-2.png", details.getStringExtra("ImageUrl"));

        OfferDetails offer = follow(home, OfferDetails.class);
        assertEquals("Offer 2", text(offer, R.id.Title_Offer));
        assertEquals("No service cost on cards", text(offer, R.id.DetailsOffer));
        click(offer, R.id.back);
        assertEquals(Home.class.getName(), startedName(offer));
    }

    @Test
    public void requestsAProduct() {
        Home home = home();
        click(home, R.id.layoutRequestProducts);
        RequestProducts products = follow(home, RequestProducts.class);
        // Row 1 is the second product, the POS stand; sending its request returns to Home with the
        // success toast.
        View pos = row(products.findViewById(R.id.recycleProduct), 1);
        assertEquals("POS stand", ((android.widget.TextView) pos.findViewById(R.id.nameProduct)).getText().toString());
        click(pos.findViewById(R.id.linSendReq));
        assertEquals(Home.class.getName(), startedName(products));
        assertEquals(string(R.string.sendReqSuccess), toast());
    }

    @Test
    public void aCardTurnedOffIsHiddenAndAnotherShown() {
        // Logs in as a second seeded agent whose privilege list holds "191false"; the wait makes
        // sure the list is stored before any card is opened.
        new UserSession(RuntimeEnvironment.getApplication()).saveSession("1002", "SK1002", "Center Two", "NoNeed");
        Home home = open(Home.class);
        waitFor(() -> new PrivilegePrefs(home).getPrivileges().contains("191false"));

        click(home, R.id.layoutBuyNewLine);
        CategoryBuyLines lines = follow(home, CategoryBuyLines.class);
        // With that entry false the buy-lines layout is hidden and the not-available toast shows,
        // while the air-charge card stays visible because "7true" is still present.
        assertEquals(View.GONE, lines.findViewById(R.id.layout).getVisibility());
        assertEquals(string(R.string.notAvaliable), toast());

        click(home, R.id.layoutAirCharge);
        AirChargeCategory air = follow(home, AirChargeCategory.class);
        assertEquals(View.VISIBLE, air.findViewById(R.id.card_charge_vod).getVisibility());
        assertTrue(new PrivilegePrefs(home).getPrivileges().contains("7true"));
    }
}
