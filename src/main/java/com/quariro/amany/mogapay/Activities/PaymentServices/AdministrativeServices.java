package com.quariro.amany.mogapay.Activities.PaymentServices;

import android.os.Bundle;

import b.k.a.B;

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
        B emptyFT = H().a();
        emptyFT.a(R.id.frame_adminstrative_service, mainFragment);
        emptyFT.a();
    }

    @Override
    public void onPassport() {
        B reportFT = H().a();
        reportFT.a(R.id.frame_adminstrative_service, requestFragment);
        reportFT.a();

    }
    @Override
    public void onNationalId() {

        B reportFT = H().a();
        reportFT.a(R.id.frame_adminstrative_service, reportFragment);
        reportFT.a();
    }

    @Override
    public void onCommercialRegister() {
        B reportFT = H().a();
        reportFT.a(R.id.frame_adminstrative_service, zoneFragment);
        reportFT.a();
    }
    @Override
    public void onExtractSuccess() {
        B cardFT = H().a();
        cardFT.a(R.id.frame_adminstrative_service, cardFragment);
        cardFT.a();

    }

    /**
     * Same target as the other completion callbacks; kept separate because each listener interface
     * names its own method.
     */
    @Override
    public void onConfirmed() {

        B emptyFT = H().a();
        emptyFT.a(R.id.frame_adminstrative_service, mainFragment);
        emptyFT.a();
    }

    /**
     * The onDone variants come from different fragments' listener interfaces. All of them return
     * to mainFragment.
     */
    @Override
    public void onDone() {
        // go to main page
        B mainFT = H().a();
        mainFT.a(R.id.frame_adminstrative_service, mainFragment);
        mainFT.a();
    }

    @Override
    public void onDone2Main() {
        // go to main page
        B mainFT = H().a();
        mainFT.a(R.id.frame_adminstrative_service, mainFragment);
        mainFT.a();

    }

    /**
     * The onFinished variants also return to mainFragment; only the interface they come from
     * differs.
     */
    @Override
    public void onFinished() {
        // back to main page
        B mainFT = H().a();
        mainFT.a(R.id.frame_adminstrative_service, mainFragment);
        mainFT.a();
    }

    @Override
    public void onFinished2() {
        // back to main page
        B mainFT = H().a();
        mainFT.a(R.id.frame_adminstrative_service, mainFragment);
        mainFT.a();

    }

    @Override
    public void onFinished3Main() {
        // back to main page
        B mainFT = H().a();
        mainFT.a(R.id.frame_adminstrative_service, mainFragment);
        mainFT.a();
    }

    @Override
    public void onConfirmed2() {

        B emptyFT = H().a();
        emptyFT.a(R.id.frame_adminstrative_service, mainFragment);
        emptyFT.a();
    }

    @Override
    public void onDone3() {
        // back to main
        B mainFT = H().a();
        mainFT.a(R.id.frame_adminstrative_service, mainFragment);
        mainFT.a();
    }

    @Override
    public void onDone5() {
        // go back to main
        B mainFT = H().a();
        mainFT.a(R.id.frame_adminstrative_service, mainFragment);
        mainFT.a();
    }

    @Override
    public void onDone4() {
        B emptyFT = H().a();
        emptyFT.a(R.id.frame_adminstrative_service, mainFragment);
        emptyFT.a();
    }

    /**
     * Alexandrian-ID selection shows the MechanicalDeathFragment instance.
     */
    @Override
    public void onAlexandrianId() {
        B doFT = H().a();
        doFT.a(R.id.frame_adminstrative_service, valueFragment);
        doFT.a();

    }

    @Override
    public void onFirstBirth() {
        B receiptFT = H().a();
        receiptFT.a(R.id.frame_adminstrative_service, receiptFragment);
        receiptFT.a();
    }

    @Override
    public void onExternalDoc() {
        B officeFT = H().a();
        officeFT.a(R.id.frame_adminstrative_service, officeFragment);
        officeFT.a();
    }

    @Override
    public void onMarriage() {
        B statusFT = H().a();
        statusFT.a(R.id.frame_adminstrative_service, statusFragment);
        statusFT.a();
    }

    @Override
    public void onMechanicalBirth() {
        B generalFT = H().a();
        generalFT.a(R.id.frame_adminstrative_service,listFragment);
        generalFT.a();
    }
    @Override
    public void onDivorce() {
        B paymentFT = H().a();
        paymentFT.a(R.id.frame_adminstrative_service,paymentFragment);
        paymentFT.a();
    }
    /**
     * The external-document receipt callback leads on to the MechanicalBirthFragment instance.
     */
    @Override
    public void onExternalDocReceipt() {
        B generalFT = H().a();
        generalFT.a(R.id.frame_adminstrative_service, generalFragment);
        generalFT.a();
    }

}
