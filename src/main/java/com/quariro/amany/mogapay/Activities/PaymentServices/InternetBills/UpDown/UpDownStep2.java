/*
 * Lists the promotions passed in by the previous step and, when one is picked, posts the
 * customer's phone, agent credentials and the promotion value to the GetStep2 endpoint. Views are
 * bound first, then initData reads preferences and extras, and parsePromotions fills the
 * RecyclerView through a PromotionAdapter with this activity as its action listener.
 * onPromotionAction checks connectivity before sending, and the promotion key travels only to the
 * response listener, not in the request body.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.net.ApiClient;
import app.adapter.PromotionAdapter;
import app.model.ValueKeyPojo;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpDownStep2 extends BaseActivity implements PromotionAdapter.PromotionActionListener {

    String customerName, accountNumber, customerPhone,userToken, userId;
    Toolbar toolbar;
    RecyclerView promotionsRecycler;
    SharedPreferences prefs;
    DialogHelper loader;
    RequestQueue requestQueue;
    ArrayList<ValueKeyPojo> promotions;
    PromotionAdapter promotionAdapter;

    private void initData() {
        loader = new DialogHelper(this);
        requestQueue = Volley.newRequestQueue(this);
        prefs = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        userToken = prefs.getString("usertoken", "0");
        userId = prefs.getString("userid", "0");
        if (getLanguage().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.right__arrow);
        } else {
            toolbar.setNavigationIcon(R.drawable.left__arrow);
        }
        readIntentExtras();
    }

    /**
     * Must run after bindViews sets promotionsRecycler, because parsePromotions attaches the
     * adapter to it.
     */
    private void readIntentExtras() {
        customerName = getIntent().getStringExtra("CustomerName");
        accountNumber = getIntent().getStringExtra("AccountNumber");
        customerPhone = getIntent().getStringExtra("CustomerPhone");
        parsePromotions();
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar_upDown);
        promotionsRecycler = findViewById(R.id.recyclePremotion);
        initData();
    }

    private void bindListeners() {
        toolbar.setNavigationOnClickListener(new BackToStep1Listener(UpDownStep2.this));
    }

    /**
     * Parses the ArrayPromotions extra as a JSON array of objects with string Key and Value
     * fields. A JSONException while parsing ends the method before the adapter is set, so the list
     * shows nothing.
     */
    private void parsePromotions() {
        try {
            JSONArray arrayPromotions = new JSONArray(getIntent().getStringExtra("ArrayPromotions"));
            promotions = new ArrayList<>(arrayPromotions.length());
            for (int i = 0; i < arrayPromotions.length(); i++) {
                JSONObject currentJsonObject = (JSONObject) arrayPromotions.get(i);

                // The first element is never shown: an array of three entries gives two list
                // items.
                if (i != 0) {
                    ValueKeyPojo valueKeyPojo = new ValueKeyPojo();
                    valueKeyPojo.setKey(currentJsonObject.getString("Key"));
                    valueKeyPojo.setValue(currentJsonObject.getString("Value"));
                    promotions.add(valueKeyPojo);
                }
            }

            promotionAdapter = new PromotionAdapter(promotions, this);
            // Lets the adapter call onPromotionAction with the chosen item's value and key.
            promotionAdapter.setActionListener(this);
            promotionsRecycler.setLayoutManager(new LinearLayoutManager(this));
            promotionsRecycler.setAdapter(promotionAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * value is sent as PromotionValue; key is not in the body and is passed only to
     * Step2ResponseListener with value. A JSONException is only logged, and the 40-second timeout
     * with a retry count of -1 means one attempt.
     */
    private void sendStep2Request(final String value ,final String key) {
        JSONObject postParam = new JSONObject();
        try {
            postParam.put("CustomerPhone", customerPhone);
            postParam.put("AgentId", userId);
            postParam.put("Secretkey",userToken);
            postParam.put("PromotionValue", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request<JSONObject> jsonRequest = new JsonObjectRequest(
                Request.Method.POST,
                ApiClient.url("https://api.payments.example/api/UpgradDowngrad/GetStep2"),
                postParam,
                new Step2ResponseListener(this, value ,key),
                new Step2ErrorListener(this)
        );
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(40000, -1, 0.0f));
        requestQueue.add(jsonRequest);
    }

    @Override
    public void onPromotionAction(String value , String key) {
        // Offline, the tap only shows a long toast, without the progress loader or any request.
        if (NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable()) {
            loader.showProgress(true);
            sendStep2Request(value , key);
        } else {
            Toast.makeText(this, getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareActivity();
        setContentView(R.layout.activity_up_down_step2);
        bindViews();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        // Stops the queue so no pending promotion request is processed after the activity is
        // destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
