/*
 * Validates the extract form and submits it. With a network it copies all seven text fields into
 * the owner's strings. Only if none is empty does it lock doneButton, create a fresh DialogHelper
 * as loadingIndicator and call submitReport. A blank field gives the fill-all toast; no network
 * gives the connection toast without reading any field.
 */
package app.payment.ui;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class ExtractSuccessSubmitClickListener implements View.OnClickListener {
    final ExtractSuccessFragment owner;

    ExtractSuccessSubmitClickListener(ExtractSuccessFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        boolean connected = NetworkChecker.getInstance(this.owner.getActivity().getApplicationContext()).isNetworkAvailable();
        if (connected) {
            // The fields are copied before validation, so the owner's strings hold the last
            // attempt even when it is rejected.
            this.owner.qualification = this.owner.qualificationField.getText().toString();
            this.owner.schoolName = this.owner.schoolField.getText().toString();
            this.owner.sittingNumber = this.owner.sittingField.getText().toString();
            this.owner.customerName = this.owner.nameField.getText().toString();
            this.owner.requestedStatement = this.owner.reportField.getText().toString();
            this.owner.organization = this.owner.orgField.getText().toString();
            this.owner.address = this.owner.addressField.getText().toString();
            // isEmpty rejects only zero-length text, so a field holding only spaces passes.
            if (!this.owner.qualification.isEmpty() && !this.owner.schoolName.isEmpty() && !this.owner.sittingNumber.isEmpty() && !this.owner.customerName.isEmpty() && !this.owner.requestedStatement.isEmpty() && !this.owner.organization.isEmpty() && !this.owner.address.isEmpty()) {
                this.owner.doneButton.setClickable(false);
                // Each valid submit replaces loadingIndicator; ExtractSuccessPaymentCallback later
                // dismisses whichever instance the field holds at reply time.
                this.owner.loadingIndicator = new DialogHelper(this.owner.getActivity());
                this.owner.loadingIndicator.showProgress(false);
                this.owner.submitReport();
            } else {
                Toast.makeText(this.owner.getActivity(), this.owner.getResources().getString(R.string.fill_all_f), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this.owner.getActivity(), this.owner.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }

    }
}
