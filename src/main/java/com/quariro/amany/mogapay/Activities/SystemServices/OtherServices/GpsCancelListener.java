/*
 * Negative-button handler for the GPS-disabled dialog in LocationNearest. It only cancels the
 * dialog, so the map screen stays open with no location request made.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.OtherServices;

import android.content.DialogInterface;

class GpsCancelListener implements DialogInterface.OnClickListener {
    final LocationNearest nearest;

    GpsCancelListener(LocationNearest locationNearest) {
        nearest = locationNearest;
    }

    @Override
    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
        dialog.cancel();
    }

}
