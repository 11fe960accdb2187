/*
 * Handles the server reply after a receipt upload, dismissing the loader on every path.
 * UploadReceiptSubmitClick disables doneUploadButton before sending, so every outcome except a
 * saved upload turns it back on and lets the user retry. A saved upload shows a success toast and
 * moves to Home with the back stack cleared.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.api.model.bank.UploadReceiptModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UploadReceiptSaveCallback implements Callback<UploadReceiptModel> {
    final UploadReceipt receipt;

    UploadReceiptSaveCallback(UploadReceipt uploadReceipt) {
        this.receipt = uploadReceipt;
    }

    @Override
    public void onFailure(Call<UploadReceiptModel> call, Throwable th) {
        this.receipt.loader.dismiss();
        this.receipt.doneUploadButton.setClickable(true);
        // Timeouts get a connection message, and the other failures get generic retry messages.
        if (th instanceof SocketTimeoutException) {
            Toast.makeText(this.receipt, this.receipt.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (th instanceof com.android.volley.ServerError) {
            Toast.makeText(this.receipt, this.receipt.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.receipt, this.receipt.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<UploadReceiptModel> call, Response<UploadReceiptModel> response) {
        this.receipt.loader.dismiss();
        if (!response.isSuccessful() || response.body() == null) {
            this.receipt.doneUploadButton.setClickable(true);
            Toast.makeText(this.receipt, this.receipt.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            return;
        }
        String status = response.body().getStatus();
        // Only the exact strings "saved" and "Saved" count as success. Any other status text, even
        // "SAVED", is treated as a rejection and shown to the user verbatim.
        if (status.equals("saved") || status.equals("Saved")) {
            Toast.makeText(this.receipt, this.receipt.getResources().getString(R.string.doneUpload), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this.receipt, Home.class);
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.receipt.startActivity(intent);
            return;
        }
        // Re-enabling the button here lets the user correct the form and submit again after a
        // rejected receipt.
        this.receipt.doneUploadButton.setClickable(true);
        Toast.makeText(this.receipt, status, Toast.LENGTH_SHORT).show();
    }
}
