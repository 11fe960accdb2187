/*
 * Starts KhalesServiceEnquiry for one fixed service from FinancialTransactionsCategory on tap.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.R;

class PortSaidClickListener implements View.OnClickListener {
    final FinancialTransactionsCategory category;

    PortSaidClickListener(FinancialTransactionsCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent portSaid = new Intent(this.category, KhalesServiceEnquiry.class);
        portSaid.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The String ServiceID, resource title, int ServiceType of 0 and containList false follow
        // the same layout as the other category listeners. The receiver must read each key by the
        // type sent.
        portSaid.putExtra("ServiceID", "447");
        portSaid.putExtra("ServiceName", this.category.getResources().getString(R.string.PortSaidreinforcementgroups));
        portSaid.putExtra("ServiceType", 0);
        portSaid.putExtra("containList", false);
        this.category.startActivity(portSaid);
    }
}
