/*
 * Form screen for adding a subscription contract: it shows the package price passed in its
 * arguments, collects customer details and sends them to the contract endpoint. onCreateView
 * inflates the layout, then bindViews finds the views and calls loadArguments, which sets the
 * title and price and reads the user id and secret key from the session. Later,
 * SubmitClickListener calls readFields and submitSubscription, and SubscribeCallback handles the
 * reply. The package-private fields are the state these helper classes share, and the back button
 * forwards to the host activity through BackListener.
 */
package app.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.net.ApiClient;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.R;

public class AddSubscriptionFragment extends androidx.fragment.app.Fragment {
    /**
     * SubmitClickListener creates this before each submit and SubscribeCallback dismisses it. It
     * is null until the first submit.
     */
    DialogHelper loadingDialog;
    /**
     * Snapshot of the form that readFields refills on every submit. submitSubscription sends these
     * copies, not the live text of the fields.
     */
    String address;
    String governorate;
    String owner;
    String mobile;
    String customerName;
    String number;
    LinearLayout sendButton;
    private TextView titleText;
    private EditText agentField;
    private EditText priceField;
    private EditText mobileField;
    private EditText ownerField;
    private EditText numberField;
    private EditText governorateField;
    private EditText addressField;
    private String packagePrice;
    private String serviceProviderId;
    private String servicePackageId;
    private String userId;
    private String secretKey;
    private ImageView backButton;
    BackListener backListener;
    UserSession session;

    final void submitSubscription() {
        // The call is asynchronous and its last two arguments are empty strings. SubscribeCallback
        // receives the result.
        ApiClient.getInstance().createService().addNewContractService(userId,
                secretKey, customerName, serviceProviderId, servicePackageId, owner, governorate,
                mobile, address, number, "", "")
                .enqueue(new SubscribeCallback(this));
    }


    private void loadArguments() {
        titleText.setText(getResources().getString(R.string.add_subscription));
        // The bundle keys must match the caller's keys exactly, spelling included. With no
        // arguments, the two ids and the price stay null.
        if (getArguments() != null) {
            serviceProviderId = getArguments().getString("ServiecProviderId");
            servicePackageId = getArguments().getString("ServicePackageId");
            packagePrice = getArguments().getString("price");
        }
        priceField.setText(packagePrice);
        // Session values are loaded here so submitSubscription has secretKey and userId.
        initSession();
    }

    /**
     * Called at submit time so the checks in SubmitClickListener see the current text. Values are
     * not trimmed, so input made only of spaces counts as filled.
     */
    final void readFields() {
        address = addressField.getText().toString();
        governorate = governorateField.getText().toString();
        owner = ownerField.getText().toString();
        mobile = mobileField.getText().toString();
        number = numberField.getText().toString();
        customerName = agentField.getText().toString();
    }


    private void initSession() {
        session = new UserSession(getActivity());
        secretKey = session.getSecretKey();
        userId = session.getUserId();
    }

    private void setClickListeners() {
        sendButton.setOnClickListener(new SubmitClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
    }


    /**
     * The views are looked up first, because loadArguments, called at the end, writes to the title
     * and price fields.
     */
    private void bindViews(View view) {
        titleText = view.findViewById(R.id.titleToolbar);
        backButton = view.findViewById(R.id.back);
        addressField = view.findViewById(R.id.add_sub);
        governorateField = view.findViewById(R.id.gov_sub);
        numberField = view.findViewById(R.id.num_sub);
        mobileField = view.findViewById(R.id.mob_sub);
        ownerField = view.findViewById(R.id.owner_sub);
        priceField = view.findViewById(R.id.price_sub);
        agentField = view.findViewById(R.id.agent_sub);
        sendButton = view.findViewById(R.id.send_new_sub);
        loadArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_add_new_subscription, container, false);
        bindViews(view);
        // Whatever getActivity() returns must implement BackListener, or this cast throws
        // ClassCastException.
        setBackListener((BackListener) getActivity());
        setClickListeners();
        return view;
    }


    /**
     * Stores the callback that BackClickListener invokes. onCreateView sets it from the host
     * activity.
     */
    public void setBackListener(BackListener listener) {
        backListener = listener;
    }

    /**
     * Implemented by the host activity to handle leaving this screen.
     */
    public interface BackListener {
        void onBack();
    }
}
