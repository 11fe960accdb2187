/*
 * Lists the service providers available for a new subscription. onCreateView inflates the layout
 * and calls bindViews, which finds the views and then runs checkConnectionAndLoad. That method
 * reads the session and, when the network is available, opens a progress dialog and requests
 * providers with the user id and secret key. ProvidersCallback closes the dialog and, for a
 * non-empty list, calls showProviders to fill the RecyclerView. The back button returns to Home
 * through HomeClickListener.
 */
package app.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProvidersAdapter;
import app.api.net.ApiClient;
import app.model.notes.DataItem;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class ProvidersFragment extends androidx.fragment.app.Fragment {
    /**
     * Package-private so ProvidersCallback can dismiss it. It stays null when the network check
     * fails, because no request is made then.
     */
    DialogHelper loadingDialog;
    /**
     * Shared with ProvidersCallback, which clears it on a session error.
     */
    UserSession session;
    private TextView titleText;
    private RecyclerView providersList;
    private String userId;
    private String secretKey;
    private ImageView backButton;

    private void checkConnectionAndLoad() {
        titleText.setText(getResources().getString(R.string.add_subscription));
        // The session is read before requestProviders, which sends its secretKey and userId.
        initSession();
        // When offline, only a toast is shown and no request is sent, so the list stays empty
        // until the view is created again.
        if (NetworkChecker.getInstance(getActivity().getApplicationContext()).isNetworkAvailable()) {
            loadingDialog = new DialogHelper(getActivity());
            loadingDialog.showProgress(true);
            requestProviders();
        } else
            Toast.makeText(getActivity(), getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
    }

    private void requestProviders() {
        ApiClient.getInstance().createService().getServiceProviders(userId, secretKey)
                .enqueue(new ProvidersCallback(this));
    }

    private void initSession() {
        session = new UserSession(getActivity());
        secretKey = session.getSecretKey();
        userId = session.getUserId();
    }

    private void setBackListener() {
        backButton.setOnClickListener(new HomeClickListener(this));
    }

    private void bindViews(View view) {
        titleText = view.findViewById(R.id.titleToolbar);
        backButton = view.findViewById(R.id.back);
        providersList = view.findViewById(R.id.recycle_subscription);
        // The load starts here, before onCreateView attaches the back listener.
        checkConnectionAndLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_add_subscription, container, false);
        bindViews(view);
        setBackListener();
        return view;
    }

    /**
     * Called for each successful non-empty reply. A new adapter and layout manager replace any
     * previous ones.
     */
    void showProviders(ArrayList<DataItem> dataItems) {
        ProvidersAdapter adapter = new ProvidersAdapter(getActivity(), dataItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        providersList.setLayoutManager(layoutManager);
        providersList.setItemAnimator(new DefaultItemAnimator());
        providersList.setAdapter(adapter);
    }
}
