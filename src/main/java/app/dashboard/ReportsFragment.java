/*
 * Report menu screen: it inflates frg_reports, finds six cards and gives each a listener object
 * that opens one report activity through this fragment. onCreateView calls initViews before
 * setClickListeners because the listeners are attached to the fields that initViews fills. Each
 * listener starts its activity through this fragment, so the fragment must be attached when a card
 * is tapped.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.quariro.amany.mogapay.R;

public class ReportsFragment extends androidx.fragment.app.Fragment {


    private CardView newReportCard, reportDayCard, collectedCommissionCard, dailyCreditCard,
            returnedReportsCard, showReceiptsCard;


    private void initViews(View v) {
        collectedCommissionCard = v.findViewById(R.id.collected_commission);
        dailyCreditCard = v.findViewById(R.id.dailyCredit);
        newReportCard = v.findViewById(R.id.new_report);
        reportDayCard = v.findViewById(R.id.report_day);
        returnedReportsCard = v.findViewById(R.id.returnedReports);
        showReceiptsCard = v.findViewById(R.id.showReceipts);
    }

    /**
     * new_report opens ProcessesReports and report_day opens Search; collected_commission,
     * dailyCredit, returnedReports and showReceipts open CollectedCommission, DailyCredit,
     * ReturnedReports and ViewReceipts. A card id missing from the layout leaves its field null
     * and throws here.
     */
    private void setClickListeners() {
        collectedCommissionCard.setOnClickListener(new CollectedCommissionClick(this));
        dailyCreditCard.setOnClickListener(new DailyCreditClick(this));
        newReportCard.setOnClickListener(new ProcessesReportsClick(this));
        reportDayCard.setOnClickListener(new SearchClick(this));
        returnedReportsCard.setOnClickListener(new ReturnedReportsClick(this));
        showReceiptsCard.setOnClickListener(new ViewReceiptsClick(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_reports, container, false);
        initViews(view);
        setClickListeners();
        return view;
    }


}
