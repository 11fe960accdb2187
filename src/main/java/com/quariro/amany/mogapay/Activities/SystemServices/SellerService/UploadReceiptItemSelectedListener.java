package com.quariro.amany.mogapay.Activities.SystemServices.SellerService;

import android.view.View;
import android.widget.AdapterView;


class UploadReceiptItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final UploadReceipt receipt;

    UploadReceiptItemSelectedListener(UploadReceipt uploadReceipt) {
        this.receipt = uploadReceipt;
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Stores the chosen bank's id, not its position. This relies on the spinner rows being in the
     * same order as banks.
     */
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.receipt.selectedBankId = this.receipt.banks.get(i).getId();
    }
}
