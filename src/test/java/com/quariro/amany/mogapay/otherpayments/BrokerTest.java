/*
 * Publishes a broker advertisement: opens the screen from the broker menu, fills every field and
 * confirms the price dialog. The test then expects the app to return to Home with the paid toast.
 */
package com.quariro.amany.mogapay.otherpayments;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.Activities.PaymentServices.Advertisment.Broker;
import com.quariro.amany.mogapay.Activities.PaymentServices.Advertisment.BrokerAdvertisements;
import com.quariro.amany.mogapay.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Publishing a broker advertisement: ten fields, a price to confirm, then payment. */
public class BrokerTest extends OtherPaymentsTestBase {

    @Test
    public void publishesAdvertisementAfterConfirmingItsPrice() {
        loggedIn("wireless");
        Broker broker = open(Broker.class);
        click(broker, R.id.broker_alex_only);
        BrokerAdvertisements ads = next(broker, BrokerAdvertisements.class);

        type(ads, R.id.name_in_broker_announcments, "Ahmed Ali");
        click(ads, R.id.pay_broker_announcment);
        // Only the name is filled, so publishing is refused with the fill-all toast.
        assertEquals(string(R.string.fill_all_f), toast());

        type(ads, R.id.national_id_broker_announcements, "29001010101234");
        type(ads, R.id.address_broker_announcements, "Smouha, Alexandria");
        type(ads, R.id.linetype_broker_announcment, "Mobile");
        type(ads, R.id.number_broker_announcment, "01012345678");
        type(ads, R.id.notes_broker_announcment, "Call after 5");
        type(ads, R.id.subject_broker_announcment, "Flat for sale");
        type(ads, R.id.advertisingformat_broker_announcment, "Three rooms, sea view");
        type(ads, R.id.mob_num_broker_announcment, "01098765432");
        type(ads, R.id.value_broker_announcment, "150");
        click(ads, R.id.pay_broker_announcment);
        // The price dialog is the newest one shown after the second tap.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog price = ShadowDialog.getLatestDialog();
        assertEquals("150.00", text(price, R.id.passport_bill));
        // The 152.00 total is the 150 typed above, formatted as 150.00, plus a 2.00 cost.
        assertEquals("152.00", text(price, R.id.passport_totalCost));

        click(price.findViewById(R.id.passport_send));
        // This flow ends on Home rather than on the Result screen.
        Intent home = started(ads);
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertEquals(string(R.string.paiddone), toast());
    }
}
