/*
 * Receives the receipt list requested by ViewReceipts and displays it. A successful, non-null
 * reply dismisses the dialog. An empty list then shows noReceipt, and a non-empty list is stored
 * in the screen's receiptItems and bound to receiptsView through a new ReceiptAdapter. Any other
 * reply dismisses the dialog and shows pleaseTryagain.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Reports;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ReceiptAdapter;
import app.api.model.receipt.ReceiptsModel;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ViewReceiptsResponseCallback implements Callback<ArrayList<ReceiptsModel>> {
  final ViewReceipts receiptsScreen;

  ViewReceiptsResponseCallback(ViewReceipts receiptsScreen) {
    this.receiptsScreen = receiptsScreen;
  }

  @Override
  public void onFailure(Call<ArrayList<ReceiptsModel>> call, Throwable t) {
    // Every failure dismisses the dialog before choosing a message. A timeout gives notConnect,
    // com.android.volley.ServerError gives err_try, and anything else gives try_again.
    receiptsScreen.loadingDialog.dismiss();
    if (t instanceof SocketTimeoutException) {
      Toast.makeText(receiptsScreen, receiptsScreen.getResources().getString(R.string.notConnect),
          Toast.LENGTH_LONG).show();
    } else if (t instanceof com.android.volley.ServerError) {
      Toast.makeText(receiptsScreen, receiptsScreen.getResources().getString(R.string.err_try),
          Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(receiptsScreen, receiptsScreen.getResources().getString(R.string.try_again),
          Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onResponse(Call<ArrayList<ReceiptsModel>> call, Response<ArrayList<ReceiptsModel>> response) {
    // Each branch dismisses the dialog itself, so every path through onResponse closes it.
    if (response.isSuccessful() && response.body() != null) {
      receiptsScreen.loadingDialog.dismiss();
      // An empty list only shows noReceipt and leaves receiptsView without an adapter.
      if (response.body().size() == 0) {
        Toast.makeText(receiptsScreen, receiptsScreen.getResources().getString(R.string.noReceipt),
            Toast.LENGTH_SHORT).show();
      } else {
        // The same list object from the reply is stored on the screen and passed to the adapter.
        receiptsScreen.receiptItems = response.body();
        receiptsScreen.receiptsAdapter = new ReceiptAdapter(receiptsScreen, receiptsScreen.receiptItems);
        // A vertical, non-reversed LinearLayoutManager shows the receipts top to bottom in the
        // order of the reply.
        LinearLayoutManager layoutManager = new LinearLayoutManager(receiptsScreen, LinearLayoutManager.VERTICAL, false);
        receiptsScreen.receiptsView.setLayoutManager(layoutManager);
        receiptsScreen.receiptsView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        receiptsScreen.receiptsView.setAdapter(receiptsScreen.receiptsAdapter);
      }
    } else {
      // A non-successful HTTP status or a null body still closes the dialog before showing
      // pleaseTryagain.
      receiptsScreen.loadingDialog.dismiss();
      Toast.makeText(receiptsScreen, receiptsScreen.getResources().getString(R.string.pleaseTryagain),
          Toast.LENGTH_LONG).show();
    }
  }
}
