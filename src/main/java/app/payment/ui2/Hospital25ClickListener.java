package app.payment.ui2;

import android.view.View;

import com.quariro.amany.mogapay.R;

class Hospital25ClickListener implements View.OnClickListener {
    final DonationsFragment fragment;

    Hospital25ClickListener(DonationsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * "169" is the privilege code that hides hospital25Card. This card always passes hasChildren as
     * false.
     */
    @Override
    public void onClick(View v) {
        fragment.callback.onDonationSelected(
                "169",
                fragment.getResources().getString(R.string.hospital_25),
                false);
    }
}
