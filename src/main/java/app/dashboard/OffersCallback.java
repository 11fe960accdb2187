/*
 * Receives the asynchronous result of the offers request that OffersFragment enqueues and writes
 * it back into that fragment's fields. Both outcomes hide the progress layout first. A "Success"
 * body replaces the fragment's offer list and has it render. An "Error" with "Agent Not Found"
 * clears the stored session and restarts at Login. Every other outcome ends in a toast.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.model.offers.OffersResponse;
import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OffersCallback implements Callback<OffersResponse> {
    final OffersFragment owner;

    OffersCallback(OffersFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<OffersResponse> call, Throwable t) {
        owner.progressLayout.setVisibility(View.GONE);
        // The progress layout is hidden before this check, so it is cleared even after the
        // fragment has been detached; only the toast, which needs an activity and resources, is
        // skipped.
        if (!owner.isAdded()) {
            return;
        }
        // Timeouts show notConnect, a volley ServerError shows err_try, and any other throwable
        // shows try_again.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof com.android.volley.ServerError) {
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<OffersResponse> call, Response<OffersResponse> response) {

        owner.progressLayout.setVisibility(View.GONE);
        owner.offersRecycler.setVisibility(View.VISIBLE);

        if (response.isSuccessful() && response.body() != null) {
            String Response = response.body().getResponse();
            String Msg = response.body().getMessage();

            // On "Success" the whole list is replaced before showOffers reads it, so showOffers
            // always sees the latest response.
            if (Response.equals("Success")) {
                owner.offers = response.body().getOffers();
                owner.showOffers();
            } else if (Response.equals("Error") && Msg.equals("Agent Not Found")) {
                owner.sessionStore.clearSession();
                Intent It = new Intent(owner.getActivity(), Login.class);
                // NEW_TASK together with CLEAR_TASK starts Login in a fresh task, removing the
                // dashboard activities beneath it.
                It.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(It);
            } else {
                // Any other Response value, including "Error" with a different message, shows the
                // server's own message unchanged.
                Toast.makeText(owner.getActivity(), Msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached for a status outside 200 to 299 or an empty body; the server's message is
            // not shown here.
            Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }
}
