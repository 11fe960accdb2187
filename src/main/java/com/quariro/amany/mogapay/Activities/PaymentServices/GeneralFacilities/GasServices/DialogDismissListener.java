/*
 * Click handler that closes the airChargeDialog of the NatGasBills screen it was built with,
 * reached through the stored reference.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.view.View;

class DialogDismissListener implements View.OnClickListener{
    final NatGasBills bills;

    DialogDismissListener(NatGasBills bills)
    {
        this.bills=bills;
    }

    @Override
    public void onClick(View v)
    {
        bills.airChargeDialog.dismiss();
    }
}
