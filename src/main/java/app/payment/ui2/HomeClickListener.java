package app.payment.ui2;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

/**
 * Back-arrow handler. Starts Home through startActivity without the flags the Khales service
 * listeners add.
 */
class HomeClickListener implements View.OnClickListener {
    final DonationsFragment fragment;

    HomeClickListener(DonationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent homeIntent = new Intent(fragment.getActivity(), Home.class);
        fragment.startActivity(homeIntent);
    }
}
