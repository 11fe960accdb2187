package app.payment.ui2;

import android.content.Intent;
import android.os.RemoteException;

import com.quariro.amany.mogapay.Activities.Result;


/**
 * The reason code is ignored. Every result, success or not, opens the Result screen with serviceId
 * and clears the task.
 */
class PrinterCallback extends app.printing.PrintCallback.Stub {
    final DonationFragment service;
    PrinterCallback(DonationFragment service) { this.service = service; }

    @Override
    public void onResult(int reason) throws RemoteException {
        // The posted runnable has an empty run, so this line has no visible effect.
        this.service.getActivity().runOnUiThread(new CallbackRunnable(this));
        Intent intent2=new Intent(this.service.getActivity(), Result.class);
        intent2.putExtra("keyR",this.service.serviceId);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

        this.service.startActivity(intent2);
    }
}
