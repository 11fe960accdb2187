/*
 * Handles the reply to the donation enquiry for DonationFragment, reading and writing the
 * fragment's fields directly. Every outcome first dismisses progressDialog. A success stores the
 * returned amounts and opens the confirm dialog, a rejected session key clears the session and
 * opens Login, and any other reply shows a message. The fragment must have set progressDialog,
 * inquiryLayout and userPrefs before the request is sent, since they are used without checks.
 */
package app.payment.ui2;

import android.content.Intent;
import android.widget.Toast;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import app.model2.ModelEnquiry;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DonationInquiryCallback implements Callback<ModelEnquiry> {

    private final DonationFragment host;

    DonationInquiryCallback(DonationFragment host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<ModelEnquiry> call, Throwable t) {
        host.progressDialog.dismiss();
        host.inquiryLayout.setClickable(true);
        // Stops before the toasts when the fragment is detached, because getActivity and
        // getResources need an attached fragment; the dialog and button are already restored
        // above.
        if (!host.isAdded()) {
            return;
        }
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(host.getActivity(), host.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();

        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(host.getActivity(), host.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(host.getActivity(), host.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<ModelEnquiry> call, Response<ModelEnquiry> response) {
        host.progressDialog.dismiss();
        // An unsuccessful HTTP status or an empty body falls to the last branch, which re-enables
        // the enquiry button and shows the internet message.
        if (response.isSuccessful() && response.body() != null) {

            String task = response.body().getResponse();
            String msg = response.body().getMessage();

            // The success and session branches leave inquiryLayout as it was; the other two
            // branches make it clickable again so the enquiry can be retried.
            if (task.equals("Success")) {

                host.billAmount = response.body().getAmountInServiceProvider();
                host.serviceCost = response.body().getServiceCost();
                host.commission = response.body().getCommission();
                host.donationAmount = response.body().getEndUserPay();
                host.sendEnabled = response.body().isBalancePayable();
                host.showConfirmDialog();

            } else if (task.equals("Error") && msg.equals("Invalied SecretKey ")) {

                // The server text is matched exactly, trailing space included; Login then starts
                // in a new task with the old one cleared, so back does not return here.
                host.userPrefs.clearSession();
                Intent intent = new Intent(host.getActivity(), Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                host.startActivity(intent);
            } else {
                host.inquiryLayout.setClickable(true);
                Toast.makeText(host.getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            host.inquiryLayout.setClickable(true);
            Toast.makeText(host.getActivity(), host.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }

    }

}
