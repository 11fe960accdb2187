/*
 * Calls onIdAlexDone on the owning fragment's listener for each click, with no checks first.
 */
package app.payment.ui;

import android.view.View;

class ConnectClickListener implements View.OnClickListener {
    final IdAlexFragment owner;

    ConnectClickListener(IdAlexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onIdAlexDone();
    }
}
