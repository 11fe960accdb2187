/*
 * Passes any click on its view to PassportFragment's doneListener.onPassportDone, checking nothing
 * first.
 */
package app.payment.ui;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final PassportFragment owner;

    SaveClickListener(PassportFragment fragment){
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        owner.doneListener.onPassportDone();
    }
}
