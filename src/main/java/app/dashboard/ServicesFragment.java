/*
 * Payment services menu: it inflates frg_services, looks up 26 cards and gives each a listener
 * built with this fragment. onCreateView runs initViews before setClickListeners, since the
 * listeners are attached to the card fields that initViews fills. The listener classes named with
 * Click each start one activity through this fragment with the CLEAR_TOP and CLEAR_TASK flags.
 * Apart from the card references, the fragment keeps no state.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.quariro.amany.mogapay.R;

public class ServicesFragment extends androidx.fragment.app.Fragment {

    /**
     * Each field is set once in initViews from its layout id. Names and ids don't always match
     * letter for letter: generalFacilitiesCard comes from layoutGeneralFacilites, educationCard
     * from layoutEduction and transportationCard from layoutTransportaion.
     */
    private CardView generalFacilitiesCard, airChargeCard, internetBillsCard, chargeCardsCard, channelsCard,
            administrationCard, chargeGigatCard, telephoneBillCard, donationsCard, donations2Card,
            requestProductsCard, financialCard, insurancesCard, educationCard, ticketsCard, onlinePaymentCard,
            oneCardCard, buyNewLineCard, mobileBillsCard, engineersSyndicateCard,
            clubsSubscriptionCard, subscriptionCard, transportationCard, gamesCard, alazharCard, installmentsCard;

    /**
     * findViewById returns null for an id missing from frg_services, and that only surfaces as a
     * NullPointerException in setClickListeners.
     */
    private void initViews(View view) {
        airChargeCard = view.findViewById(R.id.layoutAirCharge);
        chargeCardsCard = view.findViewById(R.id.layoutChargeCards);
        telephoneBillCard = view.findViewById(R.id.layoutTelephoneBill);
        internetBillsCard = view.findViewById(R.id.layoutInternetBills);
        channelsCard = view.findViewById(R.id.layoutChannels);
        generalFacilitiesCard = view.findViewById(R.id.layoutGeneralFacilites);
        administrationCard = view.findViewById(R.id.layoutAdminstration);
        chargeGigatCard = view.findViewById(R.id.layoutChargeGigat);
        donationsCard = view.findViewById(R.id.layoutDonations);
        donations2Card = view.findViewById(R.id.layoutDonations2);
        financialCard = view.findViewById(R.id.layoutFinancial);
        oneCardCard = view.findViewById(R.id.layoutOneCard);
        onlinePaymentCard = view.findViewById(R.id.layoutOnlinePayment);
        ticketsCard = view.findViewById(R.id.layoutTickets);
        educationCard = view.findViewById(R.id.layoutEduction);
        insurancesCard = view.findViewById(R.id.layoutInsurances);
        requestProductsCard = view.findViewById(R.id.layoutRequestProducts);
        buyNewLineCard = view.findViewById(R.id.layoutBuyNewLine);
        engineersSyndicateCard = view.findViewById(R.id.layoutEngineersSyndicate);
        clubsSubscriptionCard = view.findViewById(R.id.layoutClubsSubscription);
        mobileBillsCard = view.findViewById(R.id.layoutMobileBills);
        subscriptionCard = view.findViewById(R.id.layoutSubscription);
        transportationCard = view.findViewById(R.id.layoutTransportaion);
        gamesCard = view.findViewById(R.id.layoutGames);
        alazharCard = view.findViewById(R.id.layoutAlazhar);
        installmentsCard = view.findViewById(R.id.layoutInstallments);
    }

    /**
     * Every card receives a listener, and the order has no effect except for chargeGigatCard,
     * which is set twice. Some mappings don't follow the card name: telephoneBillCard opens
     * through LandPhoneBillClick, subscriptionCard through AddSubscriptionClick and
     * administrationCard through AdministrativeClick.
     */
    private void setClickListeners() {
        airChargeCard.setOnClickListener(new AirChargeCategoryListener(this));
        chargeCardsCard.setOnClickListener(new ChargeCardsClick(this));
        telephoneBillCard.setOnClickListener(new LandPhoneBillClick(this));
        internetBillsCard.setOnClickListener(new InternetBillsClick(this));
        mobileBillsCard.setOnClickListener(new MobileBillsClick(this));
        channelsCard.setOnClickListener(new ChannelsClick(this));
        generalFacilitiesCard.setOnClickListener(new GeneralFacilitiesClick(this));
        administrationCard.setOnClickListener(new AdministrativeClick(this));
        chargeGigatCard.setOnClickListener(new GigatEnquiryClick(this));

        // replaces the listener set just above
        chargeGigatCard.setOnClickListener(new AddGigatEnquiryListener(this));
        donationsCard.setOnClickListener(new DonationsListener(this));
        donations2Card.setOnClickListener(new Donation2Listener(this));
        financialCard.setOnClickListener(new FinancialTransactionsCategoryListener(this));
        oneCardCard.setOnClickListener(new OneCardInquiryListener(this));
        onlinePaymentCard.setOnClickListener(new CategoryOnlinePaymentListener(this));
        ticketsCard.setOnClickListener(new TicketsCategoryListener(this));
        educationCard.setOnClickListener(new CategoryEductionListener(this));
        insurancesCard.setOnClickListener(new CategoryInsurancesListener(this));
        requestProductsCard.setOnClickListener(new RequestProductsListener(this));
        buyNewLineCard.setOnClickListener(new BuyNewLineClick(this));

        // All of these listeners hold this fragment, so a tap after the fragment detaches cannot
        // start its activity.
        engineersSyndicateCard.setOnClickListener(new EngineersSyndicateClick(this));
        clubsSubscriptionCard.setOnClickListener(new ClubsSubscriptionClick(this));
        subscriptionCard.setOnClickListener(new AddSubscriptionClick(this));
        transportationCard.setOnClickListener(new TransportationClick(this));
        gamesCard.setOnClickListener(new GamesClick(this));
        alazharCard.setOnClickListener(new AlazharClick(this));
        installmentsCard.setOnClickListener(new InstallmentsClick(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself;
        // container is used only for layout parameters.
        View view = inflater.inflate(R.layout.frg_services, container, false);
        initViews(view);
        setClickListeners();
        return view;
    }
}
