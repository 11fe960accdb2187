package app.payment.ui2;

import android.view.View;

class ConfirmClickListener2 implements View.OnClickListener {
    final DonationFragment owner;

    ConfirmClickListener2(DonationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // owner.listener must be set before the first click. A null listener throws here.
        this.owner.listener.onComplete();
    }
}
