/*
 * Handles a tap on one invoice's radio button in InvoiceInsuranceAdapter. It keeps a single
 * checked button by unchecking the adapter's previous selection, and it always reports the row's
 * invoice to the adapter's listener.
 */
package app.adapter;

import android.view.View;

import app.model2.BillInfo;

class InvoiceCheckListener implements View.OnClickListener {

    final InvoiceInsuranceAdapter adapter;
    final int position;
    final InvoiceInsuranceAdapter.InvoiceViewHolder holder;
    final BillInfo invoice;

    InvoiceCheckListener(
            InvoiceInsuranceAdapter adapter,
            int position,
            InvoiceInsuranceAdapter.InvoiceViewHolder holder,
            BillInfo invoice) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.invoice = invoice;
    }

    @Override
    public void onClick(View v) {
        final int pos = position;
        // The check state is read after the tap has already been applied to the button.
        if (holder.radioButton.isChecked()) {
            if (adapter.selectedButton != null) {
                // If the previous button is this same button, it is unchecked here and checked
                // again on the next lines.
                adapter.selectedButton.setChecked(false);
            }
            adapter.selectedButton = holder.radioButton;
            adapter.selectedButton.setChecked(true);
            adapter.selectedPosition = pos;
        } else {
            // Here only the button reference is updated. selectedPosition keeps its earlier value.
            adapter.selectedButton = holder.radioButton;
        }
        adapter.listener.onInvoiceSelected(invoice);
    }
}
