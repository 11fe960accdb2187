package app.payment.ui2;

import android.view.View;

import com.quariro.amany.mogapay.R;

class Hospital500ClickListener implements View.OnClickListener {
    final DonationsFragment fragment;

    Hospital500ClickListener(DonationsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * "170" is the privilege code that hides hospital500Card. This card always passes hasChildren as
     * false.
     */
    @Override
    public void onClick(View v) {
        fragment.callback.onDonationSelected(
                "170",
                fragment.getResources().getString(R.string.hospital_500),
                false);
    }
}
