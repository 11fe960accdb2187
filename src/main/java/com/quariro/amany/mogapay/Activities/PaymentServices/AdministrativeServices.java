package com.quariro.amany.mogapay.Activities.PaymentServices;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.payment.ui.AdminServicesFragment;
import app.payment.ui.BluetoothPrintFragment;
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

/**
 * Hosts every administrative-service screen in the single container frame_adminstrative_service.
 * Each callback swaps which fragment fills it. Each fragment's completion interface declares its
 * own method name, so several methods below do the same thing: put mainFragment back.
 */
public class AdministrativeServices extends BaseActivity
        implements AdminServicesFragment.AdminServicesListener,
        PassportFragment.OnDoneListener,
        ExtractSuccessFragment.ExtractListener,
        BluetoothPrintFragment.PrintCallback,
        CommercialRegisterFragment.OnExtractDoneListener,
        FirstBirthFragment.Listener,
        MechanicalDeathFragment.FinishListener,
        IdAlexFragment.PrintListener,
        MarriageFragment.ReceiptListener,
        MechanicalBirthFragment.Listener,
        DivorceFragment.OnDoneListener,
        ExternalDocFragment.Listener {

    /**
     * Field names do not follow the fragment types. Go by the declared type when changing a
     * mapping.
     */
    AdminServicesFragment mainFragment;
    PassportFragment reportFragment;
    ExtractSuccessFragment cardFragment;
    BluetoothPrintFragment requestFragment;
    CommercialRegisterFragment zoneFragment;

    FirstBirthFragment receiptFragment;
    ExternalDocFragment officeFragment;

    MechanicalDeathFragment valueFragment ;
    IdAlexFragment listFragment ;

    MechanicalBirthFragment generalFragment;
    MarriageFragment statusFragment;
    DivorceFragment paymentFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_administrative_services);

        // Every fragment is built once here and reused for the life of the activity. Switching
        // screens never creates a new instance.
        reportFragment = new PassportFragment();
        cardFragment = new ExtractSuccessFragment();
        requestFragment = new BluetoothPrintFragment();
        mainFragment = new AdminServicesFragment();
        zoneFragment = new CommercialRegisterFragment();

        receiptFragment = new FirstBirthFragment();
        valueFragment = new MechanicalDeathFragment();
        listFragment = new IdAlexFragment();
        statusFragment = new MarriageFragment();
        generalFragment = new MechanicalBirthFragment();
        paymentFragment = new DivorceFragment();
        officeFragment = new ExternalDocFragment();

        // All listeners are wired before mainFragment is first shown. A fragment reached later
        // would otherwise call back with no listener set.
        cardFragment.setListener(this);
        reportFragment.setListener(this);
        mainFragment.setListener(this);
        requestFragment.setCallback(this);
        zoneFragment.setListener(this);

        receiptFragment.setListener(this);
        valueFragment.setFinishListener(this);
        listFragment.setListener(this);
        statusFragment.setListener(this);
        generalFragment.setListener(this);
        paymentFragment.setOnDoneListener(this);
        officeFragment.setListener(this);

        // The initial screen. The done and confirmed callbacks below return here.
        FragmentTransaction emptyFT = getSupportFragmentManager().beginTransaction();
        emptyFT.replace(R.id.frame_adminstrative_service, mainFragment);
        emptyFT.commit();
    }

    @Override
    public void onPassport() {
        FragmentTransaction reportFT = getSupportFragmentManager().beginTransaction();
        reportFT.replace(R.id.frame_adminstrative_service, reportFragment);
        reportFT.commit();

    }
    @Override
    public void onNationalId() {

        FragmentTransaction reportFT = getSupportFragmentManager().beginTransaction();
        reportFT.replace(R.id.frame_adminstrative_service, requestFragment);
        reportFT.commit();
    }

    @Override
    public void onCommercialRegister() {
        FragmentTransaction reportFT = getSupportFragmentManager().beginTransaction();
        reportFT.replace(R.id.frame_adminstrative_service, zoneFragment);
        reportFT.commit();
    }
    @Override
    public void onExtractSuccess() {
        FragmentTransaction cardFT = getSupportFragmentManager().beginTransaction();
        cardFT.replace(R.id.frame_adminstrative_service, cardFragment);
        cardFT.commit();

    }

    /**
     * Same target as the other completion callbacks; kept separate because each listener interface
     * names its own method.
     */
    @Override
    public void onConfirmed() {

        FragmentTransaction emptyFT = getSupportFragmentManager().beginTransaction();
        emptyFT.replace(R.id.frame_adminstrative_service, mainFragment);
        emptyFT.commit();
    }

    /**
     * The onDone variants come from different fragments' listener interfaces. All of them return
     * to mainFragment.
     */
    @Override
    public void onDone() {
        // go to main page
        FragmentTransaction mainFT = getSupportFragmentManager().beginTransaction();
        mainFT.replace(R.id.frame_adminstrative_service, mainFragment);
        mainFT.commit();
    }

    @Override
    public void onDone2() {
        // go to main page
        FragmentTransaction mainFT = getSupportFragmentManager().beginTransaction();
        mainFT.replace(R.id.frame_adminstrative_service, mainFragment);
        mainFT.commit();

    }

    /**
     * The onFinished variants also return to mainFragment; only the interface they come from
     * differs.
     */
    @Override
    public void onFinished() {
        // back to main page
        FragmentTransaction mainFT = getSupportFragmentManager().beginTransaction();
        mainFT.replace(R.id.frame_adminstrative_service, mainFragment);
        mainFT.commit();
    }

    @Override
    public void onFinished2() {
        // back to main page
        FragmentTransaction mainFT = getSupportFragmentManager().beginTransaction();
        mainFT.replace(R.id.frame_adminstrative_service, mainFragment);
        mainFT.commit();

    }

    @Override
    public void onFinished3() {
        // back to main page
        FragmentTransaction mainFT = getSupportFragmentManager().beginTransaction();
        mainFT.replace(R.id.frame_adminstrative_service, mainFragment);
        mainFT.commit();
    }

    @Override
    public void onConfirmed2() {

        FragmentTransaction emptyFT = getSupportFragmentManager().beginTransaction();
        emptyFT.replace(R.id.frame_adminstrative_service, mainFragment);
        emptyFT.commit();
    }

    @Override
    public void onDone3() {
        // back to main
        FragmentTransaction mainFT = getSupportFragmentManager().beginTransaction();
        mainFT.replace(R.id.frame_adminstrative_service, mainFragment);
        mainFT.commit();
    }

    @Override
    public void onDone5() {
        // go back to main
        FragmentTransaction mainFT = getSupportFragmentManager().beginTransaction();
        mainFT.replace(R.id.frame_adminstrative_service, mainFragment);
        mainFT.commit();
    }

    @Override
    public void onDone4() {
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
        doFT.replace(R.id.frame_adminstrative_service, listFragment);
        doFT.commit();

    }

    @Override
    public void onFirstBirth() {
        FragmentTransaction receiptFT = getSupportFragmentManager().beginTransaction();
        receiptFT.replace(R.id.frame_adminstrative_service, receiptFragment);
        receiptFT.commit();
    }

    @Override
    public void onExternalDoc() {
        FragmentTransaction officeFT = getSupportFragmentManager().beginTransaction();
        officeFT.replace(R.id.frame_adminstrative_service, officeFragment);
        officeFT.commit();
    }

    @Override
    public void onMarriage() {
        FragmentTransaction statusFT = getSupportFragmentManager().beginTransaction();
        statusFT.replace(R.id.frame_adminstrative_service, statusFragment);
        statusFT.commit();
    }

    @Override
    public void onMechanicalBirth() {
        FragmentTransaction generalFT = getSupportFragmentManager().beginTransaction();
        generalFT.replace(R.id.frame_adminstrative_service,generalFragment);
        generalFT.commit();
    }
    @Override
    public void onDivorce() {
        FragmentTransaction paymentFT = getSupportFragmentManager().beginTransaction();
        paymentFT.replace(R.id.frame_adminstrative_service,paymentFragment);
        paymentFT.commit();
    }
    /**
     * The mechanical-death card shows the MechanicalDeathFragment instance.
     */
    @Override
    public void onMechanicalDeath() {
        FragmentTransaction generalFT = getSupportFragmentManager().beginTransaction();
        generalFT.replace(R.id.frame_adminstrative_service, valueFragment);
        generalFT.commit();
    }

    @Override
    public void onConnectClicked() {
        // back to main page
        FragmentTransaction mainFT = getSupportFragmentManager().beginTransaction();
        mainFT.replace(R.id.frame_adminstrative_service, mainFragment);
        mainFT.commit();
    }

}
