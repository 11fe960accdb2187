package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GeneralFacilitesCategory;

/**
 * Click listener that leaves the service collect gas screen for the general facilities category
 * screen.
 */
class ServiceCollectGasCategoryClickListener implements View.OnClickListener {

    final ServiceCollectGas gas;

    ServiceCollectGasCategoryClickListener(ServiceCollectGas serviceCollectGas) {
        this.gas = serviceCollectGas;
    }

    @Override
    public void onClick(View view) {
        // CLEAR_TOP finishes any activities above an existing category screen in the task;
        // NEW_TASK is not added, unlike the logout intents.
        Intent intent = new Intent(gas, GeneralFacilitesCategory.class);
        // set Flag to remove back on pressed
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
        );
        gas.startActivity(intent);
    }
}
