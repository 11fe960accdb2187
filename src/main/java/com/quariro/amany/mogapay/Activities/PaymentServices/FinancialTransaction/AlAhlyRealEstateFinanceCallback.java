package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.os.RemoteException;

class AlAhlyRealEstateFinanceCallback extends app.printing.PrintCallback.Stub {
    final AlAhlyRealEstateFinance activity;

    AlAhlyRealEstateFinanceCallback(AlAhlyRealEstateFinance activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code) throws RemoteException {
        // The code argument is ignored. The only effect is posting AlAhlyRealEstateFinanceEmptyRunnable to the UI
        // thread.
        this.activity.runOnUiThread(new AlAhlyRealEstateFinanceEmptyRunnable(this));
    }
}
