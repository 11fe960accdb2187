/*
 * Click listener that leaves the energy gas screen for the general facilities category screen.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GasServices;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.GeneralFacilitesCategory;

class EnergyGasCompanyCategoryClickListener implements View.OnClickListener {

    final EnergyGasCompanyMedium medium;

    EnergyGasCompanyCategoryClickListener(EnergyGasCompanyMedium energyGasCompanyMedium) {
        this.medium = energyGasCompanyMedium;
    }

    @Override
    public void onClick(View view) {
        // CLEAR_TOP finishes any activities above an existing category screen in the task; unlike
        // the logout intents, NEW_TASK is not added here.
        Intent intent = new Intent(medium, GeneralFacilitesCategory.class);
        // set Flag to remove back on pressed
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
        );
        medium.startActivity(intent);
    }
}
