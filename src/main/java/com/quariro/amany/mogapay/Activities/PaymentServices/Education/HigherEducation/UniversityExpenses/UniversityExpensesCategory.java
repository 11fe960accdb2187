/*
 * Lists universities fetched from the API so the user can pick one for an expenses inquiry.
 * onCreate inflates the layout and findViews binds the views. Then bindTitle sets the title and,
 * when the network is available, shows the progress layout and enqueues the request with
 * UniversityExpensesCategoryCallback. showExpenses fills the list and hides the progress layout,
 * and onProviderSelected opens UniversityExpensesInquiry for the chosen provider.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.HigherEducation.UniversityExpenses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ServiceProviderAdapter;
import app.api.model.university.UniversityListItem;
import app.api.net.ApiClient;
import app.payment.receipt.NetworkChecker;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.util.List;

public class UniversityExpensesCategory extends BaseActivity
        implements ServiceProviderAdapter.ProviderSelectListener {
    private RecyclerView expensesList;
    private TextView titleView;
    private ImageView backButton;
    /**
     * Package-private, unlike the other views; it is shown while the request runs and hidden again
     * by showExpenses.
     */
    LinearLayout progressLayout;

    private void bindTitle() {
        titleView.setText(getResources().getString(R.string.univerisityExpenses));
        // When offline, only a toast appears: no request is sent, the progress layout keeps its
        // layout-defined visibility, and the list stays empty with no retry here.
        if (NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable()) {
            progressLayout.setVisibility(View.VISIBLE);
            fetchExpenses();
        } else
            Toast.makeText(UniversityExpensesCategory.this,
                    getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }

    /**
     * The call is asynchronous: enqueue returns before any result arrives, and the callback is
     * given this activity.
     */
    private void fetchExpenses() {
        ApiClient.getInstance()
                .createService()
                .getUniversityList()
                .enqueue(new UniversityExpensesCategoryCallback(this));
    }

    private void findViews() {
        expensesList = findViewById(R.id.recycleUniversity);
        progressLayout = findViewById(R.id.layoutProgress);
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        bindTitle();
    }

    private void setListeners() {
        backButton.setOnClickListener(new UniversityExpensesCategoryClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_university_expenses_category);

        findViews();
        setListeners();
    }

    // Shows the loaded universities and hides the progress layout
    void showExpenses(List<UniversityListItem> items) {
        ServiceProviderAdapter adapter = new ServiceProviderAdapter(this, items);
        // Each call sets a new adapter and layout manager, replacing any earlier list.
        expensesList.setLayoutManager(new LinearLayoutManager(this));
        expensesList.setAdapter(adapter);
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onProviderSelected(String serviceId, String serviceName) {
        Intent i = new Intent(UniversityExpensesCategory.this, UniversityExpensesInquiry.class);
        // The keys are capitalized "ServiceID" and "ServiceName", which is what
        // UniversityExpensesInquiry reads.
        i.putExtra("ServiceID", serviceId);
        i.putExtra("ServiceName", serviceName);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

}//end of class
