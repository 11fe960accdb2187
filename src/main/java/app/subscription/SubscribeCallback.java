/*
 * Handles the reply to the add-subscription request that AddSubscriptionFragment sends. Every path
 * dismisses the loading dialog that SubmitClickListener created. A "Done" response shows a
 * confirmation and returns to Home in a new task. An "Error" with one of two session messages
 * clears the session and opens Login. Every other outcome, including a network failure, makes the
 * submit button clickable again so the user can retry.
 */
package app.subscription;

import android.content.Intent;
import android.widget.Toast;

import payment.bill.PayBill;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.Activities.Home;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubscribeCallback implements Callback<PayBill> {
    final AddSubscriptionFragment fragment;

    SubscribeCallback(AddSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<PayBill> call, Throwable t) {
        fragment.loadingDialog.dismiss();
        // Re-enabled before the isAdded check, so the button is restored even when no toast can be
        // shown.
        fragment.sendButton.setClickable(true);
        if (!fragment.isAdded()) {
            return;
        }
        // Timeouts, ServerError instances and anything else each get their own message.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayBill> call, Response<PayBill> response) {
        fragment.loadingDialog.dismiss();
        // Non-2xx responses and empty bodies are treated as connectivity problems.
        if (response.isSuccessful() && response.body() != null) {
            String Response = response.body().getResponse();
            String Message = response.body().getMessage();

            // Success here is "Done", not "Success" as in the list callbacks. The button stays
            // disabled because the user leaves the screen.
            if (Response.equals("Done")) {
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.done_add_subscribe), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(fragment.getActivity(), Home.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
                fragment.loadingDialog.dismiss();
            } else if (Response.equals("Error")) {
                // The session is no longer valid: clear it and go back to login
                if (Message.equals("Agent Not Found") || Message.equals("Invalied Secret Key , Try Again Later")) {
                    fragment.session.clearSession();
                    Intent intent = new Intent(fragment.getActivity(), Login.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.startActivity(intent);
                } else {
                    // Session errors leave the button disabled because Login replaces the screen.
                    // Any other error re-enables it so the user can retry.
                    fragment.sendButton.setClickable(true);
                    Toast.makeText(fragment.getActivity(), Message, Toast.LENGTH_SHORT).show();
                }
            } else {
                fragment.sendButton.setClickable(true);
                Toast.makeText(fragment.getActivity(), Message, Toast.LENGTH_SHORT).show();
            }
        } else {
            fragment.sendButton.setClickable(true);
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
