/*
 * Shows a list of DataEntry rows fetched for one provider id, and reports back through
 * SpeedCallback. onCreateView inflates the layout; bindViews finds the views and calls initData,
 * which reads the id from the arguments, loads the saved session and, when the network is up,
 * shows a progress dialog and sends the request. A usable reply fills the RecyclerView through
 * showSpeeds. The back arrow and the hardware back key both call listener.onDismiss, so
 * setListener must be called before either can fire.
 */
package app.subscription;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quariro.amany.mogapay.R;

import app.adapter.SpeedAdapter;
import app.api.net.ApiClient;
import app.model.data.DataEntry;
import app.model.data.DataResponse;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.UserSession;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpeedFragment extends Fragment {
    private TextView titleView;
    private ImageView backButton;
    /**
     * Must be set through setListener before the view is shown, because both back paths call it
     * directly.
     */
    SpeedCallback listener;
    private RecyclerView speedList;
    /**
     * Taken from the id_sub argument; it is sent with the request and passed on to the adapter.
     */
    private String providerId;
    UserSession preferences;
    private String secretKey, userId;
    /**
     * Created in initData only when the network is up; the request callbacks hide it.
     */
    DialogHelper loadingDialog;

    /**
     * This runs from bindViews, so titleView and speedList are already found. providerId stays
     * null when no arguments were set. The session must load before the request, because the
     * request sends userId and secretKey.
     */
    private void initData(){
        titleView.setText(getResources().getString(R.string.add_subscription));
        if (getArguments() != null) {
            providerId =getArguments().getString("id_sub");
        }
        loadSession();
        // When offline, no request is sent, so the list stays empty and loadingDialog stays null.
        if(NetworkChecker.getInstance(getActivity().getApplicationContext()).isNetworkAvailable()){
            loadingDialog=new DialogHelper(getActivity());
            loadingDialog.showProgress(true);
            fetchSpeeds();
        }else{
            Toast.makeText(getActivity(),getResources().getString(R.string.notConnect_internet), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Requests the speeds for providerId. The progress dialog is hidden on every outcome. Only
     * HTTP 200 with success equal to "true" fills the list. Any other code, any other success
     * value, or a network failure shows the same error toast.
     */
    private void fetchSpeeds(){
        Call<DataResponse> call= ApiClient.getInstance().createService().getServicePackages(providerId,userId,secretKey);
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // Hidden first, so the dialog closes whether the reply is usable or not.
                loadingDialog.showProgress(false);
                if(response.code() ==200){
                    DataResponse res=response.body();
                    // Example: a success value of "true" fills the list, while "false" or "TRUE"
                    // shows the error toast, because equals compares case by case.
                    if(res.getSuccess().equals("true")){
                        showSpeeds( res.getData());
                    }else {
                        Toast.makeText(getActivity(),getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getActivity(),getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                loadingDialog.showProgress(false);
                // Skips the toast when the fragment is no longer attached, because getResources
                // throws IllegalStateException on a detached fragment; the dialog has already been
                // hidden above.
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(),getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the credentials that fetchSpeeds sends, so it must run before that call.
     */
    private void loadSession() {
        preferences=new UserSession(getActivity());
        secretKey=preferences.getSecretKey();
        userId=preferences.getUserId();
    }

    private void setBackClickListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // getView is null when onCreateView returned no view, and then no key handling is set up.
        if (getView() == null) {
            return;
        }

        // The root view must be focusable in touch mode and hold focus; otherwise it would not
        // receive key events, and the back key would not reach this listener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Every event other than a key press, including the release of back, is consumed
                // here, so only ACTION_DOWN reaches the checks below.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }

                // A back press becomes onDismiss; returning true stops the default back handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    listener.onDismiss();
                    return true;
                }

                // Other key presses are left unhandled, so the system can process them.
                return false;
            }
        });
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.titleToolbar);
        backButton = (ImageView) view.findViewById(R.id.back);
        speedList=(RecyclerView)view.findViewById(R.id.recycle_speed);
        // Called last, after all three views are found, because initData sets the title and the
        // request result fills speedList.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_speed, container, false);
        bindViews(view);
        // Runs after bindViews, so backButton has already been found.
        setBackClickListener();
        return view;
    }
    /**
     * Each call builds a new adapter and layout manager. The provider id is handed to the
     * adapter with the rows.
     */
    void showSpeeds(ArrayList<DataEntry> data){
        SpeedAdapter adapter=new SpeedAdapter(getActivity(),data,providerId);
        LinearLayoutManager lm=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        speedList.setLayoutManager(lm);
        speedList.setItemAnimator(new DefaultItemAnimator());
        speedList.setAdapter(adapter);
    }


    public void setListener (SpeedCallback listener){

        this.listener = listener;
    }

    /**
     * Implemented by whoever calls setListener; onDismiss fires from the back arrow and from the
     * back key.
     */
    public  interface  SpeedCallback{
        void onDismiss();
    }


}
