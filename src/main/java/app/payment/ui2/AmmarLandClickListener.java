package app.payment.ui2;

import android.view.View;

import com.quariro.amany.mogapay.R;

class AmmarLandClickListener implements View.OnClickListener {
    final DonationsFragment fragment;

    AmmarLandClickListener(DonationsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * "172" is the privilege code that hides ammarLandCard. This card always passes hasChildren as
     * false.
     */
    @Override
    public void onClick(View v) {
        fragment.callback.onDonationSelected(
                "172",
                fragment.getResources().getString(R.string.ammar_land),
                false);
    }
}
