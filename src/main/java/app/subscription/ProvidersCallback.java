/*
 * Handles the asynchronous reply to the provider-list request that ProvidersFragment sends. Both
 * callbacks first dismiss the loading dialog the fragment opened. A successful body whose response
 * is "Success" passes a non-empty list to showProviders, and an empty list gets a notice. An
 * "Error" carrying one of two exact session messages clears the session and opens Login. Any other
 * outcome shows the server message or a generic connection notice.
 */
package app.subscription;

import android.content.Intent;
import android.widget.Toast;

import app.model.notes.DataItem;
import app.model.notes.DataListResponse;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProvidersCallback implements Callback<DataListResponse> {
    final ProvidersFragment fragment;

    ProvidersCallback(ProvidersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<DataListResponse> call, Throwable t) {
        fragment.loadingDialog.dismiss();
        // The dialog is always dismissed, but nothing else runs once the fragment is detached,
        // because getResources needs an attached fragment.
        if (!fragment.isAdded()) {
            return;
        }
        // Timeouts, ServerError instances and all other failures each map to a different string
        // resource.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<DataListResponse> call, Response<DataListResponse> response) {
        fragment.loadingDialog.dismiss();
        // A non-2xx status or an empty body goes to the final else, which shows the internet
        // notice.
        if (response.isSuccessful() && response.body() != null) {
            String Response = response.body().getResponse();
            String Message = response.body().getMessage();

            // The comparison is exact and case-sensitive, so any response other than "Success" or
            // "Error" goes to the message toast.
            if (Response.equals("Success")) {
                ArrayList<DataItem> dataItems = response.body().getData();
                if (dataItems.size() == 0)
                    Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.no_provider), Toast.LENGTH_SHORT).show();
                else {
                    fragment.showProviders(dataItems);
                }
            } else if (Response.equals("Error")) {
                // The session is no longer valid: clear it and go back to login
                if (Message.equals("Agent Not Found ") || Message.equals("Invalied Secret Key , Try Again Later ")) {
                    // Both messages must match exactly, trailing space included. Server text
                    // without that space falls through to the plain toast.
                    fragment.session.clearSession();
                    Intent intent = new Intent(fragment.getActivity(), Login.class);
                    // NEW_TASK with CLEAR_TASK starts Login in a fresh task, so the screens behind
                    // it are removed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.startActivity(intent);
                } else
                    Toast.makeText(fragment.getActivity(), Message, Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(fragment.getActivity(), Message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
