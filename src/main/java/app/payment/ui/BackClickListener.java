package app.payment.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final DevicePaymentFragment fragment;

    BackClickListener(DevicePaymentFragment devicePaymentFragment) {
        this.fragment = devicePaymentFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.finishListener.onFinish();
    }
}
