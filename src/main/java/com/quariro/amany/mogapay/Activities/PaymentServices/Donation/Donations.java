/*
 * Hosts the donation screens in one container and swaps fragments as the user moves between them.
 * onCreate builds all five fragments once, registers this activity as each one's listener, and
 * shows DonationsFragment first. Every later swap reuses those same instances. Each selection
 * callback replaces the container with the matching fragment, and each done callback puts
 * mainFragment back. No transaction is added to the back stack, so Back never undoes a swap.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Donation;

import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;

import app.payment.ui2.BeitZakahFragment;
import app.payment.ui2.DonationEgyptFragment;
import app.payment.ui2.DonationFragment;
import app.payment.ui2.DonationsFragment;
import app.payment.ui2.FoodBankFragment;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

public class Donations extends BaseActivity implements  DonationsFragment.DonationListener,
        FoodBankFragment.Callback2, DonationEgyptFragment.DonationCallback, BeitZakahFragment.ResultCallback, DonationFragment.Listener {


        /**
         * Created once in onCreate and kept for the activity's life, so a fragment shown again is
         * the same object.
         */
        DonationsFragment mainFragment;
        FoodBankFragment secondaryFragment;
        DonationEgyptFragment thirdFragment;
        BeitZakahFragment beitZakahFragment;
        DonationFragment childFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donations);
       mainFragment = new DonationsFragment();
       secondaryFragment = new FoodBankFragment();
       thirdFragment = new DonationEgyptFragment();
       childFragment = new DonationFragment();
        // Every fragment gets this activity as its listener before the first one is shown.
        mainFragment.setCallback(this);
        thirdFragment.setCallback(this);
        secondaryFragment.setListener(this);
        beitZakahFragment = new BeitZakahFragment();
        beitZakahFragment.setListener(this);
        childFragment.setListener(this);

        FragmentTransaction fragTran = getSupportFragmentManager().beginTransaction();
        // replace removes whatever the frame holds before adding the new fragment, and every
        // callback below follows the same pattern.
        fragTran.replace(R.id.frame_donations, mainFragment);
        fragTran.commit();
    }

    @Override
    public void onLiveEgyptSelected() {
        FragmentTransaction fragTran = getSupportFragmentManager().beginTransaction();
        fragTran.replace(R.id.frame_donations, thirdFragment);
        fragTran.commit();
    }

    @Override
    public void onDonationDone() {
        // Each fragment's done method comes from its own implemented interface, and all of them
        // lead back to mainFragment.
        FragmentTransaction fragTran = getSupportFragmentManager().beginTransaction();
        fragTran.replace(R.id.frame_donations, mainFragment);
        fragTran.commit();
    }

    @Override
    public void onDonationEgyptDone() {
        FragmentTransaction fragTran = getSupportFragmentManager().beginTransaction();
        fragTran.replace(R.id.frame_donations, mainFragment);
        fragTran.commit();
    }

    @Override
    public void onFoodBankSelected() {

        FragmentTransaction fragTran = getSupportFragmentManager().beginTransaction();
        fragTran.replace(R.id.frame_donations, secondaryFragment);
        fragTran.commit();
    }

    @Override
    public void onFoodBankDone() {
        FragmentTransaction fragTran = getSupportFragmentManager().beginTransaction();
        fragTran.replace(R.id.frame_donations, mainFragment);
        fragTran.commit();
    }

    @Override
    public void onBeitZakahDone() {
        FragmentTransaction fragTran = getSupportFragmentManager().beginTransaction();
        fragTran.replace(R.id.frame_donations, mainFragment);
        fragTran.commit();
    }

    @Override
    public void onDonationSelected(String drpServiceID, String drpServiceName, Boolean hasChildren) {
        // The keys ServiceID, ServiceName and hasChildren are how childFragment receives the
        // chosen service. A new bundle is set on each selection, so only the latest choice is
        // passed.
        Bundle bundle = new Bundle();
        bundle.putString("ServiceID", drpServiceID);
        bundle.putString("ServiceName", drpServiceName);
        bundle.putBoolean("hasChildren", hasChildren);
        childFragment.setArguments(bundle);
        FragmentTransaction fragTran = getSupportFragmentManager().beginTransaction();
        fragTran.replace(R.id.frame_donations, childFragment);
        fragTran.commit();
    }

    @Override
    public void onServiceSelected(String drpServiceID, String drpServiceName, Boolean hasChildren) {
        // Delegates so both selection callbacks open childFragment with the same arguments.
        onDonationSelected(drpServiceID, drpServiceName, hasChildren);
    }

    @Override
    public void onBeitZakahSelected() {

        FragmentTransaction fragTran = getSupportFragmentManager().beginTransaction();
        fragTran.replace(R.id.frame_donations, beitZakahFragment);
        fragTran.commit();
    }


}
