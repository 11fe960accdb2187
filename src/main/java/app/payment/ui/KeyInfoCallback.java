/*
 * Sends each enquiry reply to one of four outcomes for NationalIdFragment: the quote is stored and
 * shown, the session is ended, the server message is shown, or a fixed error string is shown.
 * statusDialogs is dismissed first in every case. doneButton is re-enabled on all paths except
 * success and the session-key error.
 */
package app.payment.ui;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import app.model2.ModelEnquiry;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the enquiry reply for NationalIdFragment: on success it stores the quoted amounts
 * and opens the service dialog; otherwise it restores the screen so the user can retry.
 */
class KeyInfoCallback implements Callback<ModelEnquiry> {
    final NationalIdFragment owner;

    KeyInfoCallback(NationalIdFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        // Both steps run before the isAdded check, so the screen recovers even if the fragment has
        // been detached; the toast below needs an attached fragment.
        this.owner.statusDialogs.dismiss();
        this.owner.doneButton.setClickable(true);
        if (!this.owner.isAdded()) {
            return;
        }
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(this.owner.getActivity(), this.owner.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(this.owner.getActivity(), this.owner.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.owner.getActivity(), this.owner.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        this.owner.statusDialogs.dismiss();
        // An HTTP error status or an empty body is treated as a connectivity problem, and no
        // server message is read from it.
        if (response.isSuccessful() && response.body() != null) {
            String status = response.body().getResponse();
            String message = response.body().getMessage();
            // Status and message are compared exactly, so status Error with any other message
            // falls to the toast branch.
            if (status.equals("Success")) {
                this.owner.billAmount = response.body().getAmountInServiceProvider();
                this.owner.serviceCostAmount = response.body().getServiceCost();
                this.owner.commissionAmount = response.body().getCommission();
                this.owner.totalAmount = response.body().getEndUserPay();
                this.owner.showSendButton = response.body().isBalancePayable();
                this.owner.showServiceDialog();
            } else if (status.equals("Error") && message.equals("Invalied SecretKey ")) {
                // The session is cleared before Login is started with flags that clear the current
                // task.
                this.owner.deviceInfo.clearSession();
                Intent intent = new Intent(this.owner.getActivity(), Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.owner.startActivity(intent);
            } else {
                // Re-enabling doneButton lets the user tap it again after reading the server
                // message.
                this.owner.doneButton.setClickable(true);
                Toast.makeText(this.owner.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        } else {
            this.owner.doneButton.setClickable(true);
            Toast.makeText(this.owner.getActivity(), this.owner.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }

    }
}
