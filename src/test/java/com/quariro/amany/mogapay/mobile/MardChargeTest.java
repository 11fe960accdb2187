/*
 * Charges three cards in turn through one helper, each from the airtime category with its own
 * screen, phone and expected keyR. The helper waits for the three card types and checks that an
 * empty enquiry is refused. It then picks position 1, pays, answers the print question and checks
 * the receipt and the Result intent.
 */
package com.quariro.amany.mogapay.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import app.payment.printer.PrinterManager;

import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.AirChargeCategory;
import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka.ChargeEtisalatMard;
import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka.ChargeVodafoneMard;
import com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka.OrangAhsanNas;
import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.R;

import org.junit.Test;

/** Mard Vodafone, Mard Etisalat, Orange Ahsan Nas: a card from the server's list, a phone, pay, print. */
public class MardChargeTest extends MobileTestBase {

    @Test
    public void chargesTheMardAndAhsanNasCards() {
        loggedIn("wireless");
        charge(R.id.chargeMardVod, ChargeVodafoneMard.class, "01012345678", "278");
        charge(R.id.chargeMardEtisalat, ChargeEtisalatMard.class, "01112345678", "279");
        charge(R.id.card_charge_orange_ahsan_nas, OrangAhsanNas.class, "01212345678", "347");
    }

    private void charge(int card, Class<? extends Activity> screenClass, String phone, String keyR) {
        AirChargeCategory category = open(AirChargeCategory.class);
        click(category, card);
        Activity screen = follow(category, screenClass);
        Spinner cards = screen.findViewById(R.id.spinnerCardType);
        // The card types are loaded from the server, so the spinner is awaited before a pick.
        waitFor(() -> cards.getCount() == 3);
        click(screen, R.id.enquiryCharge);
        // Before the phone is typed, the enquiry is refused with the fill-all toast.
        assertEquals(screen.getString(R.string.fill_all_f), toast());

        cards.setSelection(1);
        type(screen, R.id.airch_phnum, phone);
        click(screen, R.id.enquiryCharge);
        printYes(confirm());
        assertTrue(PrinterManager.getInstance().getPrinted().contains("رقم التليفون : " + phone));
        // All three screens print 25.00, the value of the card at position 1 on each.
        assertTrue(PrinterManager.getInstance().getPrinted().contains("قيمة الشحن : 25.00"));
        assertEquals(keyR, assertStarted(screen, Result.class).getStringExtra("keyR"));
    }
}
