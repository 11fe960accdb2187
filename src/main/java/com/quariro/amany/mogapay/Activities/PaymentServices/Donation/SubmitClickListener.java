/*
 * Click listener for the enquiry form. With a network available and both amount and phone filled
 * in, it reads the selected donation type from serviceItems and stores its id, name and the phone
 * number on the activity. It then shows progress and calls sendEnquiry with the amount text. Each
 * failed check shows a short toast instead and sends nothing.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Donation;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

/**
 * Validates the input and submits the donation amount
 */

class SubmitClickListener implements View.OnClickListener {

  private final Donation2Enquiry enquiryActivity;

  SubmitClickListener(Donation2Enquiry enquiryActivity) {
    this.enquiryActivity = enquiryActivity;
  }

  @Override
  public void onClick(View v) {
    boolean status = NetworkChecker.getInstance(enquiryActivity.getApplicationContext()).isNetworkAvailable();
    if (status) {
      // Only emptiness is checked here; the amount reaches sendEnquiry as the raw field text.
      if (!enquiryActivity.donationValueInput.getText().toString().isEmpty() && !enquiryActivity.phoneInput.getText().toString().isEmpty()) {
        int position = enquiryActivity.donationTypeSpinner.getSelectedItemPosition();
        // serviceItems is null until the service list loads, and an empty spinner reports position
        // -1 (INVALID_POSITION). Both cases stop here, before get(position) would throw.
        if (enquiryActivity.serviceItems == null || position < 0) {
          Toast.makeText(enquiryActivity, enquiryActivity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
          return;
        }
        // The id is stored as text, so service id 7 becomes "7".
        enquiryActivity.serviceItemId = String.valueOf(enquiryActivity.serviceItems.get(position).getServiceId());
        enquiryActivity.serviceName = enquiryActivity.serviceItems.get(position).getName();
        enquiryActivity.phoneNumber = enquiryActivity.phoneInput.getText().toString();
        // Loading is set before sendEnquiry starts the request.
        enquiryActivity.dialogHelper.showProgress(Boolean.TRUE);
        enquiryActivity.sendEnquiry(enquiryActivity.donationValueInput.getText().toString());
      } else {
        Toast.makeText(enquiryActivity, enquiryActivity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(enquiryActivity, enquiryActivity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
  }
}
