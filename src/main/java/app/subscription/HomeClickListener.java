/*
 * Back-button handler for ProvidersFragment that returns to Home. It uses NEW_TASK together with
 * CLEAR_TASK, so Home starts in a fresh task and the screens above it are cleared.
 */
package app.subscription;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class HomeClickListener implements View.OnClickListener {
    final ProvidersFragment fragment;

    HomeClickListener(ProvidersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);
    }
}
