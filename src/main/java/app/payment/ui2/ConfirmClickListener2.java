package app.payment.ui2;

import android.view.View;

class ConfirmClickListener2 implements View.OnClickListener {
    final ServiceFragment owner;

    ConfirmClickListener2(ServiceFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // owner.listener must be set before the first click. A null listener throws here.
        this.owner.listener.onConfirmClicked();
    }
}
