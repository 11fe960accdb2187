/*
 * Lists the providers for one bill type and routes the user onward. The bill type arrives as the
 * billsID extra: "25" fetches electricity companies, while "234" and "232" fetch a bill list for
 * that id. "232" also reveals two sections of gas and natural-gas cards, filtered by privileges.
 * onCreate runs bindViews, which binds every view and then calls initScreen, and only after that
 * setupListeners. A provider picked from the list comes back through onProviderChosen, which opens
 * GeneralFacilitiesEnquiry.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ElectProviderAdapter;
import app.api.net.ApiClient;
import app.model.generalservices.ServiceEntry;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.PrivilegePrefs;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class GeneralFacilitiesCompanies extends BaseActivity implements ElectProviderAdapter.ProviderChooseListener {
    private TextView titleText;
    private ImageView backButton;
    private RecyclerView serviceList;
    private CardView gasCard, petrotradeCard, gasEnergyBillCard, gasMediumCard, gasPayNoticeCard, energyBillsCard, natGasPaymentCard
            , natGasBillsCard, natGasMeterCard;
    /**
     * progressLayout, billsId and companies have package visibility, unlike the other views, so
     * other classes in this package can reach them.
     */
    LinearLayout progressLayout;
    private LinearLayout gasLayout, natGasLayout;
    String billsId = "";
    private String billsName = "";
    /**
     * companies is only read here, by setupAdapter. It is not assigned anywhere in this class.
     */
    ArrayList<ServiceEntry> companies;

    private String secretKey, userId;

    private void initScreen() {
        // The starting intent must carry billsID, because billsId.equals is called on it directly
        // below and in showAvailableCards.
        billsId = getIntent().getStringExtra("billsID");
        billsName = getIntent().getStringExtra("billsName");
        titleText.setText(billsName);

        // This runs after billsId is read because it branches on it. For bill types other than
        // "232", the gas sections keep whatever visibility the layout gives them.
        showAvailableCards();

        // Loaded before either request, because both send secretKey and userId.
        loadCredentials();
        // Without a network, neither request is sent and only a toast is shown. The card sections
        // set up above still respond to clicks.
        if (NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable()) {

            // Any other billsId, for example "100", sends no request at all.
            if (billsId.equals("25"))
                loadElectricityCompanies();
            else if (billsId.equals("234") || billsId.equals("232"))
                loadBillCompanies();

        } else
            Toast.makeText(this, getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }


    /**
     * Electricity providers come from their own endpoint, which takes no bill id. The reply is
     * handled asynchronously by CompaniesLoadCallback.
     */
    private void loadElectricityCompanies() {
        ApiClient.getInstance()
                .createService()
                .getElectricityBills(secretKey, userId)
                .enqueue(new CompaniesLoadCallback(this));
    }

    /**
     * Same flow for water and gas, but the endpoint is keyed by billsId and the reply goes to
     * CompaniesFetchCallback.
     */
    private void loadBillCompanies() {
        ApiClient.getInstance()
                .createService()
                .getBillsList(billsId, secretKey, userId)
                .enqueue(new CompaniesFetchCallback(this));
    }

    private void showAvailableCards() {

        // Gas (232) is the only bill type with extra card sections. Both layouts are shown first,
        // and then individual cards are removed.
        if (billsId.equals("232")) {
            gasLayout.setVisibility(View.VISIBLE);
            natGasLayout.setVisibility(View.VISIBLE);
            ArrayList<String> listPrivileges = new PrivilegePrefs(this).getPrivileges();
            DialogHelper localHelper = new DialogHelper(this);
            for (int i = 0; i < listPrivileges.size(); i++) {
                // Each entry yields a state from stripDigits and an id from all of its digits. A
                // card is hidden only when the id matches one of the nine listed and the state is
                // exactly "false". For example, id "514" with state "false" hides the energy bills
                // card, while an unlisted id changes nothing.
                String privilegesState = localHelper.stripDigits(listPrivileges.get(i));
                String id = listPrivileges.get(i).replaceAll("[^0-9]", "");
                if (id.equals("301") && privilegesState.equals("false"))
                    gasCard.setVisibility(View.GONE);
                else if (id.equals("300") && privilegesState.equals("false"))
                    petrotradeCard.setVisibility(View.GONE);
                else if (id.equals("302") && privilegesState.equals("false"))
                    gasEnergyBillCard.setVisibility(View.GONE);
                else if (id.equals("303") && privilegesState.equals("false"))
                    gasMediumCard.setVisibility(View.GONE);
                else if (id.equals("514") && privilegesState.equals("false"))
                    energyBillsCard.setVisibility(View.GONE);
                else if (id.equals("304") && privilegesState.equals("false"))
                    gasPayNoticeCard.setVisibility(View.GONE);
                else if (id.equals("564") && privilegesState.equals("false"))
                    natGasPaymentCard.setVisibility(View.GONE);
                else if (id.equals("566") && privilegesState.equals("false"))
                    natGasBillsCard.setVisibility(View.GONE);
                else if (id.equals("567") && privilegesState.equals("false"))
                    natGasMeterCard.setVisibility(View.GONE);

            }

        }
    }

    private void loadCredentials() {
        UserSession userSession = new UserSession(this);
        this.secretKey = userSession.getSecretKey();
        this.userId = userSession.getUserId();
    }


    private void bindViews() {
        titleText = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);
        serviceList = (RecyclerView) findViewById(R.id.recycleElect);
        progressLayout = (LinearLayout) findViewById(R.id.linProgressElect);
        gasCard = (CardView) findViewById(R.id.serviceCollectGas);

        petrotradeCard = (CardView) findViewById(R.id.payPetrotradeBill);
        gasEnergyBillCard = (CardView) findViewById(R.id.payGasCompanyEnergyBill);
        gasMediumCard = (CardView) findViewById(R.id.energyGasCompanyMedium);
        gasPayNoticeCard = (CardView) findViewById(R.id.energyGasCompanyPayNotice);
        gasLayout = (LinearLayout) findViewById(R.id.layoutGas);
        natGasLayout = (LinearLayout) findViewById(R.id.layoutNatGas);
        energyBillsCard = (CardView) findViewById(R.id.energyBills);
        natGasPaymentCard = (CardView) findViewById(R.id.natGasBillPayment);
        natGasBillsCard = (CardView) findViewById(R.id.natGasBillsPayment);
        natGasMeterCard = (CardView) findViewById(R.id.natGasMeterReading);


        // This is called last so every view that initScreen and showAvailableCards touch is
        // already bound.
        initScreen();
    }

    private void setupListeners() {
        backButton.setOnClickListener(new CategoryNavigator(this));

        gasCard.setOnClickListener(new GasCollectOpener(this));

        petrotradeCard.setOnClickListener(new PetrotradeBillOpener(this));

        gasMediumCard.setOnClickListener(new EnergyGasCompanyOpener(this));

        gasEnergyBillCard.setOnClickListener(new GasCompanyBillOpener(this));

        energyBillsCard.setOnClickListener(new EnergyBillsOpener(this));

        natGasPaymentCard.setOnClickListener(new NatGasPaymentOpener(this));

        natGasBillsCard.setOnClickListener(new NatGasBillsOpener(this));

        natGasMeterCard.setOnClickListener(new NatGasMeterReadingOpener(this));


    }


    /**
     * Binds whatever companies currently holds to the list, using a vertical layout. It is
     * package-visible and never called in this class, so its caller decides when the data is
     * ready.
     */
    final void setupAdapter() {

        ElectProviderAdapter adapter = new ElectProviderAdapter(this, companies);
        serviceList.setLayoutManager(new LinearLayoutManager(this));
        serviceList.setAdapter(adapter);
    }


    @Override
    public void onProviderChosen(String serviceId, String name) {
        Intent intent = new Intent(this, GeneralFacilitiesEnquiry.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("title", name);
        intent.putExtra("serviceID", serviceId);
        intent.putExtra("billsID", billsId);
        intent.putExtra("billsName", billsName);

        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_facilities_companies);

        // bindViews must come first, because setupListeners uses the views it binds.
        bindViews();
        setupListeners();
    }
}
