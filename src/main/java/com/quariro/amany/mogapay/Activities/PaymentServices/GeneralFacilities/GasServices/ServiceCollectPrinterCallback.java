package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.os.RemoteException;


/**
 * Receives the print service's result through a binder Stub, whose calls can come off the UI
 * thread, and moves the follow-up onto the UI thread; the result code is not read.
 */
class ServiceCollectPrinterCallback extends app.printing.PrintCallback.Stub {

    final ServiceCollectGas gas;

    ServiceCollectPrinterCallback(ServiceCollectGas serviceCollectGas) {
        this.gas = serviceCollectGas;
    }


    @Override
    public void onResult(int i) throws RemoteException {

        gas.runOnUiThread(new ServiceCollectPrinterDoneRunnable(this));

    }
}
