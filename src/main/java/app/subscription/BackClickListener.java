package app.subscription;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final AddSubscriptionFragment fragment;

    BackClickListener(AddSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // backListener is set in onCreateView before this listener is attached, so it is not null here.
        fragment.backListener.onBack();
    }
}
