package app.payment.ui2;

import android.view.View;

import com.quariro.amany.mogapay.R;

class OncologyInstituteClickListener implements View.OnClickListener {
    final DonationsFragment fragment;

    OncologyInstituteClickListener(DonationsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * "171" is the privilege code that hides oncologyInstituteCard. This card always passes
     * hasChildren as false.
     */
    @Override
    public void onClick(View v) {
        fragment.callback.onDonationSelected(
                "171",
                fragment.getResources().getString(R.string.oncology_institute),
                false);
    }
}
