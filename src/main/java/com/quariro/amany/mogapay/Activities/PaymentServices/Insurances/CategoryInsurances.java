/*
 * Lists the insurance services as clickable cards and hides each card the user lacks the privilege
 * for. onCreate binds the views and sets the title, then reads the stored privilege list. Each
 * entry is split into its digits and its stripDigits result. When an entry's digits match a card's
 * id and the result is "false", that card is hidden. Each card, and the back button, then gets its
 * own click listener that holds this activity. callActivity must run before callListener, since
 * the listeners are attached to the fields it fills.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.PrivilegePrefs;

public class CategoryInsurances extends BaseActivity {

    /* Elements */
    private ImageView backButton;
    /**
     * These card fields stay null until callActivity binds them, and callListener dereferences
     * every one, so each id must exist in activity_category_insurances.
     */
    private CardView allianz, metLife, aec, axa;
    private CardView gisco, qnbAlAhli,gold,south, egypt;
    private CardView masrAlHaya, suezCanalLife, insuranceNumberPrinter;
    private CardView paidPublicPrivateFund, paidContracting, bankLandTransport;
    private CardView contractingWorkers, cars, bankContracting;
    private TextView titleView;

    /**
     * Binds views and applies privileges. It must follow setContentView, because findViewById
     * returns null before a layout is set.
     */
    private void callActivity() {
        // Bind Views
        allianz = findViewById(R.id.InsurancesAllianz);
        aec = findViewById(R.id.AECInsurances);
        axa = findViewById(R.id.AXAInsurances);
        gisco = findViewById(R.id.GiscoInsurances);
        qnbAlAhli = findViewById(R.id.QNBAlAhliInsurances);
        gold = findViewById(R.id.GoldInsurances);
        metLife = findViewById(R.id.metLifeInsurances);
        south=findViewById(R.id.southInsurance);
        egypt=findViewById(R.id.egyptInsurance);
        masrAlHaya = findViewById(R.id.masrAlHaya);
        suezCanalLife = findViewById(R.id.suezCanalLifeInsurance);
        insuranceNumberPrinter = findViewById(R.id.insuranceNumberPrinter);
        paidContracting = findViewById(R.id.paidContractingInsurance);
        paidPublicPrivateFund = findViewById(R.id.paidPublicPrivateFundInsurances);
        titleView = findViewById(R.id.titleToolbar);
        bankLandTransport = findViewById(R.id.bankLandTransportInsurance);
        contractingWorkers = findViewById(R.id.contractingWorkersInsurance);
        cars = findViewById(R.id.carsInsurance);
        bankContracting = findViewById(R.id.bankContractingInsurances);
        backButton = findViewById(R.id.back);
        // Set title
        titleView.setText(getResources().getString(R.string.Insurances));

        /*---------------------------- check feature ------------------------*/
        PrivilegePrefs prefs = new PrivilegePrefs(CategoryInsurances.this);
        // Entries are handled one by one. A card is hidden once any entry matches it, and nothing
        // shows it again. Cards with no matching entry, or an empty list, stay as the layout
        // defines them.
        ArrayList<String> privileges = prefs.getPrivileges();
        DialogHelper dialog = new DialogHelper(CategoryInsurances.this);
        for (int i = 0; i < privileges.size(); i++) {
            // s is compared only to the literal "false"; any other result, such as "true", leaves
            // the card alone.
            String s = dialog.stripDigits(privileges.get(i));
            // Every non-digit is removed, so the id may sit anywhere in the entry: "2a9b0" gives
            // "290". An entry whose digits form no listed id, such as "2901", matches no branch.
            String d = privileges.get(i).replaceAll("[^0-9]", "");
            // Each id maps to one card, so an entry hides at most one card. An id whose s is not
            // "false" falls through every branch and changes nothing.
            if (d.equals("220") && s.equals("false")) {
                allianz.setVisibility(View.GONE);
            } else if (d.equals("290") && s.equals("false")) {
                metLife.setVisibility(View.GONE);
            } else if (d.equals("291") && s.equals("false")) {
                aec.setVisibility(View.GONE);
            } else if (d.equals("292") && s.equals("false")) {
                axa.setVisibility(View.GONE);
            } else if (d.equals("293") && s.equals("false")) {
                qnbAlAhli.setVisibility(View.GONE);
            } else if (d.equals("294") && s.equals("false")) {
                gold.setVisibility(View.GONE);
            } else if (d.equals("295") && s.equals("false")) {
                gisco.setVisibility(View.GONE);
            } else if (d.equals("298") && s.equals("false")) {
                south.setVisibility(View.GONE);
            }else if (d.equals("219") && s.equals("false")) {
                egypt.setVisibility(View.GONE);
            } else if ((d.equals("307") && s.equals("false"))) {
                masrAlHaya.setVisibility(View.GONE);
            } else if ((d.equals("533") && s.equals("false"))) {
                suezCanalLife.setVisibility(View.GONE);
            } else if ((d.equals("505") && s.equals("false"))) {
                insuranceNumberPrinter.setVisibility(View.GONE);
            } else if ((d.equals("507") && s.equals("false"))) {
                paidContracting.setVisibility(View.GONE);
            } else if ((d.equals("506") && s.equals("false"))) {
                paidPublicPrivateFund.setVisibility(View.GONE);
            } else if ((d.equals("568") && s.equals("false"))) {
                bankLandTransport.setVisibility(View.GONE);
            } else if ((d.equals("572") && s.equals("false"))) {
                contractingWorkers.setVisibility(View.GONE);
            } else if ((d.equals("569") && s.equals("false"))) {
                cars.setVisibility(View.GONE);
            } else if ((d.equals("570") && s.equals("false"))) {
                bankContracting.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Runs after callActivity. Hidden cards still get a listener, though a View.GONE card cannot
     * be tapped.
     */
    private void callListener() {
        // BackClicks
        backButton.setOnClickListener(new HomeClickListener(this));
        // Call ActivityClicks
        allianz.setOnClickListener(new AllianzClickListener(this));
        metLife.setOnClickListener(new MetLifeClickListener(this));
        aec.setOnClickListener(new AecClickListener(this));
        axa.setOnClickListener(new AxaClickListener(this));
        qnbAlAhli.setOnClickListener(new QnbClickListener(this));
        gold.setOnClickListener(new GoldClickListener(this));
        gisco.setOnClickListener(new GiscoClickListener(this));
        south.setOnClickListener(new InsuranceSouthClickListener(this));
        egypt.setOnClickListener(new EgyptInsuranceClickListener(this));
        masrAlHaya.setOnClickListener(new MasrAlhayaClickListener(this));
        suezCanalLife.setOnClickListener(new SuezCanalLifeClickListener(this));
        insuranceNumberPrinter.setOnClickListener(new InsuranceNumberPrinterClickListener(this));
        paidPublicPrivateFund.setOnClickListener(new PaidPublicPrivateFundClickListener(this));
        paidContracting.setOnClickListener(new PaidContractingClickListener(this));
        bankLandTransport.setOnClickListener(new BankLandTransportClickListener(this));
        contractingWorkers.setOnClickListener(new ContractingWorkersClickListener(this));
        cars.setOnClickListener(new CarsInsuranceClickListener(this));
        bankContracting.setOnClickListener(new BankContractingClickListener(this));
    }


    /**
     * prepareActivity from BaseActivity runs before the layout is set. callActivity needs the
     * inflated layout, and callListener needs the fields that callActivity binds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareActivity();
        setContentView(R.layout.activity_category_insurances);
        callActivity();
        callListener();
    }
}
