/*
 * Handles the submit click on the payment form by copying five text inputs into fields on the
 * fragment. If any input is empty, a toast asks for all fields. Otherwise it locks the done
 * button, shows a new loading dialog and calls submitRequest.
 */
package app.payment.ui;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;

class PaymentFormSubmitClickListener implements View.OnClickListener {
    final MechanicalBirthFragment fragment;

    PaymentFormSubmitClickListener(MechanicalBirthFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        // The fields are overwritten on every click, so submitRequest reads the values as they
        // were at this tap.
        this.fragment.customerName = this.fragment.nameInput.getText().toString();
        this.fragment.clientNumber = this.fragment.clientNumberInput.getText().toString();
        this.fragment.birthDate = this.fragment.birthDateInput.getText().toString();
        this.fragment.motherName = this.fragment.motherNameInput.getText().toString();
        this.fragment.nationalId = this.fragment.nationalIdInput.getText().toString();

        // Only strings of length zero are rejected, so an input holding just spaces passes.
        if (this.fragment.customerName.isEmpty() ||
                this.fragment.nationalId.isEmpty() ||
                this.fragment.birthDate.isEmpty() ||
                this.fragment.motherName.isEmpty() ||
                this.fragment.clientNumber.isEmpty()) {
            Toast.makeText(
                    this.fragment.getActivity(),
                    this.fragment.getResources().getString(R.string.fill_all_f),
                    Toast.LENGTH_LONG)
                    .show();
        } else {
            // Made unclickable before submitting so that repeated taps cannot send the request
            // twice.
            this.fragment.doneButton.setClickable(false);
            // A new DialogHelper is created on each valid submit and stored on the fragment,
            // replacing the earlier reference.
            this.fragment.loadingDialog = new DialogHelper(this.fragment.getActivity());
            this.fragment.loadingDialog.showProgress(true);
            this.fragment.submitRequest();
        }
    }
}
