/*
 * On a tap of the pay button, checks for a network first. With one, it disables the button, shows
 * progress and calls one of three PayInsurances payment methods, chosen by service id.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Insurances;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import app.payment.receipt.NetworkChecker;

class PayClickListener implements View.OnClickListener {
    private final PayInsurances payInsurances;

    PayClickListener(PayInsurances payInsurances) {
        this.payInsurances = payInsurances;
    }

    @Override
    public void onClick(View v) {
        if (NetworkChecker.getInstance(payInsurances.getApplicationContext()).isNetworkAvailable()) {
            // The button is disabled before any request starts, so repeat taps while a payment is
            // in flight are ignored.
            payInsurances.payLayout.setClickable(false);
            payInsurances.helper.showProgress(false);
            // 307 and 506 pay directly; the four ids below send the extra parameters; every other
            // service pays through the payInsurance endpoint.
            if (payInsurances.serviceId.equals("307") || payInsurances.serviceId.equals("506")) {
                payInsurances.sendPayment();
            } else if (payInsurances.serviceId.equals("568") || payInsurances.serviceId.equals("572")
                    || payInsurances.serviceId.equals("569") || payInsurances.serviceId.equals("570")) {
                payInsurances.payWithParams();
            } else {
                payInsurances.sendInsurancePayment();
            }
        } else {
            // Without a network nothing is sent, and the button stays clickable.
            Toast.makeText(payInsurances, payInsurances.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
