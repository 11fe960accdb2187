/*
 * Retrofit callback for the bill payment that BeinSportPay sends through payBill. It dismisses
 * pay.loadingDialog on every outcome. On a "Success" reply it stores the invoice id and bill
 * reference on pay, then chooses a receipt path by device name or printerType. A rejected secret
 * key clears the user session and opens Login. Every other failure re-enables payLayout so the
 * user can retry, and shows a toast.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Channels.BeinSport;

import android.content.Intent;
import android.widget.Toast;

import payment.bill.PayBill;
import app.payment.receipt.DeviceInfo;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentCallback implements Callback<PayBill>
{
    final BeinSportPay pay;

    PaymentCallback(BeinSportPay pay)
    {
        this.pay = pay;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t)
    {
        // Re-enabling payLayout undoes the disable done when the pay button was clicked.
        pay.payLayout.setClickable(true);
        pay.loadingDialog.dismiss();
        // Same toast choice as the inquiry: timeout, Volley ServerError, or any other Throwable.
        if (t instanceof SocketTimeoutException)
            Toast.makeText(pay, pay.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        else if (t instanceof ServerError)
        {
            Toast.makeText(pay, pay.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        }
        else
        {
            Toast.makeText(pay, pay.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response)
    {
        pay.loadingDialog.dismiss();
        if (response.isSuccessful() && response.body() != null)
        {
            PayBill model = response.body();
            String responseString = model.getResponse();
            String message = model.getMessage();
            if (responseString.equals("Success"))
            {
                // Stored on pay before any print path starts.
                pay.operationNumber = model.getInvoiceId();
                pay.referenceNumber = model.getBillRefNumber();
                Toast.makeText(pay, R.string.paiddone, Toast.LENGTH_LONG).show();
                // Device name is tested before printerType, so PAX and MoreFun devices ignore
                // printerType. If nothing matches, no receipt is printed.
                if (DeviceInfo.deviceName.toLowerCase().contains("pax"))
                {
                    // PAX printing runs on a new background thread through PaymentRetryRunnable,
                    // which calls pay.printPaxReceipt; the MoreFun and printer-type branches run
                    // on the calling thread.
                    new Thread(new PaymentRetryRunnable(this)).start();
                }
                else if (DeviceInfo.deviceName.toLowerCase().contains("morefun"))
                {
                    pay.printReceiptItems();
                }
                else if (pay.printerType.equals("wireless"))
                {
                    pay.printReceipt();
                }
                else if (pay.printerType.equals("bluetooth"))
                {
                    pay.scanPairedDevices();
                }
            }
            else if (responseString.equals("Error")
                    && message.equals("Invalied SecretKey "))
            {
                // payLayout stays disabled on this path, since the app moves to Login with the
                // task cleared.
                pay.userSession.clearSession();

                Intent logout = new Intent(pay, Login.class);
                logout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pay.startActivity(logout);
            }
            else
            {
                pay.payLayout.setClickable(true);
                Toast.makeText(pay, message, Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            pay.payLayout.setClickable(true);
            Toast.makeText(pay, pay.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
