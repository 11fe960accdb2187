/*
 * Validates the FinancialTransactionOther form and starts an enquiry. With no network it only
 * shows a toast. An empty number field blocks every service. Services 475 and 517 also need
 * national id and installments, and service 530 needs a withdraw value. When the checks pass, the
 * enquiry button stops taking clicks, a progress dialog appears, the number is copied to
 * phoneNumber and sendInquiry runs.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

class OtherPayClickListener implements View.OnClickListener {
  final FinancialTransactionOther activity;

  OtherPayClickListener(FinancialTransactionOther activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    //check internet connection
    if (NetworkChecker.getInstance(activity.getApplicationContext()).isNetworkAvailable()) {
      if (activity.numberEdit.getText().toString().isEmpty()) {
        Toast.makeText(activity, activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();

      } else if (activity.serviceId.equals("475") || activity.serviceId.equals("517")) {
        if (activity.nationalIdEdit.getText().toString().isEmpty()
            || activity.installmentsEdit.getText().toString().isEmpty()) {
          Toast.makeText(activity, activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();

        } else {
          // In each passing branch these steps run in the same order, so phoneNumber is set before
          // sendInquiry runs. The enquiry button stays unclickable until other code re-enables it.
          activity.enquiryLayout.setClickable(false);
          // Each accepted click creates a new DialogHelper, replacing any previous one held by the
          // activity.
          activity.printerDialogs = new DialogHelper(activity);
          activity.printerDialogs.showProgress(true);
          activity.phoneNumber = activity.numberEdit.getText().toString();
          activity.sendInquiry();
        }
      } else if (activity.serviceId.equals("530")) {
        if (activity.withdrawValueEdit.getText().toString().isEmpty()) {
          Toast.makeText(activity, activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
        }else {
          activity.enquiryLayout.setClickable(false);
          activity.printerDialogs = new DialogHelper(activity);
          activity.printerDialogs.showProgress(true);
          activity.phoneNumber = activity.numberEdit.getText().toString();
          activity.sendInquiry();
        }
      } else {
        activity.enquiryLayout.setClickable(false);
        activity.printerDialogs = new DialogHelper(activity);
        activity.printerDialogs.showProgress(true);
        activity.phoneNumber = activity.numberEdit.getText().toString();
        activity.sendInquiry();
      }

    } else {
      Toast.makeText(activity, activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }

  }
}
