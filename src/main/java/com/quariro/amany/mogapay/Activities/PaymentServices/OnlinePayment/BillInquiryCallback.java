/*
 * Retrofit callback for the bill cost inquiry on the online payment screen. It always dismisses
 * the progress dialog first. A body whose status reads as an invalid token clears the session and
 * opens Login. A body whose status lookup throws is treated as a cost result: it fills the bill
 * summary on PaymentOnlinePayment's shared fields and views, and shows or hides the pay button
 * against the user's last credit.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.OnlinePayment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.model.credit.ServiceCost;
import app.api.net.ApiException;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BillInquiryCallback implements Callback<ServiceCost> {

    final PaymentOnlinePayment payment;
    /**
     * Bill amount the user typed. It is kept as text and parsed only when the cost arrives.
     */
    final String amount;

    BillInquiryCallback(PaymentOnlinePayment payment, String amount) {
        this.payment = payment;
        this.amount = amount;
    }

    @Override
    public void onFailure(Call<ServiceCost> call, Throwable t) {
        payment.dialogHelper.dismiss();
        // The failure type picks the message: a timeout shows the no-connection text, an
        // ApiException shows the error text, and anything else shows the retry text.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(payment, payment.getResources().getString(R.string.notConnect)
                    , Toast.LENGTH_LONG).show();
        } else if (t instanceof ApiException) {
            Toast.makeText(payment, payment.getResources()
                    .getString(R.string.err_try), Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(payment, payment.getResources()
                    .getString(R.string.try_again), Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onResponse(Call<ServiceCost> call, Response<ServiceCost> response) {
        payment.dialogHelper.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            try {
                String errorResponse = response.body().getStatus();
                // A status other than this exact string does nothing, and the summary is not
                // shown.
                if (errorResponse.equals("tookeen not found")) {
                    payment.sessionHelper.clearSession();
                    Intent intent = new Intent(payment, Login.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    payment.startActivity(intent);
                }
            } catch (Exception e) {
                // No status in the body: treat it as the cost result
                double serviceCost = response.body().getCost();
                double commission = response.body().getReturns();
                // The amount must be a whole-number string, because Integer.parseInt throws on
                // "50.5". For example, amount "50" with a cost of 2.5 gives a total of 52.5.
                double subscriberBill = Integer.parseInt(amount);
                double totalOfBill = subscriberBill + serviceCost;

                // The value entry dialog closes only when a cost result arrives, so after a
                // failure the user can try again in it.
                payment.valueDialog.dismiss();

                payment.invoiceValue = amount;
                // Concatenating a double gives text such as "2.5", and whole values keep ".0"
                // ("52.0"). The commission is stored but not shown in any view here.
                payment.serviceCost = "" + serviceCost;
                payment.commission = "" + commission;
                payment.totalCost = "" + totalOfBill;

                payment.amountView.setText(payment.invoiceValue);
                payment.serviceCostView.setText(payment.serviceCost);
                payment.totalView.setText(payment.totalCost);
                payment.numberView.setText(payment.subscriberNumber);

                payment.updateBillLayout.setVisibility(View.VISIBLE);

                // lastCredit must parse as a double. The pay button hides only when the total is
                // strictly greater, so a total of 52.5 against "52.5" keeps it visible.
                if (totalOfBill > Double.parseDouble(payment.lastCredit)) {
                    payment.payOnlineLayout.setVisibility(View.GONE);
                } else {
                    payment.payOnlineLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            Toast.makeText(payment, payment.getResources().getString(R.string.pleaseTryagain)
                    , Toast.LENGTH_LONG).show();
        }
    }
}
