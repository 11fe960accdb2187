/*
 * Handles the Retrofit reply to a bill payment sent from the PayEgyptBank screen. Every reply
 * first dismisses the screen's popup. The pay button is made clickable again on a network failure,
 * on an unsuccessful response and on a reply that is neither "Done" nor an invalid key, but not
 * after a "Done" payment or a session reset. A "Done" reply stores the invoice id as
 * operationNumber before printing or going Home.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import payment.bill.PayBill;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PayEgyptBankCallback implements Callback<PayBill> {
    final PayEgyptBank bank ;
    /**
     * Status and message of the latest reply, overwritten by each response.
     */
    private String statues, message ;
    PayEgyptBankCallback(PayEgyptBank payEgyptBank){
        this.bank = payEgyptBank ;
    }
    public void onFailure(Call<PayBill> call, Throwable t) {
        bank.popupHelper.dismiss();
        bank.payButton.setClickable(true);
        // Timeouts, com.android.volley.ServerError failures and all other errors each show a different message.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(bank, bank.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(bank, bank.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(bank, bank.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        bank.popupHelper.dismiss();
        // An HTTP error or a missing body skips parsing, makes the pay button clickable again and
        // shows the generic retry toast.
        if (response.isSuccessful() && response.body() != null) {
            statues = response.body().getResponse();
            message = response.body().getMessage();
            if (statues.equals("Done")) {
                Toast.makeText(bank, R.string.paiddone, Toast.LENGTH_LONG).show();
                // Set before printReceipt runs, so the invoice id is already on the screen when
                // printing starts.
                bank.operationNumber = response.body().getInvoiceId();
                // Only the "wireless" printer type prints a receipt; any other value goes straight to
                // Home with the back stack cleared.
                if(bank.printerType.equals("wireless")){
                    bank.printReceipt();
                }else{
                    Intent home = new Intent(bank, Home.class);
                    home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    bank.startActivity(home);
                }
            } else if (statues.equals("Error") && message.equals("Invalied SecretKey ")) {
                // Session is no longer valid: clear it and return to login
                bank.preferences.clearSession();
                Intent gotohome = new Intent(bank, Login.class);
                gotohome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                bank.startActivity(gotohome);
            } else {
                // Any other status, such as an error with a different message, makes the button
                // clickable again so the user can retry, then shows the server's message.
                bank.payButton.setClickable(true);
                Toast.makeText(bank, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            bank.payButton.setClickable(true);
            Toast.makeText(bank, bank.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
