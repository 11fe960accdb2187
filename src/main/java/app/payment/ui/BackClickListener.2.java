package app.payment.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final BluetoothPrintFragment owner;

    BackClickListener(BluetoothPrintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Delegates to owner.callback, which must be set before the tap.
        owner.callback.onBack();
    }
}
