/*
 * Click handler that opens the FinancialTransactionsCategory screen from a ServicesFragment: it
 * builds an explicit intent against the fragment's host activity, adds the clear-top and
 * clear-task flags, and starts it through the fragment.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.FinancialTransactionsCategory;

class FinancialTransactionsCategoryListener implements View.OnClickListener {
    final ServicesFragment fragment;

    FinancialTransactionsCategoryListener(ServicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), FinancialTransactionsCategory.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
    }
}
