/*
 * Parses the OneCard service list from a Volley JSON response into OneCardInquiry's spinner. Each
 * ServiceList entry becomes a PaymentItem plus a matching label, built in step, so spinner
 * position i names serviceItems at i. Once parsing finishes, the adapter is swapped in, the form
 * is revealed and checkServiceAvailability runs. A JSON error hides the progress layout and shows
 * err_try.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.SpinnerStringAdapter;
import app.model.PaymentItem;

class OneCardInquiryServiceListListener implements Response.Listener<JSONObject> {
    final OneCardInquiry activity;

    OneCardInquiryServiceListListener(OneCardInquiry activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // Written before the list is parsed, so a later JSONException leaves the new provider
            // id alongside the previous lists.
            this.activity.serviceProviderId = response.getString("ServiceProviderId");
            JSONArray oneCardAmountitem = response.getJSONArray("ServiceList");
            // Both lists are built locally and replaced only after parsing succeeds. A JSONException
            // partway through leaves the old lists and adapter in place and hides the progress layout.
            ArrayList<String> serviceNames = new ArrayList<>();
            ArrayList<PaymentItem> serviceItems = new ArrayList<>();
            // An empty ServiceList yields an empty spinner, but the form is still shown and
            // checkServiceAvailability still runs.
            for (int i = 0; i < oneCardAmountitem.length(); i++) {
                JSONObject oneCardAmount = oneCardAmountitem.getJSONObject(i);
                PaymentItem paymentItem = new PaymentItem();
                // Each getString throws if its key is missing, which aborts the whole list;
                // Android's org.json turns a numeric value into its text form.
                String productCode = oneCardAmount.getString("ProductCode");
                String amount = oneCardAmount.getString("Amount");
                String id = oneCardAmount.getString("Id");
                String key = oneCardAmount.getString("Key");
                paymentItem.setKey(key);
                paymentItem.setAmount(amount);
                paymentItem.setId(id);
                paymentItem.setProductCode(productCode);
                serviceItems.add(paymentItem);
                OneCardInquiry oneCardInquiry = this.activity;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(key);
                stringBuilder.append(" - ");
                stringBuilder.append(amount);
                stringBuilder.append(" LE");
                // Example: Key Card10 with Amount 100 gives the label Card10 - 100 LE.
                serviceNames.add(stringBuilder.toString());
            }
            this.activity.serviceNames = serviceNames;
            this.activity.serviceItems = serviceItems;
            this.activity.dataAdapter = new SpinnerStringAdapter(this.activity, this.activity.serviceNames);
            this.activity.amountSpinner.setAdapter(this.activity.dataAdapter);
            this.activity.progressLayout.setVisibility(View.GONE);
            this.activity.scrollView.setVisibility(View.VISIBLE);
            // Called last, after the adapter is set and the scroll view made visible.
            this.activity.checkServiceAvailability();
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.progressLayout.setVisibility(View.GONE);
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        }
    }
}
