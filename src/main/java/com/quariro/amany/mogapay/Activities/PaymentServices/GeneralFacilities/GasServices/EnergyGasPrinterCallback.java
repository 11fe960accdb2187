package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.os.RemoteException;


/**
 * Receives the print service's result through a binder Stub, whose calls can arrive off the UI
 * thread, and moves the follow-up onto the UI thread; endCode is not examined.
 */
class EnergyGasPrinterCallback extends app.printing.PrintCallback.Stub {

    final EnergyGasCompanyMedium medium;

    EnergyGasPrinterCallback(EnergyGasCompanyMedium energyGasCompanyMedium) {
        this.medium = energyGasCompanyMedium;
    }


    @Override
    public void onResult(int endCode) throws RemoteException {

        medium.runOnUiThread(new EnergyGasPrinterDoneRunnable(this));
    }
}
