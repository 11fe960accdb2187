/*
 * Handles the reply to a credit transfer confirmation. Every path dismisses the confirmation
 * dialog. The status text of a body decides whether to go Home, sign out, or stay with the pay
 * button re-enabled and the status shown as a toast.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.api.model.convert.ConvertCreditModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CreditTransferConfirmCallback implements Callback<ConvertCreditModel> {
    final CreditTransfer transfer;

    CreditTransferConfirmCallback(CreditTransfer creditTransfer) {
        this.transfer = creditTransfer;
    }

    @Override
    public void onFailure(Call<ConvertCreditModel> call, Throwable th) {
        this.transfer.confirmDialog.dismiss();
        // Re-enabled so the user can retry after a transport failure; the exception type only
        // picks the string resource.
        this.transfer.payButton.setClickable(true);
        if (th instanceof SocketTimeoutException) {
            Toast.makeText(this.transfer, this.transfer.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (th instanceof com.android.volley.ServerError) {
            Toast.makeText(this.transfer, this.transfer.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.transfer, this.transfer.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ConvertCreditModel> call, Response<ConvertCreditModel> response) {
        this.transfer.confirmDialog.dismiss();
        // An HTTP error or an empty body returns early, so the status below is never read from a
        // missing body.
        if (!response.isSuccessful() || response.body() == null) {
            this.transfer.payButton.setClickable(true);
            Toast.makeText(this.transfer, this.transfer.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            return;
        }
        // Statuses are matched exactly. The server's own text is what the toast shows, both on
        // success and on any unmatched status.
        String status = response.body().getStatus();
        if (status.equals("Done Transformation")) {
            Toast.makeText(this.transfer, status, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this.transfer, Home.class);
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            // The button is left disabled because the screen is cleared away with the task.
            this.transfer.startActivity(intent);
        } else if (status.equals("tookeen not found")) {
            // the server no longer knows the session token: log out and sign in again
            this.transfer.session.clearSession();
            Intent loginIntent = new Intent(this.transfer, Login.class);
            // FLAG_ACTIVITY_CLEAR_TOP is not set here, but CLEAR_TASK already empties the task
            // before Login starts.
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.transfer.startActivity(loginIntent);
        } else {
            this.transfer.payButton.setClickable(true);
            Toast.makeText(this.transfer, status, Toast.LENGTH_SHORT).show();
        }
    }
}
