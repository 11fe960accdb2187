package app.payment.ui;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final AdminServicesFragment owner;

    BackClickListener2(AdminServicesFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {


        // owner.listener must be set before the first click.
        owner.listener.onFirstBirth();
    }
}
