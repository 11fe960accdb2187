/*
 * Each click calls onExternalDocDone on the ExternalDocFragment's listener, without reading the
 * form.
 */
package app.payment.ui;

import android.view.View;

class ScanClickListener implements View.OnClickListener {
    final ExternalDocFragment owner;

    ScanClickListener(ExternalDocFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onExternalDocDone();
    }
}
