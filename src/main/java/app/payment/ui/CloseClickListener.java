/*
 * Passes any click on its view straight to the owning DivorceFragment's
 * doneListener.onDivorceDone, checking nothing first.
 */
package app.payment.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final DivorceFragment owner;

    CloseClickListener(DivorceFragment fragment){
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        owner.doneListener.onDivorceDone();
    }
}
