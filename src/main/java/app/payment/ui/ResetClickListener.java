/*
 * Reports completion by calling onExtractSuccessDone on the listener held by
 * ExtractSuccessFragment, which handles whatever comes next.
 */
package app.payment.ui;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final ExtractSuccessFragment owner;

    ResetClickListener(ExtractSuccessFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.listener.onExtractSuccessDone();
    }
}
