/*
 * Lists the stored notifications of the current user, or shows an empty-state layout when there
 * are none, and opens a detail screen for the one tapped. findViews binds the views, then
 * setupTitle loads the user ID before it queries the notification database, because the query is
 * keyed by that ID. NotifyAdapter calls back into onNotifySelected, which passes the title and
 * body on as extras.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.Notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NotifyAdapter;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.Notification.NotificationDatabaseHelper;
import com.quariro.amany.mogapay.R;

public class NotificationList extends BaseActivity implements NotifyAdapter.NotifyListener {
    private LinearLayout backButton;
    private TextView titleView;
    /**
     * Set by loadUserId, which must run before loadNotifications.
     */
    private String userId;
    private RecyclerView notificationsRecycler;
    private CardView notificationsCard;
    private RelativeLayout emptyStateLayout;

    private void setupTitle() {
        titleView.setText(getResources().getString(R.string.notifications));
        loadUserId();
        loadNotifications();
    }

    private void loadNotifications() {
        NotificationDatabaseHelper databaseHelper = new NotificationDatabaseHelper(this);
        // Any count above zero shows the list and its card and hides the empty state. A count of
        // zero does the reverse.
        if (databaseHelper.getNotifications(userId).size() > 0) {
            // The adapter gets this activity as its listener, so a tap on a row reaches
            // onNotifySelected.
            NotifyAdapter adapter = new NotifyAdapter(databaseHelper.getNotifications(userId), this);
            notificationsRecycler.setAdapter(adapter);
            notificationsRecycler.setLayoutManager(new LinearLayoutManager(this));
            notificationsRecycler.setVisibility(View.VISIBLE);
            emptyStateLayout.setVisibility(View.GONE);
            notificationsCard.setVisibility(View.VISIBLE);

        } else {
            notificationsRecycler.setVisibility(View.GONE);
            emptyStateLayout.setVisibility(View.VISIBLE);
            notificationsCard.setVisibility(View.GONE);
        }
    }

    private void loadUserId() {
        UserSession userSession = new UserSession(this);
        userId = userSession.getUserId();
    }

    private void findViews() {
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        notificationsRecycler = findViewById(R.id.recycleNotification);
        emptyStateLayout = findViewById(R.id.layNoNotify);
        notificationsCard = findViewById(R.id.cardnotfy);
        // Runs after every view is bound, because loading changes their visibility.
        setupTitle();
    }

    private void setClickListeners() {
        backButton.setOnClickListener(new NotificationListBackListener(this));
    }

    @Override
    public void onNotifySelected(String title, String bodyText) {
        Intent intent = new Intent(this, NotificationDescription.class);
        intent.putExtra("titleNotification", title);
        intent.putExtra("descNotification", bodyText);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout before findViews so its lookups succeed.
        setContentView(R.layout.activity_notification_list);
        findViews();
        setClickListeners();
    }
}
