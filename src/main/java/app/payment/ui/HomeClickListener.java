/*
 * Returns from AdminServicesFragment to Home. The three flags empty the task first, so pressing
 * Back on Home does not reopen the screens left behind.
 */
package app.payment.ui;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.Home;

class HomeClickListener implements View.OnClickListener {
    final AdminServicesFragment f;
    HomeClickListener(AdminServicesFragment fragment){
        this.f=fragment;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(f.getActivity(), Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        f.startActivity(intent);
    }
}
