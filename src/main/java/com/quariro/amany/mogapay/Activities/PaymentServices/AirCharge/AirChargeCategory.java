/*
 * Shows the air-charge category screen: onCreate inflates the layout, initViews finds the toolbar,
 * back button and cards and then sets the title, which also hides cards the saved privileges
 * switch off, and setClickListeners gives each card a listener that opens its own screen. Both
 * hiding and wiring read the view fields, so the lookups must run first.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class AirChargeCategory extends BaseActivity {
    private TextView titleView;
    private ImageView backButton;
    private CardView chargeVodCard;
    private CardView chargeOrangeCard;
    private CardView chargeWeCard;
    private CardView chargeEtisalatCard;
    private CardView chargeTotalCard;

    private CardView chargeMardEtisalatCard;

    private CardView chargeMardVodCard;
    private CardView chargeOrangeAhsanNasCard;
    private void bindTitle() {
        titleView.setText(getResources().getString(R.string.Air_charging));
        hideUnavailableCards();
    }

    /**
     * Reads the saved privilege list and derives an id and a status from each entry. A card is set
     * GONE only when the id matches that card's number and the status is exactly "false". For
     * example, an entry giving id "37" and status "false" hides chargeOrangeCard, while "37" with
     * any other status leaves it shown. Entries with other ids are skipped, and chargeTotalCard
     * has no id here, so it is never hidden.
     */
    private void hideUnavailableCards() {
        app.payment.receipt.PrivilegePrefs prefs = new app.payment.receipt.PrivilegePrefs(this);
        app.payment.receipt.DialogHelper dialog = new app.payment.receipt.DialogHelper(this);

        ArrayList<String> privileges = prefs.getPrivileges();

        for (int i = 0; i < privileges.size(); i++) // laf 3la el services
        {
            String status = dialog.stripDigits(privileges.get(i));
            String id = dialog.keepDigits(privileges.get(i));
            // The equals checks match exactly, so "7" and "07" count as different ids.
            if(id.equals("7") && status.equals("false")) {
                chargeVodCard.setVisibility(View.GONE);
            } else if (id.equals("37") && status.equals("false")) {
                chargeOrangeCard.setVisibility(View.GONE);
            } else if (id.equals("39") && status.equals("false")) {
                chargeEtisalatCard.setVisibility(View.GONE);
            } else if(id.equals("38") && status.equals("false")) {
                chargeWeCard.setVisibility(View.GONE);
            } else if(id.equals("278") && status.equals("false")) {
                chargeMardVodCard.setVisibility(View.GONE);
            }else if(id.equals("279") && status.equals("false")) {
                chargeMardEtisalatCard.setVisibility(View.GONE);
            } else if(id.equals("347") && status.equals("false")) {
                chargeOrangeAhsanNasCard.setVisibility(View.GONE);
            }
        }
    }

    private void setClickListeners() {

        // Hidden cards still get listeners, but a GONE view takes no touches.
        backButton.setOnClickListener(new OpenHomeListener(this));

        chargeVodCard.setOnClickListener(new OpenChargeTypeOneListener(this));

        chargeOrangeCard.setOnClickListener(new OpenChargeTypeTwoListener(this));

        chargeEtisalatCard.setOnClickListener(new OpenChargeTypeThreeListener(this));

        chargeWeCard.setOnClickListener(new OpenChargeTypeFourListener(this));

        chargeTotalCard.setOnClickListener(new OpenTotalCategoryListener(this));

        chargeMardVodCard.setOnClickListener(new OpenVodafoneChargeListener(this));
        chargeMardEtisalatCard.setOnClickListener(new MardEtisalatCardClickListener(this));

        chargeOrangeAhsanNasCard.setOnClickListener(new OrangeChargeOpener(this));

    }

    public void initViews() {

        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        chargeVodCard = findViewById(R.id.card_charge_vod);
        chargeOrangeCard = findViewById(R.id.card_charge_orange);
        chargeWeCard = findViewById(R.id.card_charge_we);
        chargeEtisalatCard = findViewById(R.id.card_charge_etislat);
        chargeTotalCard = findViewById(R.id.card_charge_total);
        chargeMardEtisalatCard = findViewById(R.id.chargeMardEtisalat);
        chargeMardVodCard = findViewById(R.id.chargeMardVod);
        chargeOrangeAhsanNasCard = findViewById(R.id.card_charge_orange_ahsan_nas);
        // This runs after every findViewById above because hiding cards reads those fields.
        bindTitle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, or findViewById would find nothing.
        // setClickListeners then relies on the fields that initViews has filled.
        setContentView(R.layout.activity_category_air_charge);
        initViews();
        setClickListeners();

    }

}
