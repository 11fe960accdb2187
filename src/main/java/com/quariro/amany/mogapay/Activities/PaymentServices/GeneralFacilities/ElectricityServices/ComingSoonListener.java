/*
 * Click handler that only shows a short toast with the activeSoon text. It uses the
 * ElectricityCategory activity it holds both as the toast context and as the source of the string
 * resource.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.GeneralFacilities.ElectricityServices;

import android.view.View;
import android.widget.Toast;

import com.quariro.amany.mogapay.R;

class ComingSoonListener implements View.OnClickListener {
    final ElectricityCategory category;

    ComingSoonListener(ElectricityCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(category, category.getResources().getString(R.string.activeSoon), Toast.LENGTH_SHORT).show();
    }
}
