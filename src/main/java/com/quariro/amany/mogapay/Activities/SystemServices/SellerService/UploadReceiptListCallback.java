/*
 * Receives the bank list for UploadReceipt and dismisses the loader. When the body is successful
 * and non-null, it stores the list in banks, builds the matching bankNames list and attaches it to
 * bankSpinner through SpinnerStringAdapter. Failures and unsuccessful replies leave banks and the
 * spinner untouched and only show a toast.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.widget.Toast;

import app.adapter.SpinnerStringAdapter;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import app.api.model.bank.BankItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the bank list for the spinner. onItemSelected in UploadReceiptItemSelectedListener depends
 * on bankNames being built in the same order as banks.
 */
class UploadReceiptListCallback implements Callback<List<BankItem>> {
    final UploadReceipt receipt;

    UploadReceiptListCallback(UploadReceipt uploadReceipt) {
        this.receipt = uploadReceipt;
    }

    @Override
    public void onFailure(Call<List<BankItem>> call, Throwable th) {
        this.receipt.loader.dismiss();
        if (th instanceof SocketTimeoutException) {
            Toast.makeText(this.receipt, this.receipt.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (th instanceof com.android.volley.ServerError) {
            Toast.makeText(this.receipt, this.receipt.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.receipt, this.receipt.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<List<BankItem>> call, Response<List<BankItem>> response) {
        this.receipt.loader.dismiss();
        // A non-2xx status or a null body is treated like a failed call, so the spinner gets no
        // new adapter.
        if (!response.isSuccessful() || response.body() == null) {
            Toast.makeText(this.receipt, this.receipt.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            return;
        }
        this.receipt.banks = response.body();
        this.receipt.bankNames = new ArrayList<>();
        // Index i of bankNames holds the name of banks.get(i). For example, three banks give three
        // spinner rows, and an empty list gives an empty spinner.
        for (int i = 0; i < this.receipt.banks.size(); i++) {
            this.receipt.bankNames.add(response.body().get(i).getBankName());
        }
        this.receipt.bankSpinner.setAdapter(new SpinnerStringAdapter(this.receipt, this.receipt.bankNames));
        this.receipt.loader.dismiss();
    }
}
