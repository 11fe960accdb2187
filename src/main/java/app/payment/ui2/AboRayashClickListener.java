package app.payment.ui2;

import android.view.View;

import com.quariro.amany.mogapay.R;

class AboRayashClickListener implements View.OnClickListener {
    final DonationsFragment fragment;

    AboRayashClickListener(DonationsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * "173" is the privilege code that hides aboRayashCard. This card always passes hasChildren as
     * false.
     */
    @Override
    public void onClick(View v) {
        fragment.callback.onDonationSelected(
                "173",
                fragment.getResources().getString(R.string.abo_rayash),
                false);
    }
}
