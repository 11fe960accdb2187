/*
 * Runs a three-step subscription flow inside the one container frameAddSubscrip: a provider list,
 * then a speed or package list for the chosen provider, then a form for the chosen package. Each
 * step's fragment is built once and kept in a field, so every step swaps the container to one of
 * the same three instances. Forward steps pass the chosen ids as fragment arguments set just
 * before the swap. onBack returns to the package list and onDismiss returns to the provider list.
 * No transaction here is added to the back stack.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.adapter.ProvidersAdapter;
import app.adapter.SpeedAdapter;
import app.subscription.AddSubscriptionFragment;
import app.subscription.ProvidersFragment;
import app.subscription.SpeedFragment;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

public class AddSupscription extends BaseActivity implements
        ProvidersAdapter.ProviderListener,
        SpeedAdapter.SpeedSelectListener,
        SpeedFragment.SpeedCallback,
        AddSubscriptionFragment.BackListener {

    ProvidersFragment providersFragment;
    SpeedFragment speedFragment;
    AddSubscriptionFragment addSubscriptionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_supscription);

        setupFragments();
    }

    /**
     * The three step fragments are created once and reused on every pass, so arguments set on them
     * later replace those from an earlier selection.
     */
    private void setupFragments() {
        providersFragment = new ProvidersFragment();
        speedFragment = new SpeedFragment();
        addSubscriptionFragment = new AddSubscriptionFragment();

        // These registrations are how the speed and form fragments reach onPackageSelected, onBack
        // and onDismiss in this activity.
        speedFragment.setListener(this);
        addSubscriptionFragment.setBackListener(this);

        FragmentTransaction providersFT = getSupportFragmentManager().beginTransaction();
        providersFT.replace(R.id.frameAddSubscrip, providersFragment); // show providers tab
        providersFT.commit();
    }

    @Override
    public void onProviderSelected(String id) {
        Bundle arg = new Bundle();
        FragmentTransaction subFT = getSupportFragmentManager().beginTransaction();
        // The key "id_sub" carries the provider id to the speed fragment; picking another provider
        // overwrites the previous bundle on this reused instance.
        arg.putString("id_sub",id);
        speedFragment.setArguments(arg);

        subFT.replace(R.id.frameAddSubscrip, speedFragment);
        subFT.commit();
    }

    @Override
    public void onPackageSelected(String providerId, String packageId, String price) {
        Bundle arg = new Bundle();
        FragmentTransaction packageFT = getSupportFragmentManager().beginTransaction();
        // Key strings are spelled exactly as here, including "ServiecProviderId", and any reader
        // of this bundle has to use the same spelling.
        arg.putString("ServiecProviderId",providerId);
        arg.putString("ServicePackageId",packageId);
        arg.putString("price",price);
        addSubscriptionFragment.setArguments(arg);


        packageFT.replace(R.id.frameAddSubscrip, addSubscriptionFragment);
        packageFT.commit();
    }

    @Override
    public void onBack() {
        // return to subscription fragment
        FragmentTransaction backFT = getSupportFragmentManager().beginTransaction();

        // Shows the same speedFragment instance again, which still holds the provider bundle set
        // in onProviderSelected.
        backFT.replace(R.id.frameAddSubscrip, speedFragment);
        backFT.commit();

    }

    @Override
    public void onDismiss() {
        // go back to providers list

        FragmentTransaction backFT = getSupportFragmentManager().beginTransaction();

        backFT.replace(R.id.frameAddSubscrip, providersFragment);
        backFT.commit();
    }

}
