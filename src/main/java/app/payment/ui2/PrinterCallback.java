/*
 * Print callback for DonationFragment: onResult ignores the reason, posts the empty
 * CallbackRunnable to the UI thread, then opens the Result screen carrying host.serviceId under
 * keyR.
 */
package app.payment.ui2;

import android.content.Intent;
import android.os.RemoteException;

import com.quariro.amany.mogapay.Activities.Result;


class PrinterCallback extends app.printing.PrintCallback.Stub {
    final DonationFragment host;
    PrinterCallback(DonationFragment host) { this.host = host; }

    @Override
    public void onResult(int reason) throws RemoteException {
        this.host.getActivity().runOnUiThread(new CallbackRunnable(this));
        Intent intent2=new Intent(this.host.getActivity(), Result.class);
        intent2.putExtra("keyR",this.host.serviceId);
        // CLEAR_TASK combined with NEW_TASK replaces the current task, so back does not return to
        // the donation screens.
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

        this.host.startActivity(intent2);
    }
}
