/*
 * Takes a phone number and posts it with the agent's id and secret key to the GetStep1 endpoint.
 * onCreate runs prepareActivity before setting the layout, then bindViews finds the views and
 * calls initData, and bindListeners attaches the handlers to views that are already bound. The
 * response listener is given both this activity and the phone number that was sent.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.api.net.ApiClient;
import app.payment.receipt.DialogHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import org.json.JSONException;
import org.json.JSONObject;

public class UpDownStep1 extends BaseActivity {

    Toolbar toolbar;
    EditText governCodeInput, phoneInput;
    Button showButton;
    SharedPreferences prefs;
    RequestQueue requestQueue;
    String userToken, userId , governCode,telNumber,customerPhone;
    DialogHelper loader;
    TextView creditText;

    private void initData() {
        loader = new DialogHelper(this);
        requestQueue = Volley.newRequestQueue(this);
        prefs = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        // A missing preference yields "0" rather than null, so the body always carries these keys.
        userToken = prefs.getString("usertoken", "0");
        userId = prefs.getString("userid", "0");
        if (getLanguage().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.right__arrow);
        } else {
            toolbar.setNavigationIcon(R.drawable.left__arrow);
        }
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbarUp);
        governCodeInput = findViewById(R.id.govern_codeUp);
        phoneInput = findViewById(R.id.tel_numUp);
        showButton = findViewById(R.id.show_resUp);
        creditText = findViewById(R.id.creditUser_I);
        initData();
    }

    private void bindListeners() {
        showButton.setOnClickListener(new InquiryClickListener(UpDownStep1.this));
        toolbar.setNavigationOnClickListener(new OpenCategoriesFromStep1Listener(UpDownStep1.this));
    }
    /**
     * A JSONException while filling the body is only logged and the request is sent anyway. The
     * 40-second timeout with a retry count of -1 gives a single attempt in Volley.
     */
    final void sendStep1Request( final String phoneNumber) {
        JSONObject postParam = new JSONObject();
        try {
            postParam.put("CustomerPhone", phoneNumber);
            postParam.put("AgentId", userId);
            postParam.put("Secretkey",userToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request<JSONObject> jsonRequest = new JsonObjectRequest(
                Request.Method.POST,
                ApiClient.url("https://api.payments.example/api/UpgradDowngrad/GetStep1"),
                postParam,
                new InquiryResponseListener(this ,phoneNumber),
                new InquiryErrorListener(this)
        );
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(40000, -1, 0.0f));
        requestQueue.add(jsonRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareActivity();
        setContentView(R.layout.activity_up_down_step1);
        bindViews();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        // Halts the queue so pending inquiries are not processed after the screen is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
