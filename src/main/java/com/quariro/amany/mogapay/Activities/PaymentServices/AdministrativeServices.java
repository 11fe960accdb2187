/*
 * Hosts a menu of administrative document services and one screen per service, all shown in the
 * container frame_adminstrative_service. Every fragment is created once in onCreate and kept in a
 * field, and this activity registers itself as the listener of each. The menu's selection
 * callbacks (onPassport, onMarriage and the rest) replace the container with the matching service
 * fragment, and each service's done callback replaces it with the menu again. onExtractSuccess
 * shows the extract-success screen, whose own done callback also returns to the menu. No
 * transaction is added to the back stack.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.payment.ui.AdminServicesFragment;
import app.payment.ui.NationalIdFragment;
import app.payment.ui.CommercialRegisterFragment;
import app.payment.ui.DivorceFragment;
import app.payment.ui.ExternalDocFragment;
import app.payment.ui.ExtractSuccessFragment;
import app.payment.ui.FirstBirthFragment;
import app.payment.ui.IdAlexFragment;
import app.payment.ui.MarriageFragment;
import app.payment.ui.MechanicalBirthFragment;
import app.payment.ui.MechanicalDeathFragment;
import app.payment.ui.PassportFragment;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

public class AdministrativeServices extends BaseActivity
        implements AdminServicesFragment.AdminServicesListener,
        PassportFragment.OnDoneListener,
        ExtractSuccessFragment.ExtractListener,
        NationalIdFragment.PrintCallback,
        CommercialRegisterFragment.OnExtractDoneListener,
        FirstBirthFragment.Listener,
        MechanicalDeathFragment.FinishListener,
        IdAlexFragment.PrintListener,
        MarriageFragment.ReceiptListener,
        MechanicalBirthFragment.Listener,
        DivorceFragment.OnDoneListener,
        ExternalDocFragment.Listener {

    /**
     * One instance per screen, reused each time that screen is shown, so any state a fragment
     * keeps in its own fields carries over between visits.
     */
    AdminServicesFragment mainFragment;
    PassportFragment passportFragment;
    ExtractSuccessFragment extractSuccessFragment;
    NationalIdFragment nationalIdFragment;
    CommercialRegisterFragment commercialRegisterFragment;

    FirstBirthFragment firstBirthFragment;
    ExternalDocFragment externalDocFragment;

    MechanicalDeathFragment mechanicalDeathFragment ;
    IdAlexFragment idAlexFragment ;

    MechanicalBirthFragment mechanicalBirthFragment;
    MarriageFragment marriageFragment;
    DivorceFragment divorceFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_administrative_services);

        // All fragments exist before any listener is set and before the first transaction, so
        // every callback below has a live target.
        passportFragment = new PassportFragment();
        extractSuccessFragment = new ExtractSuccessFragment();
        nationalIdFragment = new NationalIdFragment();
        mainFragment = new AdminServicesFragment();
        commercialRegisterFragment = new CommercialRegisterFragment();

        firstBirthFragment = new FirstBirthFragment();
        mechanicalDeathFragment = new MechanicalDeathFragment();
        idAlexFragment = new IdAlexFragment();
        marriageFragment = new MarriageFragment();
        mechanicalBirthFragment = new MechanicalBirthFragment();
        divorceFragment = new DivorceFragment();
        externalDocFragment = new ExternalDocFragment();

        // Setter names differ per fragment (setListener, setCallback, setFinishListener,
        // setOnDoneListener), each matching the interface this activity implements for it; these
        // calls are how the fragments reach the on…Done methods below.
        extractSuccessFragment.setListener(this);
        passportFragment.setListener(this);
        mainFragment.setListener(this);
        nationalIdFragment.setCallback(this);
        commercialRegisterFragment.setListener(this);

        firstBirthFragment.setListener(this);
        mechanicalDeathFragment.setFinishListener(this);
        idAlexFragment.setListener(this);
        marriageFragment.setListener(this);
        mechanicalBirthFragment.setListener(this);
        divorceFragment.setOnDoneListener(this);
        externalDocFragment.setListener(this);

        // The menu fragment is the first screen; replace puts it into the empty container.
        FragmentTransaction emptyFT = getSupportFragmentManager().beginTransaction();
        emptyFT.replace(R.id.frame_adminstrative_service, mainFragment);
        emptyFT.commit();
    }

    /**
     * Selection callbacks from the menu each commit one replace of the container with their
     * service fragment; the transaction variable names vary but do not change behaviour.
     */
    @Override
    public void onPassport() {
        FragmentTransaction reportFT = getSupportFragmentManager().beginTransaction();
        reportFT.replace(R.id.frame_adminstrative_service, passportFragment);
        reportFT.commit();

    }
    /**
     * Shows the reused national-id fragment, whose completion arrives in onNationalIdDone.
     */
    @Override
    public void onNationalId() {

        FragmentTransaction reportFT = getSupportFragmentManager().beginTransaction();
        reportFT.replace(R.id.frame_adminstrative_service, nationalIdFragment);
        reportFT.commit();
    }

    /**
     * Shows the reused commercial-register fragment, whose completion arrives in
     * onCommercialRegisterDone.
     */
    @Override
    public void onCommercialRegister() {
        FragmentTransaction reportFT = getSupportFragmentManager().beginTransaction();
        reportFT.replace(R.id.frame_adminstrative_service, commercialRegisterFragment);
        reportFT.commit();
    }
    /**
     * Shows the extract-success screen instead of the menu; its completion arrives in
     * onExtractSuccessDone.
     */
    @Override
    public void onExtractSuccess() {
        FragmentTransaction cardFT = getSupportFragmentManager().beginTransaction();
        cardFT.replace(R.id.frame_adminstrative_service, extractSuccessFragment);
        cardFT.commit();

    }

    /**
     * Completion of the external document screen: the container is replaced with the existing
     * mainFragment, not a new menu.
     */
    @Override
    public void onExternalDocDone() {

        FragmentTransaction emptyFT = getSupportFragmentManager().beginTransaction();
        emptyFT.replace(R.id.frame_adminstrative_service, mainFragment);
        emptyFT.commit();
    }

    /**
     * Each done callback from here on repeats this same single replace back to mainFragment.
     */
    @Override
    public void onDivorceDone() {
        // go to main page
        FragmentTransaction mainFT = getSupportFragmentManager().beginTransaction();
        mainFT.replace(R.id.frame_adminstrative_service, mainFragment);
        mainFT.commit();
    }

    @Override
    public void onMechanicalBirthDone() {
        // go to main page
        FragmentTransaction mainFT = getSupportFragmentManager().beginTransaction();
        mainFT.replace(R.id.frame_adminstrative_service, mainFragment);
        mainFT.commit();

    }

    @Override
    public void onMarriageDone() {
        // back to main page
        FragmentTransaction mainFT = getSupportFragmentManager().beginTransaction();
        mainFT.replace(R.id.frame_adminstrative_service, mainFragment);
        mainFT.commit();
    }

    @Override
    public void onMechanicalDeathDone() {
        // back to main page
        FragmentTransaction mainFT = getSupportFragmentManager().beginTransaction();
        mainFT.replace(R.id.frame_adminstrative_service, mainFragment);
        mainFT.commit();

    }

    @Override
    public void onNationalIdDone() {
        // back to main page
        FragmentTransaction mainFT = getSupportFragmentManager().beginTransaction();
        mainFT.replace(R.id.frame_adminstrative_service, mainFragment);
        mainFT.commit();
    }

    /**
     * Completion of the extract-success screen returns to the menu like the service screens do.
     */
    @Override
    public void onExtractSuccessDone() {

        FragmentTransaction emptyFT = getSupportFragmentManager().beginTransaction();
        emptyFT.replace(R.id.frame_adminstrative_service, mainFragment);
        emptyFT.commit();
    }

    @Override
    public void onFirstBirthDone() {
        // back to main
        FragmentTransaction mainFT = getSupportFragmentManager().beginTransaction();
        mainFT.replace(R.id.frame_adminstrative_service, mainFragment);
        mainFT.commit();
    }

    @Override
    public void onPassportDone() {
        // go back to main
        FragmentTransaction mainFT = getSupportFragmentManager().beginTransaction();
        mainFT.replace(R.id.frame_adminstrative_service, mainFragment);
        mainFT.commit();
    }

    /**
     * Completion of the commercial register screen; shows the same mainFragment instance created
     * in onCreate.
     */
    @Override
    public void onCommercialRegisterDone() {
        FragmentTransaction emptyFT = getSupportFragmentManager().beginTransaction();
        emptyFT.replace(R.id.frame_adminstrative_service, mainFragment);
        emptyFT.commit();
    }

    /**
     * Alexandrian-ID selection shows the IdAlexFragment instance.
     */
    @Override
    public void onAlexandrianId() {
        FragmentTransaction doFT = getSupportFragmentManager().beginTransaction();
        doFT.replace(R.id.frame_adminstrative_service, idAlexFragment);
        doFT.commit();

    }

    /**
     * Shows the reused first-birth fragment, whose completion arrives in onFirstBirthDone.
     */
    @Override
    public void onFirstBirth() {
        FragmentTransaction receiptFT = getSupportFragmentManager().beginTransaction();
        receiptFT.replace(R.id.frame_adminstrative_service, firstBirthFragment);
        receiptFT.commit();
    }

    /**
     * Shows the reused external document fragment, whose completion arrives in onExternalDocDone.
     */
    @Override
    public void onExternalDoc() {
        FragmentTransaction officeFT = getSupportFragmentManager().beginTransaction();
        officeFT.replace(R.id.frame_adminstrative_service, externalDocFragment);
        officeFT.commit();
    }

    /**
     * Shows the reused marriage fragment, whose completion arrives in onMarriageDone.
     */
    @Override
    public void onMarriage() {
        FragmentTransaction statusFT = getSupportFragmentManager().beginTransaction();
        statusFT.replace(R.id.frame_adminstrative_service, marriageFragment);
        statusFT.commit();
    }

    /**
     * Shows the reused mechanical-birth fragment, whose completion arrives in
     * onMechanicalBirthDone.
     */
    @Override
    public void onMechanicalBirth() {
        FragmentTransaction generalFT = getSupportFragmentManager().beginTransaction();
        generalFT.replace(R.id.frame_adminstrative_service,mechanicalBirthFragment);
        generalFT.commit();
    }
    /**
     * Shows the reused divorce fragment, whose completion arrives in onDivorceDone.
     */
    @Override
    public void onDivorce() {
        FragmentTransaction paymentFT = getSupportFragmentManager().beginTransaction();
        paymentFT.replace(R.id.frame_adminstrative_service,divorceFragment);
        paymentFT.commit();
    }
    /**
     * The mechanical-death card shows the MechanicalDeathFragment instance.
     */
    @Override
    public void onMechanicalDeath() {
        FragmentTransaction generalFT = getSupportFragmentManager().beginTransaction();
        generalFT.replace(R.id.frame_adminstrative_service, mechanicalDeathFragment);
        generalFT.commit();
    }

    /**
     * Completion of the Alexandrian-ID screen opened by onAlexandrianId.
     */
    @Override
    public void onIdAlexDone() {
        // back to main page
        FragmentTransaction mainFT = getSupportFragmentManager().beginTransaction();
        mainFT.replace(R.id.frame_adminstrative_service, mainFragment);
        mainFT.commit();
    }

}
