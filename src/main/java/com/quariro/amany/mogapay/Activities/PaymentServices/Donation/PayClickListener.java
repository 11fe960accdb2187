package com.quariro.amany.mogapay.Activities.PaymentServices.Donation;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.R;

class PayClickListener implements View.OnClickListener {

  private final Donation2Enquiry enquiryActivity;

  PayClickListener(Donation2Enquiry enquiryActivity) {
    this.enquiryActivity = enquiryActivity;
  }

  @Override
  public void onClick(View v) {
    boolean status = NetworkChecker.getInstance(enquiryActivity.getApplicationContext()).isNetworkAvailable();
    if (status) {
      // The button is made unclickable before the dialog closes and submitDonation() runs, so a
      // repeated tap on it starts no second payment.
      enquiryActivity.confirmButton.setClickable(false);
      enquiryActivity.dialogHelper.showProgress(false);
      enquiryActivity.confirmDialog.dismiss();
      enquiryActivity.submitDonation();
    } else {
      // Without a network nothing changes and the dialog stays open.
      Toast.makeText(enquiryActivity, enquiryActivity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
  }
}
