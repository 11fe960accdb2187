package app.payment.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MechanicalDeathFragment fragment;

    final BluetoothPrintFragment owner;

    BackClickListener(MechanicalDeathFragment devicePaymentFragment) {
        this.fragment = devicePaymentFragment;
        this.owner = null;
    }

    BackClickListener(BluetoothPrintFragment owner) {
        this.fragment = null;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner != null) {
            // Delegates to owner.callback, which must be set before the tap.
            owner.callback.onFinished3();
            return;
        }
        this.fragment.finishListener.onFinished2();
    }
}
