/*
 * Receipt button handler that reports completion through BeitZakahFragment's resultCallback, which
 * must be set beforehand.
 */
package app.payment.ui2;

import android.view.View;

class ReceiptClickListener implements View.OnClickListener {
    final BeitZakahFragment host;

    ReceiptClickListener(BeitZakahFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.resultCallback.onBeitZakahDone();
    }
}
