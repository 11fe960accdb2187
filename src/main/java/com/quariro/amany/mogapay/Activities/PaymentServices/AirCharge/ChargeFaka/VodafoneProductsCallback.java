/*
 * Fills the Vodafone card-type spinner from a service-list reply. Both callbacks hide
 * progressLayout first. On success the list is stored as itemList, each item's key becomes a
 * spinner label, and chargeLayout is shown. A failed call or an empty body only shows a retry
 * toast and leaves chargeLayout as it was.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.AirCharge.ChargeFaka;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

import app.adapter.SpinnerStringAdapter;
import app.model.servicelist.ServiceListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VodafoneProductsCallback implements Callback<ServiceListResponse> {
    final ChargeVodafoneMard activity;

    VodafoneProductsCallback(ChargeVodafoneMard activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServiceListResponse> call, Response<ServiceListResponse> response) {
        activity.progressLayout.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body() != null) {
            // itemList is replaced on each reply; an empty list gives an empty spinner, whose
            // position of -1 the submit listener rejects.
            activity.itemList = response.body().getServiceList();

            // cardTypeNames mirrors itemList index for index. The submit listener relies on this when
            // it reads itemList by spinner position.
            activity.cardTypeNames = new ArrayList<>();
            for (int i = 0; i < activity.itemList.size(); i++) {
                activity.cardTypeNames.add(activity.itemList.get(i).getKey());
            }


            // The adapter receives only the key strings; amount and value stay in itemList and are
            // read from there on submit.
            SpinnerStringAdapter adapter2 = new SpinnerStringAdapter(activity, activity.cardTypeNames);
            activity.cardTypeSpinner.setAdapter(adapter2);


            // chargeLayout becomes visible only after the spinner has its adapter.
            activity.chargeLayout.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<ServiceListResponse> call, Throwable th) {
        // A network failure shows the same retry string as a bad response.
        activity.progressLayout.setVisibility(View.GONE);
        Toast.makeText(activity, activity.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
    }
}
