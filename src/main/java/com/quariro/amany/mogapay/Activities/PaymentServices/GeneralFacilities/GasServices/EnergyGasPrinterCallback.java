package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.os.RemoteException;

import c.c.a.b.e.d_2.a_2;

class EnergyGasPrinterCallback extends a_2 {

    final EnergyGasCompanyMedium medium;

    EnergyGasPrinterCallback(EnergyGasCompanyMedium energyGasCompanyMedium) {
        this.medium = energyGasCompanyMedium;
    }


    /**
     * Printer completion only moves onto the UI thread; endCode is ignored.
     */
    @Override
    public void a(int endCode) throws RemoteException {

        medium.runOnUiThread(new EnergyGasPrinterDoneRunnable(this));
    }
}
