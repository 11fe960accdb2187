/*
 * Pay button handler for the mechanical-death form. After a network check it copies the five
 * inputs into the fragment's string fields and rejects the submit if any of them is empty. It then
 * locks the done button, creates and shows a new progress dialog, and calls submitCertificate.
 * ActivityPrintHandler later dismisses the progressDialog field stored here.
 */
package app.payment.ui;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import com.quariro.amany.mogapay.R;

class PayButtonListener implements View.OnClickListener {
    final MechanicalDeathFragment fragment;

    PayButtonListener(MechanicalDeathFragment devicePaymentFragment) {
        this.fragment = devicePaymentFragment;
    }

    @Override
    public void onClick(View v) {
        NetworkChecker urlChecker = NetworkChecker.getInstance(this.fragment.getActivity().getApplicationContext());
        if (!urlChecker.isNetworkAvailable()) {
            Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        // The fields are stored on the fragment before validation, so a rejected submit still
        // leaves them updated.
        this.fragment.deceasedName = this.fragment.deceasedNameInput.getText().toString();
        this.fragment.nationalId = this.fragment.nationalIdInput.getText().toString();
        this.fragment.clientNumber = this.fragment.clientNumberInput.getText().toString();
        this.fragment.deathDate = this.fragment.dateOfDeathInput.getText().toString();
        this.fragment.motherName = this.fragment.motherNameInput.getText().toString();
        if (this.fragment.deceasedName.isEmpty() || this.fragment.motherName.isEmpty()
                || this.fragment.deathDate.isEmpty() || this.fragment.nationalId.isEmpty()
                || this.fragment.clientNumber.isEmpty()) {
            Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.fill_all_f), Toast.LENGTH_LONG).show();
            return;
        }
        // Clickability is turned off only after validation passes, so a rejected submit leaves the
        // button usable.
        this.fragment.doneButton.setClickable(false);
        this.fragment.progressDialog = new DialogHelper(this.fragment.getActivity());
        this.fragment.progressDialog.showProgress(false);
        this.fragment.submitCertificate();
    }
}
