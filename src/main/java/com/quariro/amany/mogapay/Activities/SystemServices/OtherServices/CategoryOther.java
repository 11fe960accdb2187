/*
 * Shows the "other" services screen: three cards and a back button, each wired to a small listener
 * class in this package. onCreate runs prepareActivity, sets the layout, then bindViews, then
 * setClickListeners. That order is needed because the listeners attach to views that bindViews
 * looks up. The upgrade card reaches downloadApk through DownloadClickListener. downloadApk either
 * starts an ApkDownloader at once or asks for storage write permission with request code 600, and
 * onRequestPermissionsResult starts the same download once that request is granted.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.OtherServices;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.api.net.ApiClient;
import app.payment.receipt.ApkDownloader;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

public class CategoryOther extends BaseActivity {
    private CardView upgradeCard, sendPlaceCard, nearestPointsCard;
    private TextView titleText;
    private ImageView backButton;
    private void bindViews() {
        upgradeCard =findViewById(R.id.upgrad);
        sendPlaceCard =findViewById(R.id.send_myPlace);
        nearestPointsCard =findViewById(R.id.nearest_points_sale);

        titleText= findViewById(R.id.titleToolbar);
        backButton= findViewById(R.id.back);
        // bindViews also fills in the toolbar title, so the title is set before any listener
        // exists.
        titleText.setText(getResources().getString(R.string.other));
    }
    private void setClickListeners() {
        backButton.setOnClickListener(new HomeNavListener(this));
        nearestPointsCard.setOnClickListener(new LocationNearestNavListener(this));
        sendPlaceCard.setOnClickListener(new SendMyPlaceNavListener(this));
        upgradeCard.setOnClickListener(new DownloadClickListener(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareActivity();
        setContentView(R.layout.activity_category_other);
        // Must stay before setClickListeners; the listener setup calls methods on these fields and
        // would fail on nulls otherwise.
        bindViews();
        setClickListeners();
    }

    /**
     * Package-private so DownloadClickListener can call it. When permission is missing, this call
     * downloads nothing; the download waits for onRequestPermissionsResult.
     */
    final void downloadApk() {
        if (ContextCompat.checkSelfPermission(CategoryOther.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 600 is the value onRequestPermissionsResult checks for.
                ActivityCompat.requestPermissions(CategoryOther.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 600);
            } else {
            // permission is granted, start download

                ApkDownloader downloader = new ApkDownloader(CategoryOther.this);
                downloader.execute(ApiClient.url("https://wallet-service.example/download/app.apk"));
            }
    }
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {

            // Results for any other request code are ignored here.
            if (requestCode == 600) {
                // A cancelled permission dialog gives an empty grantResults array, which fails the
                // length test and lands in the log branch.
                if (grantResults.length > 0 && grantResults[0] ==  PackageManager.PERMISSION_GRANTED) {
                    // permission is granted, start download
                    ApkDownloader downloader = new ApkDownloader(CategoryOther.this);
                    downloader.execute(ApiClient.url("https://wallet-service.example/download/app.apk"));
                } else {
                    Log.e("** permision", "can't take it");
                }
            }

    }
}
