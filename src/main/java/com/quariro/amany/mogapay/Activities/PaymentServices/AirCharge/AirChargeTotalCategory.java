/*
 * Screen that lists the charge services as cards, hides the cards that the saved privileges
 * disable, and opens AirChargeTotal with a service id for each remaining card. onCreate inflates
 * the layout, then findViews looks up the views and, through setTitle, sets the toolbar text and
 * runs checkIfServiceAvailable. setListener comes last, so every listener is attached to a view
 * that has already been found.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.PrivilegePrefs;
import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class AirChargeTotalCategory extends BaseActivity {
    private TextView title;
    private CardView etisalatCard;
    private CardView orangeCard;
    private CardView vodCard;
    private ImageView backArrow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_total_category);
        findViews();
        setListener();
    }

    private void findViews(){
        etisalatCard = findViewById(R.id.card_charge_etislat);
        vodCard = findViewById(R.id.card_charge_vod);
        orangeCard = findViewById(R.id.card_charge_orange);
        title = findViewById(R.id.titleToolbar);
        backArrow = findViewById(R.id.back);
        // setTitle must run only after all three cards are assigned, because
        // checkIfServiceAvailable may hide any of them.
        setTitle();
    }

    private void setTitle(){
        String titleText = getResources().getString(R.string.airChargeTotal);
        title.setText(titleText);
        checkIfServiceAvailable();
    }
    private void setListener(){
        // The back arrow returns to AirChargeCategory. Each card's opener passes the same id (26,
        // 40 or 41) that checkIfServiceAvailable tests for that card.
        backArrow.setOnClickListener(new AirChargeCategoryOpener(this));
        vodCard.setOnClickListener(new VodafoneServiceOpener(this));
        orangeCard.setOnClickListener(new OrangeServiceOpener(this));
        etisalatCard.setOnClickListener(new EtisalatServiceOpener(this));
    }

    // hides the cards of the services the user has no privilege for
    private void checkIfServiceAvailable(){
        PrivilegePrefs prefs = new PrivilegePrefs(this);
        DialogHelper helper = new DialogHelper(this);
        ArrayList<String> privileges = prefs.getPrivileges();
        // An empty privilege list leaves all cards visible. A card is hidden only when both parts
        // match: service "40" with split "false" hides orangeCard, while "40" with any other
        // split, or an id other than 26, 40 or 41, changes nothing.
        for (int i = 0; i<privileges.size(); i++){
            String split = helper.stripDigits(privileges.get(i));
            String service = helper.keepDigits(privileges.get(i));
            if (service.equals("26") && split.equals("false")){
                vodCard.setVisibility(View.GONE);
            } else if (service.equals("40") && split.equals("false")){
                orangeCard.setVisibility(View.GONE);
            } else if (service.equals("41") && split.equals("false")){
                etisalatCard.setVisibility(View.GONE);
            }
        }
    }

}
