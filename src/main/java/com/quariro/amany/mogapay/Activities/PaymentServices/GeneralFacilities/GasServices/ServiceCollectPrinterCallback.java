package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.os.RemoteException;

import c.c.a.b.e.d_2.a_2;

class ServiceCollectPrinterCallback extends a_2 {

    final ServiceCollectGas gas;

    ServiceCollectPrinterCallback(ServiceCollectGas serviceCollectGas) {
        this.gas = serviceCollectGas;
    }


    /**
     * Printer completion only moves onto the UI thread; the code i is ignored.
     */
    @Override
    public void a(int i) throws RemoteException {

        gas.runOnUiThread(new ServiceCollectPrinterDoneRunnable(this));

    }
}
