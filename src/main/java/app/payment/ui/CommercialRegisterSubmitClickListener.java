/*
 * Validates the commercial-register form and starts the extract data request. When the network is
 * available it copies all seven text fields into the fragment's string fields. Only if none is
 * empty does it lock doneButton, create a fresh DialogHelper loader and call fetchExtractData. A
 * blank field gives the fill-all toast; no network gives the connection toast without reading any
 * field.
 */
package app.payment.ui;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class CommercialRegisterSubmitClickListener implements View.OnClickListener {

    final CommercialRegisterFragment outer;

    CommercialRegisterSubmitClickListener(CommercialRegisterFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        CommercialRegisterFragment fragment = outer;
        if (NetworkChecker.getInstance(outer.getActivity().getApplicationContext()).isNetworkAvailable()) {
            // The fields are copied before validation, so the fragment's strings hold the last
            // submit attempt even when that attempt is rejected.
            fragment.commercialRegNumber = fragment.commRegNoField.getText().toString();
            fragment.registryOffice = fragment.officeRegistryField.getText().toString();
            fragment.address = fragment.addressField.getText().toString();
            fragment.customerName = fragment.nameField.getText().toString();
            fragment.nationalId = fragment.nationalIdField.getText().toString();
            fragment.businessActivity = fragment.activityField.getText().toString();
            fragment.governorate = fragment.govField.getText().toString();
            // isEmpty rejects only zero-length text; a field holding only spaces passes.
            if (!fragment.commercialRegNumber.isEmpty() && !fragment.registryOffice.isEmpty() && !fragment.address.isEmpty()
                    && !fragment.customerName.isEmpty() && !fragment.nationalId.isEmpty() && !fragment.businessActivity.isEmpty()
                    && !fragment.governorate.isEmpty()) {
                fragment.doneButton.setClickable(false);
                // Each valid submit replaces the loader; the response callback later dismisses
                // whatever instance the fragment's loader field holds.
                fragment.loader = new DialogHelper(fragment.getActivity());
                fragment.loader.showProgress(true);
                fragment.fetchExtractData();
            } else {
                Toast.makeText(outer.getActivity(), outer.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(outer.getActivity(), outer.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
