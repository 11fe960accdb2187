/*
 * Checks the bill amount typed in weBillInput before asking for the service cost. An empty field
 * or an amount under 5 shows the validate5 toast, and text that is not a whole number shows
 * enterValidAmount. Otherwise the button and input are locked, progress is shown, and
 * requestServiceCost receives the text.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

class AmountCheckListener implements View.OnClickListener {
    final InternetBillsPay activity;

    AmountCheckListener(InternetBillsPay activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.weBillInput.getText().toString().isEmpty()){
            // The text is parsed as a whole number. Values below 5 are rejected; 5 and above go to
            // requestServiceCost.
            int amountForBill;
            try {
                // Decimal text such as "12.5" fails here and is rejected, even though
                // PaymentInquiryCallback later parses the amount as a double.
                amountForBill = Integer.parseInt(this.activity.weBillInput.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.enterValidAmount), Toast.LENGTH_SHORT).show();
                return;
            }
            // For example, 4 or any negative value is rejected, while 5 passes.
            if (amountForBill < 5) {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.validate5), Toast.LENGTH_SHORT).show();
            } else {
                this.activity.inquiryButton.setClickable(false);
                this.activity.dialogHelper.showProgress(true);
                this.activity.weBillInput.setEnabled(false);
                // The raw text is sent rather than the parsed int, so "007" reaches the request as
                // typed.
                this.activity.requestServiceCost(this.activity.weBillInput.getText().toString());
            }
        }else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.validate5) , Toast.LENGTH_SHORT).show();
        }
    }
}
