/*
 * Validates the OneCard inquiry form on click. When online, with the number, phone and name filled
 * and a spinner row selected, it locks inquiryLayout and shows progress. It then records the
 * chosen row, that row's product code and the name, and calls sendInquiry.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class OneCardInquirySubmitListener implements View.OnClickListener {
    final OneCardInquiry activity;

    OneCardInquirySubmitListener(OneCardInquiry oneCardInquiry) {
        this.activity = oneCardInquiry;
    }

    @Override
    public void onClick(View v) {
        // phoneNumber gets the phone text and accountNumber the number text.
        // OneCardInquiryCallback sends them as Phone and AccountNum. They are stored even when
        // offline.
        this.activity.phoneNumber = this.activity.phoneField.getText().toString();
        this.activity.accountNumber = this.activity.numberField.getText().toString();
        if (NetworkChecker.getInstance(this.activity.getApplicationContext()).isNetworkAvailable()) {
            if (this.activity.numberField.getText().toString().isEmpty() || this.activity.phoneField.getText().toString().isEmpty() || this.activity.nameField.getText().toString().isEmpty()
                    || this.activity.amountSpinner.getSelectedItemId() == AdapterView.INVALID_ROW_ID) {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
                return;
            }
            this.activity.inquiryLayout.setClickable(false);
            this.activity.servicesHelper.showProgress(Boolean.valueOf(false));
            // The selected row ID becomes the serviceItems index through string concatenation and
            // Integer.parseInt, so item IDs must equal positions; e.g. ID 2 reads
            // serviceItems.get(2).
            this.activity.selectedIndex = Integer.parseInt("" + this.activity.amountSpinner.getSelectedItemId());
            this.activity.productCode = this.activity.serviceItems.get(this.activity.selectedIndex).getProductCode();
            // customerName is stored only once validation passes, unlike the phone and account
            // number above.
            this.activity.customerName = this.activity.nameField.getText().toString();
            this.activity.sendInquiry();
            return;
        }
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }
}
