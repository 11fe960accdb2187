/*
 * Validates the air-charge form when submit is tapped and, if every check passes, starts the
 * invoice request. Checks run in this order: network, both fields filled, an 11-character phone
 * number, an amount of 5 to 200, and a phone prefix matching the chosen operator. The first check
 * that fails shows its message and stops. The value and phone text are copied into the AirCharge
 * fields before the prefix check.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge;

import android.view.View;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.util.StringUtils;
import com.quariro.amany.mogapay.R;

class AirChargeSubmitListener implements View.OnClickListener {
    AirChargeSubmitListener(AirCharge paramAirCharge) {
        this.charge = paramAirCharge;
    }
    final AirCharge charge;

    @Override
    public void onClick(View view) {
        if (NetworkChecker.getInstance(charge.getApplicationContext()).isNetworkAvailable()) {
            // A field holding only spaces is not equal to "" and passes this check.
            if (this.charge.phoneInput.getText().toString().equals("") || this.charge.valueInput
                    .getText().toString().equals("")) {

                Toast.makeText(charge, "" + this.charge.getResources().getString(R.string.fill_all_f), Toast.LENGTH_SHORT).show();
                return;
            }
            // The length counts characters, so "0101234567", with 10 digits, gets the num_11
            // message.
            if (this.charge.phoneInput.getText().toString().length() != 11) {
                Toast.makeText(this.charge, this.charge.getResources().getString(R.string.num_11), Toast.LENGTH_LONG).show();
                return;
            }
            // The range is 5 to 200 inclusive: 5 and 200 pass, 4 and 201 are rejected, and so is
            // text that is not a whole number, such as "12.5".
            if (StringUtils.parseAmount(this.charge.valueInput.getText().toString()) < 5 || StringUtils.parseAmount(this.charge.valueInput
                    .getText().toString()) > 200) {
                Toast.makeText(this.charge, this.charge.getResources().getString(R.string.check_valueCharge), Toast.LENGTH_LONG).show();
                return;
            }
            this.charge.chargeValue = this.charge.valueInput.getText().toString();

            this.charge.phoneNumber = this.charge.phoneInput.getText().toString();
            // the number prefix has to match the chosen operator
            if ((this.charge.serviceCode.equals("7") && !this.charge.phoneNumber.startsWith("010")) ||
                    (this.charge.serviceCode.equals("37") && !this.charge.phoneNumber.startsWith("012")) ||
                    (this.charge.serviceCode.equals("39") && !this.charge.phoneNumber.startsWith("011")) ||
                    (this.charge.serviceCode.equals("38") && !this.charge.phoneNumber.startsWith("015"))) {
                // For example, code "37" with "01012345678" starts with 010, not 012, so the
                // attention dialog opens; any service code other than these four skips this check.
                this.charge.showAttentionDialog();

                return;
            }

            // A fresh DialogHelper replaces printHelper on each submit, and
            // AirChargeStatusCallback dismisses whichever one printHelper holds when its reply
            // arrives.
            this.charge.printHelper = new DialogHelper(this.charge);
            this.charge.printHelper.showProgress(Boolean.valueOf(false));
            this.charge.requestInvoice(this.charge.chargeValue);
        } else {
            Toast.makeText(this.charge, this.charge.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
