/*
 * Screen that sends the device's last location to the server. onCreate sets the layout, then
 * bindViews (which also loads the session token and id), then setClickListeners. setClickListeners
 * asks for fine-location permission at once, creates the fused client and attaches
 * SendButtonClickListener. A tap leads SendLocationListener to fill in longitude, latitude and
 * loadingDialog and call sendPlaceRequest. SendMyPlaceCallback then dismisses loadingDialog and
 * may clear userSession, which is why these fields are package-private.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.OtherServices;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import app.api.net.ApiClient;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

public class SendMyPlace extends BaseActivity {
    /**
     * SendMyPlaceCallback clears this session when the server rejects the token.
     */
    UserSession userSession;
    private LinearLayout sendPlaceLayout;
    private TextView titleText;
    private ImageView backButton;
    private String userToken, userId;
    com.google.android.gms.location.FusedLocationProviderClient locationClient;
    /**
     * Set by SendLocationListener just before sendPlaceRequest; both are null until the first fix.
     */
    String longitude, latitude;
    DialogHelper loadingDialog;

    private void loadUserSession() {
        userSession = new UserSession(this);
        // The secret key is what sendPlaceRequest sends as the token argument.
        userToken = userSession.getSecretKey();
        userId = userSession.getUserId();
    }
    private void bindViews() {
        sendPlaceLayout= findViewById(R.id.send_myPlace);
        titleText= findViewById(R.id.titleToolbar);
        backButton= findViewById(R.id.back);
        sendPlaceLayout= findViewById(R.id.send_myPlace);
        loadUserSession();
        titleText.setText(getResources().getString(R.string.send_myPlace));
    }
    private void setClickListeners() {
        backButton.setOnClickListener(new SendMyPlaceHomeListener(this));
        // Requested on every creation of the screen. The button re-checks the permission at tap
        // time, so after a denial taps do nothing.
        requestLocationPermission();
        // Must be assigned before any tap, because SendButtonClickListener uses it without a null
        // check.
        locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this);
        sendPlaceLayout.setOnClickListener(new SendButtonClickListener(this));
    }
    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                1);
    }

    /**
     * Sends token, id, longitude and latitude in that order; enqueue returns at once and
     * SendMyPlaceCallback handles the outcome.
     */
    final void sendPlaceRequest() {
        ApiClient.getInstance().createService().getUserMap(userToken, userId, longitude, latitude)
                .enqueue(new SendMyPlaceCallback(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_my_place);
        bindViews();
        setClickListeners();
    }

}
