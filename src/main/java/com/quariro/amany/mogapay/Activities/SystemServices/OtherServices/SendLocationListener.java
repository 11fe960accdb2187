/*
 * Handles the last location for SendMyPlace. A non-null location is stored as strings on the
 * activity, a progress dialog is shown, and sendPlaceRequest runs. A null location shows the
 * opengps toast and sends nothing.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.OtherServices;

import android.location.Location;
import android.widget.Toast;

import app.payment.receipt.DialogHelper;

import com.quariro.amany.mogapay.R;

class SendLocationListener implements com.google.android.gms.tasks.OnSuccessListener<Location> {
    final SendButtonClickListener sendPlaceClick;

    SendLocationListener(SendButtonClickListener sendButtonClickListener) {
        sendPlaceClick = sendButtonClickListener;
    }

    @Override
    public void onSuccess(Location location) {
        if (location != null) {
            sendPlaceClick.place.longitude = String.valueOf(location.getLongitude());
            sendPlaceClick.place.latitude = String.valueOf(location.getLatitude());
            // Must be set before sendPlaceRequest, because SendMyPlaceCallback dismisses it in
            // both callbacks; each tap creates a new dialog.
            sendPlaceClick.place.loadingDialog = new DialogHelper(sendPlaceClick.place);
            sendPlaceClick.place.loadingDialog.showProgress(false);
            sendPlaceClick.place.sendPlaceRequest();
        } else {
            Toast.makeText(sendPlaceClick.place, sendPlaceClick.place.getResources().
                    getString(R.string.opengps), Toast.LENGTH_SHORT).show();
        }
    }
}
