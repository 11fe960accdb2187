/*
 * Screen opened by Step2ResponseListener that shows the speed, limitation and duration options it
 * received in three spinners, along with the chosen promotion, and then posts a request. onCreate
 * runs a fixed chain: setContentView, then bindViews, which calls initHelpers, which calls
 * readIntentExtras, which calls populateSpinners. Each step can therefore rely on the views and
 * fields set by the one before. submitRequest sends the customer, agent and selection fields as
 * JSON and hands the reply to UpDownResponseListener and UpDownErrorListener. The toolbar returns
 * to the categories screen, and the details button is wired to UpDownSubmitClickListener.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.InternetBills.UpDown;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.api.net.ApiClient;
import app.adapter.SpinnerStringAdapter;
import app.model.ValueKeyPojo;
import app.payment.receipt.DialogHelper;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class
UpDownStep3 extends BaseActivity {

    Toolbar toolbar;
    Spinner durationSpinner, limitationSpinner, speedSpinner;

    Button detailsButton;
    DialogHelper dialogHelper;
    /**
     * The queue is created in initHelpers, used by submitRequest and stopped in onDestroy.
     */
    com.android.volley.RequestQueue requestQueue;
    SharedPreferences userPrefs;
    /**
     * Both are read from the "userinfo" preferences, default to "0" when absent, and are sent as
     * Secretkey and AgentId.
     */
    String secretKey, userId;
    /**
     * submitRequest sends speedValue, limitationValue and durationValue with whatever they hold at
     * call time; the other fields come from the launching Intent.
     */
    String customerName, customerPhone, accountNumber, promotionValue, promotionKey, speedValue, limitationValue, durationValue;
    /**
     * Key/value pairs parsed from the Intent arrays, index-aligned with the key lists below, so a
     * spinner position maps to the same index here.
     */
    ArrayList<ValueKeyPojo> speedOptions, limitationOptions, durationOptions;
    /**
     * These are the display lists; only each entry's Key is shown in the matching spinner.
     */
    ArrayList<String> speedKeys, limitationKeys, durationKeys;
    TextView promotionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // prepareActivity runs before setContentView. bindViews must follow setContentView,
        // because findViewById only finds views once the layout is set.
        super.onCreate(savedInstanceState);
        prepareActivity();
        setContentView(R.layout.activity_up_down_step3);
        bindViews();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so requests still queued from this screen are
        // not processed after it is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private void initHelpers() {
        dialogHelper = new DialogHelper(UpDownStep3.this);
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(UpDownStep3.this);
        userPrefs = getSharedPreferences("userinfo", MODE_PRIVATE);
        secretKey = userPrefs.getString("usertoken", "0");
        userId = userPrefs.getString("userid", "0");
        // R.drawable.right__arrow is used when getLanguage() returns "ar", and left__arrow for any
        // other language.
        if (getLanguage().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.right__arrow);
        } else {
            toolbar.setNavigationIcon(R.drawable.left__arrow);
        }

        // This call comes last because readIntentExtras writes into promotionText and fills the
        // spinners, which bindViews has already looked up.
        readIntentExtras();
    }

    private void readIntentExtras() {
        customerPhone = getIntent().getStringExtra("CustomerPhone");
        customerName = getIntent().getStringExtra("CustomerName");
        promotionKey = getIntent().getStringExtra("keyPromotion");
        promotionValue = getIntent().getStringExtra("valuePromotion");
        accountNumber = getIntent().getStringExtra("AccountNumber");
        Log.e("*** pre", promotionKey);
        // The screen displays the promotion's key, not its value; the value is what submitRequest
        // sends.
        promotionText.setText(promotionKey);

        populateSpinners();
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar_upDown);
        durationSpinner = findViewById(R.id.spiner_duration);
        limitationSpinner = findViewById(R.id.spiner_limit);
        speedSpinner = findViewById(R.id.spiner_speed);
        detailsButton = findViewById(R.id.details_step);
        promotionText = findViewById(R.id.valuePromotion);

        // initHelpers needs toolbar, so it runs only after every view above is bound.
        initHelpers();
    }

    private void setListeners() {
        //back to Categories
        toolbar.setNavigationOnClickListener(new OpenCategoriesFromStep3Listener(UpDownStep3.this));


        //show details
        detailsButton.setOnClickListener(new UpDownSubmitClickListener(UpDownStep3.this));
    }

    final void submitRequest() {
        String URL = ApiClient.url("https://payments.example/api/UpgradDowngrad/GetStep3");
        // The body is built from the current field values. JSONObject.put with a null value
        // removes the key, so an unset field is left out of the body rather than sent as null.
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerPhone", customerPhone);
            data.put("AgentId", userId);
            data.put("Secretkey", secretKey);
            data.put("PromotionValue", promotionValue);
            data.put("Adsl_Duration", durationValue);
            data.put("Adsl_Limitation", limitationValue);
            data.put("Adsl_Speed", speedValue);

        } catch (JSONException e) {
            // A JSONException here is only printed, and the request is still sent with whatever
            // fields were added.
            e.printStackTrace();
        }
        // Method 1 is Volley's POST; replies go to UpDownResponseListener and failures to
        // UpDownErrorListener, both bound to this screen.
        com.android.volley.Request<JSONObject> jsonObjectRequest = new com.android.volley.toolbox.JsonObjectRequest(1, URL, data,
                new UpDownResponseListener(UpDownStep3.this), new UpDownErrorListener(UpDownStep3.this));
        // The policy uses an initial timeout of 50000 ms (50 s) and a backoff multiplier of 0, so
        // the timeout never grows.
        jsonObjectRequest.setRetryPolicy(
                new com.android.volley.DefaultRetryPolicy(
                        50000,
                        -1,
                        0.0F));
        // Add the request to the RequestQueue.
        requestQueue.add(jsonObjectRequest);
    }

    private void populateSpinners() {
        try {
            // Each extra is the JSON text written by Step2ResponseListener, and every element must
            // be an object with string Key and Value fields.
            JSONArray Adsl_Speed = new JSONArray(getIntent().getStringExtra("Adsl_Speed"));
            Log.e("** Adsl_Speed", Adsl_Speed.toString());
            speedOptions = new ArrayList<>(Adsl_Speed.length());
            speedKeys = new ArrayList<>(Adsl_Speed.length());
            for (int i = 0; i < Adsl_Speed.length(); i++) {
                ValueKeyPojo key = new ValueKeyPojo();//ValueKeyPojo
                JSONObject obj = (JSONObject) Adsl_Speed.get(i);
                key.setKey(obj.getString("Key"));
                key.setValue(obj.getString("Value"));
                speedOptions.add(key);
                // For example, an element {"Key":"A","Value":"1"} adds the pair to speedOptions
                // and "A" to speedKeys at the same index.
                speedKeys.add(obj.getString("Key"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("** err", e.toString());
        }
        // Each array has its own try block, so a parse failure in one still lets the other two
        // spinners be filled.
        SpinnerStringAdapter speedAdapter = new SpinnerStringAdapter(UpDownStep3.this, speedKeys);
        speedSpinner.setAdapter(speedAdapter);

        try {
            JSONArray Adsl_Limitation = new JSONArray(getIntent().getStringExtra("Adsl_Limitation"));

            limitationOptions = new ArrayList<>(Adsl_Limitation.length());
            limitationKeys = new ArrayList<>(Adsl_Limitation.length());
            for (int i = 0; i < Adsl_Limitation.length(); i++) {
                ValueKeyPojo key = new ValueKeyPojo();//ValueKeyPojo
                JSONObject obj = (JSONObject) Adsl_Limitation.get(i);
                key.setKey(obj.getString("Key"));
                key.setValue(obj.getString("Value"));
                limitationOptions.add(key);
                limitationKeys.add(obj.getString("Key"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        SpinnerStringAdapter limitationAdapter = new SpinnerStringAdapter(UpDownStep3.this, limitationKeys);
        limitationSpinner.setAdapter(limitationAdapter);

        try {
            JSONArray Adsl_Duration = new JSONArray(getIntent().getStringExtra("Adsl_Duration"));
            durationOptions = new ArrayList<>(Adsl_Duration.length());
            durationKeys = new ArrayList<>(Adsl_Duration.length());
            for (int i = 0; i < Adsl_Duration.length(); i++) {
                ValueKeyPojo key = new ValueKeyPojo();//ValueKeyPojo
                JSONObject obj = (JSONObject) Adsl_Duration.get(i);
                key.setKey(obj.getString("Key"));
                key.setValue(obj.getString("Value"));
                durationOptions.add(key);
                durationKeys.add(obj.getString("Key"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        SpinnerStringAdapter durationAdapter = new SpinnerStringAdapter(UpDownStep3.this, durationKeys);
        durationSpinner.setAdapter(durationAdapter);

    }


}
