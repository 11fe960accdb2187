/*
 * Spinner listener that records the chosen project code and name on the Egypt donation fragment.
 */
package app.payment.ui2;

import android.view.View;
import android.widget.AdapterView;

class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
    final DonationEgyptFragment host;

    ItemSelectionListener(DonationEgyptFragment host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent,
                               View view, final int position, long id) {
        // Codes are 1-based: position 0 gives "1", position 4 gives "5"; projectNames must be in
        // spinner order.
        host.projectCode = "" + (position + 1);
        host.projectName = host.projectNames.get(position);
    }

    /**
     * Leaves the last chosen code and name in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
