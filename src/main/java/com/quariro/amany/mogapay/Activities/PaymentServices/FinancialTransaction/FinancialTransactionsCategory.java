/*
 * Shows the financial transactions menu, a set of service cards that each open their own screen
 * through a listener that receives this activity. onCreate inflates the layout. bindViews then
 * looks up every card, sets the toolbar title and hides the cards that stored privileges switch
 * off, and only after that does setClickListeners attach the listeners. Privileges are read once
 * per onCreate, so a change in PrivilegePrefs shows only after the activity is recreated. Hidden
 * cards still get listeners, but a GONE view cannot be tapped.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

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

public class FinancialTransactionsCategory extends BaseActivity {

    /**
     * One field per service card; each is assigned once in bindViews and used by setClickListeners
     * and hideUnavailableCards. A new card needs a field, a findViewById line, a listener in
     * setClickListeners and, if a privilege can switch it off, a branch in hideUnavailableCards.
     */
    private CardView
    orangeMoneyCard,
    vodafoneCashCard,
    etisaltCashCard,
    activeOrangeMoneyCard,
    payBankEgyptCard,
    fawryCard,
    machineAmanCard,
    bTechCard ,
    businessmanDa2hlahaCard ,
    alAhlyFinanceCard  ,
    valuCollectionsCard ,
    businessmanAlexCard,
    businessmanSharqaiaCard ,
    cashUCard ,
    depositVodafoneCashCard,
    emergencyFundFinesCard ,
    emergencyFundPercentageCard,
    ainShamsUniversityPlatformCard,
    hospitalsAndEducationalInstitutesCard,
    smallAndMediumEnterprisesDevelopmentAgencyCard,
    portSaidReinforcementGroupsCard,
    egyptianStateCouncilPortalCard,
    fellowshipPaymentsServicesCard,
    solidarityFoundationCard,
    contactCard,
    ruralInstallmentsCard,
    leadInstallmentsCard,
    collectionsIamTheEgyptianCard,
    housingConstructionFirstInstallmentsCard,
    trafficViolationsCard,
    housingConstructionInstallmentsCard,
    hayaKaremaCard,
    depositOrangeMoneyCard,
    withdrawVodafoneCashCard,
    companiesOrangeCard,
    digitalEgyptCard,
    bookExhibitionCard ;

    /**
     * Looked up in bindViews, where toolbarTitle is also given its text.
     */
    private TextView toolbarTitle;
    private ImageView backButton;


    /**
     * Must run after setContentView, because findViewById searches the inflated layout and would
     * otherwise return null for every card.
     */
    private void bindViews(){

        // The generic findViewById casts to the field's type, so a layout view of another type
        // throws ClassCastException here.
        orangeMoneyCard = findViewById(R.id.orange_mone) ;
        vodafoneCashCard = findViewById(R.id.vodafone_cash) ;
        etisaltCashCard = findViewById(R.id.etisalt_cash)   ;
        activeOrangeMoneyCard = findViewById(R.id.active_orangeMoney);
        payBankEgyptCard = findViewById(R.id.payBankEgypt) ;
        fawryCard = findViewById(R.id.fawry) ;
        machineAmanCard = findViewById(R.id.machineAman)   ;
        bTechCard = findViewById(R.id.bTech)   ;
        // Layout ids do not always match the field names (businessman_da2hlaha, ValuCollections,
        // TheEgyptianStateCouncilPortal), so check the id in the layout when renaming.
        businessmanDa2hlahaCard = findViewById(R.id.businessman_da2hlaha)   ;
        alAhlyFinanceCard = findViewById(R.id.alAhlyFinance)    ;
        valuCollectionsCard = findViewById(R.id.ValuCollections) ;
        businessmanAlexCard =findViewById(R.id.businessman_alex);
        cashUCard = findViewById(R.id.cashU)  ;
        depositVodafoneCashCard = findViewById(R.id.depositVodafoneCash) ;
        emergencyFundFinesCard = findViewById(R.id.emergencyFundFines)   ;
        emergencyFundPercentageCard = findViewById(R.id.emergencyFundPercentage) ;
        hospitalsAndEducationalInstitutesCard = findViewById(R.id.HospitalsAndEducationalInstitutes) ;
        smallAndMediumEnterprisesDevelopmentAgencyCard = findViewById(R.id.SmallAndMediumEnterprisesDevelopmentAgency) ;
        portSaidReinforcementGroupsCard = findViewById(R.id.PortSaidReinforcementGroups)    ;
        egyptianStateCouncilPortalCard = findViewById(R.id.TheEgyptianStateCouncilPortal) ;
        fellowshipPaymentsServicesCard = findViewById(R.id.FellowshipPaymentsServices)  ;
        ainShamsUniversityPlatformCard = findViewById(R.id.AinShamsUniversityPlatform)  ;
        businessmanSharqaiaCard = findViewById(R.id.businessman_sharqaia) ;
        solidarityFoundationCard = findViewById(R.id.solidarityFoundation) ;
        contactCard = findViewById(R.id.contact)    ;
        ruralInstallmentsCard = findViewById(R.id.ruralInstallments);
        leadInstallmentsCard = findViewById(R.id.leadInstallments);
        collectionsIamTheEgyptianCard = findViewById(R.id.collectionsIamTheEgyptian);
        housingConstructionFirstInstallmentsCard = findViewById(R.id.housingConstructionFirstInstallments);
        housingConstructionInstallmentsCard = findViewById(R.id.housingConstructionInstallments);
        hayaKaremaCard = findViewById(R.id.hayaKarema);
        companiesOrangeCard = findViewById(R.id.companiesOrange);
        withdrawVodafoneCashCard = findViewById(R.id.withdrawVodafoneCash);
        depositOrangeMoneyCard = findViewById(R.id.depositOrangeMoney);
        trafficViolationsCard = findViewById(R.id.trafficViolations);
        digitalEgyptCard = findViewById(R.id.digitalEgypt);
        bookExhibitionCard = findViewById(R.id.bookExhibition);

        toolbarTitle = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);

        // The title comes from the Financial_transactions string resource, so it follows the
        // device locale.
        toolbarTitle.setText(getResources().getString(R.string.Financial_transactions));

        // Called last because it dereferences every card field; calling it before the lookups
        // above would throw a NullPointerException.
        hideUnavailableCards();
    }

    /**
     * Every listener is constructed with this activity. This relies on bindViews having run first,
     * because each card field is dereferenced and a null field would throw.
     */
    private void setClickListeners(){

        // backButton is the only view other than the cards that gets a listener here.
        backButton.setOnClickListener(new CategoryHomeClickListener(this));
        // Listener class names do not follow the card names (fawryCard gets
        // OpenMachineChargeListener, businessmanSharqaiaCard gets OtherServiceClickListener), so
        // look up each pairing here rather than guessing from the names.
        orangeMoneyCard.setOnClickListener(new FinancialServiceClickListener(this));
        vodafoneCashCard.setOnClickListener(new OpenFinancialTransactionService74Listener(this));
        etisaltCashCard.setOnClickListener(new OpenFinancialTransactionService75Listener(this));
        activeOrangeMoneyCard.setOnClickListener(new OpenActiveOrangeMoneyListener(this));
        payBankEgyptCard.setOnClickListener(new OpenPayEgyptBankListener(this));
        fawryCard.setOnClickListener(new OpenMachineChargeListener(this));
        machineAmanCard.setOnClickListener(new FinancialTransactionsCategoryMachineListener(this)) ;
        bTechCard.setOnClickListener(new FinancialTransactionsCategoryBTechListener(this)) ;
        // businessmanDa2hlahaCard opens BusinessManDaahlia through OpenBusinessManClickListener.
        businessmanDa2hlahaCard.setOnClickListener(new OpenBusinessManClickListener(this)) ;
        alAhlyFinanceCard.setOnClickListener(new RealEstateFinanceClickListener(this)) ;
        valuCollectionsCard.setOnClickListener(new ValuCollectionsClickListener(this)) ;
        businessmanAlexCard.setOnClickListener(new BusinessmanClickListener(this)) ;
        businessmanSharqaiaCard.setOnClickListener(new OtherServiceClickListener(this)) ;
        cashUCard.setOnClickListener(new ChargeCashuClickListener(this)) ;
        depositVodafoneCashCard.setOnClickListener(new OpenDepositVodafoneListener(this)) ;
        emergencyFundFinesCard.setOnClickListener(new FinesClickListener(this)) ;
        emergencyFundPercentageCard.setOnClickListener(new EmergencyFundClickListener(this)) ;
        ainShamsUniversityPlatformCard.setOnClickListener(new AinShamsUniversityClickListener(this)) ;
        hospitalsAndEducationalInstitutesCard.setOnClickListener(new HospitalsClickListener(this)) ;
        smallAndMediumEnterprisesDevelopmentAgencyCard.setOnClickListener(new SmeDevelopmentClickListener(this)) ;
        portSaidReinforcementGroupsCard.setOnClickListener(new PortSaidClickListener(this)) ;
        egyptianStateCouncilPortalCard.setOnClickListener(new StateCouncilServiceClickListener(this)) ;
        fellowshipPaymentsServicesCard.setOnClickListener(new FellowshipServiceClickListener(this)) ;
        solidarityFoundationCard.setOnClickListener(new SolidarityFoundationClickListener(this)) ;
        contactCard.setOnClickListener(new ContactServiceClickListener(this)) ;
        ruralInstallmentsCard.setOnClickListener(new RuralInstallmentsClickListener(this));
        leadInstallmentsCard.setOnClickListener(new LeadInstallmentsClickListener(this));
        collectionsIamTheEgyptianCard.setOnClickListener(new CollectionsClickListener(this));
        housingConstructionFirstInstallmentsCard.setOnClickListener(new HousingConstructionClickListener(this));
        housingConstructionInstallmentsCard.setOnClickListener(new ClickHousingInstallments(this));
        hayaKaremaCard.setOnClickListener(new ClickHayaKarema(this));
        companiesOrangeCard.setOnClickListener(new ClickCompaniesOrange(this));
        withdrawVodafoneCashCard.setOnClickListener(new ClickVodafoneCash(this));
        depositOrangeMoneyCard.setOnClickListener(new ClickDepositOrangeMoney(this));
        digitalEgyptCard.setOnClickListener(new ClickDigitalEgypt(this));
        bookExhibitionCard.setOnClickListener(new ClickBookExhibition(this));
        trafficViolationsCard.setOnClickListener(new TrafficViolationsClickListener(this));
    }

    // Hides every service card whose privilege entry is "false".
    private void hideUnavailableCards(){

        // PrivilegePrefs is built on this activity and read once per call; an empty privilege list
        // leaves every card as the layout declares it.
        PrivilegePrefs privilegePrefs = new PrivilegePrefs(this);
        ArrayList<String> privivileges = privilegePrefs.getPrivileges();

        // The DialogHelper is used here only for stripDigits.
        DialogHelper dialogHelper = new DialogHelper(this);

        // Each entry is checked against the chain on its own, so the order of the list does not
        // matter and a duplicate entry just sets GONE again.
        for (int i=0 ; i<privivileges.size() ; i++) {

            // onlyString is whatever stripDigits returns for the entry; a card is hidden only when
            // that is exactly "false", so "False" or "true" leave it visible.
            String onlyString = dialogHelper.stripDigits(privivileges.get(i));
            // Keeps every digit of the entry and drops everything else, wherever the digits sit:
            // "305false" yields "305", and an entry with split digits such as "3a05" also yields
            // "305".
            String onlyDigits = privivileges.get(i).replaceAll("[^0-9]", "");

            // Worked example: an entry whose digits are "73" and whose stripDigits result is
            // "false" hides orangeMoneyCard and skips the remaining branches; with any other text
            // no branch matches. Nothing in the chain sets a card back to VISIBLE, so this method
            // can only hide cards.
            if(onlyDigits.equals("73") && onlyString.equals("false")) {
                orangeMoneyCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("74") && onlyString.equals("false")) {
                vodafoneCashCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("75") && onlyString.equals("false")) {
                etisaltCashCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("79") && onlyString.equals("false")) {
                payBankEgyptCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("77") && onlyString.equals("false")) {
                activeOrangeMoneyCard.setVisibility(View.GONE);
            }

            else if(onlyDigits.equals("164") && onlyString.equals("false")) {
                fawryCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("204") && onlyString.equals("false")) {
                machineAmanCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("236") && onlyString.equals("false")) {
                bTechCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("305") && onlyString.equals("false")) {
                businessmanDa2hlahaCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("469") && onlyString.equals("false")) {
                // businessmanSharqaiaCard's "469" sits among the numbers in the 300s; the order of
                // the branches has no effect because each number appears in only one branch.
                businessmanSharqaiaCard.setVisibility(View.GONE);
            }

            else if(onlyDigits.equals("306") && onlyString.equals("false")) {
                alAhlyFinanceCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("296") && onlyString.equals("false")) {
                valuCollectionsCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("309") && onlyString.equals("false")) {
                cashUCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("308") && onlyString.equals("false")) {
                businessmanAlexCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("459") && onlyString.equals("false")) {
                depositVodafoneCashCard.setVisibility(View.GONE);
            }

            else if(onlyDigits.equals("442") && onlyString.equals("false")) {
                emergencyFundFinesCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("443") && onlyString.equals("false")) {
                emergencyFundPercentageCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("444") && onlyString.equals("false")) {
                ainShamsUniversityPlatformCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("445") && onlyString.equals("false")) {
                hospitalsAndEducationalInstitutesCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("446") && onlyString.equals("false")) {
                smallAndMediumEnterprisesDevelopmentAgencyCard.setVisibility(View.GONE);
            }

            else if(onlyDigits.equals("447") && onlyString.equals("false")) {
                portSaidReinforcementGroupsCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("448") && onlyString.equals("false")) {
                egyptianStateCouncilPortalCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("454") && onlyString.equals("false")) {
                fellowshipPaymentsServicesCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("470") && onlyString.equals("false")) {
                solidarityFoundationCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("471") && onlyString.equals("false")) {
                contactCard.setVisibility(View.GONE);
            }

            else if(onlyDigits.equals("472") && onlyString.equals("false")) {
                ruralInstallmentsCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("473") && onlyString.equals("false")) {
                leadInstallmentsCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("474") && onlyString.equals("false")) {
                collectionsIamTheEgyptianCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("476") && onlyString.equals("false")) {
                // Note the pairing: the first-installments card uses "476" and the installments
                // card uses "475", the reverse of the order of their branches.
                housingConstructionFirstInstallmentsCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("475") && onlyString.equals("false")) {
                housingConstructionInstallmentsCard.setVisibility(View.GONE);
            }

            else if(onlyDigits.equals("517") && onlyString.equals("false")) {
                hayaKaremaCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("529") && onlyString.equals("false")) {
                companiesOrangeCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("530") && onlyString.equals("false")) {
                withdrawVodafoneCashCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("531") && onlyString.equals("false")) {
                depositOrangeMoneyCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("532") && onlyString.equals("false")) {
                // trafficViolationsCard is "532" and is checked before digitalEgyptCard ("515")
                // and bookExhibitionCard ("516"); each number maps to exactly one card.
                trafficViolationsCard.setVisibility(View.GONE);
            }

            else if(onlyDigits.equals("515") && onlyString.equals("false")) {
                digitalEgyptCard.setVisibility(View.GONE);
            }
            else if(onlyDigits.equals("516") && onlyString.equals("false")) {
                bookExhibitionCard.setVisibility(View.GONE);
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout whose ids bindViews looks up; any id missing from
        // activity_financial_transactions_category leaves its field null, and the later
        // setOnClickListener call then throws.
        setContentView(R.layout.activity_financial_transactions_category);

        bindViews();
        setClickListeners();
    }
}
