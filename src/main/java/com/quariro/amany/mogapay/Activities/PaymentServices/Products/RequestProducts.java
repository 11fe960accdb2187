/*
 * Activity that fetches the signed-in agent's product list and lets the user order one. onCreate
 * inflates the layout, then bindViews finds the views and starts the load. The load reads the
 * session key and agent id and, if the device is online, enqueues the request that
 * ProductsCallback handles. Choosing a product calls onProductSelected, which shows a progress
 * dialog and sends an order that SendRequestCallback handles. Both callbacks read and write the
 * package-private fields here.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Products;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProductAdapter;
import app.api.net.ApiClient;
import app.model.products.Product;
import app.payment.receipt.DialogHelper;
import app.payment.receipt.NetworkChecker;
import app.payment.receipt.UserSession;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class RequestProducts extends BaseActivity implements ProductAdapter.ProductClickListener {

    private RecyclerView productList;
    private TextView titleText;
    private ImageView backButton;
    /**
     * ProductsCallback hides this layout once the list request finishes, whether it succeeds or
     * fails.
     */
    LinearLayout progressLayout;
    /**
     * Created anew on each selection in onProductSelected and dismissed by SendRequestCallback.
     */
    DialogHelper loadingDialog;
    /**
     * Kept so the callbacks can clear the session when the server replies that the agent is not
     * found.
     */
    UserSession session;
    private String sessionKey, agentId;
    /**
     * Filled by ProductsCallback before it calls showProducts.
     */
    ArrayList<Product> products;

    private void loadProducts() {
        titleText.setText(getResources().getString(R.string.reqProduct));
        // The session must load first because requestProducts sends sessionKey and agentId. When
        // offline, the request is skipped and only a toast is shown.
        loadSession();
        if (NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable()) {
            requestProducts();
        } else {
            Toast.makeText(this, getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG).show();
        }
    }


    private void requestProducts() {
        ApiClient.getInstance().createService().getProducts(sessionKey, agentId).enqueue(new ProductsCallback(this));
    }

    private void loadSession() {
        session = new UserSession(this);
        sessionKey = session.getSecretKey();
        agentId = session.getUserId();
    }

    private void bindViews(){
        productList = (RecyclerView) findViewById(R.id.recycleProduct);
        titleText = (TextView) findViewById(R.id.titleToolbar);
        backButton = (ImageView) findViewById(R.id.back);
        progressLayout = (LinearLayout) findViewById(R.id.linProgressProduct);
        // loadProducts is called here, after the lookups, because it writes to titleText and must
        // not run before that view is found.
        loadProducts();
    }
    private void bindListeners(){
        backButton.setOnClickListener(new OpenHomeClickListener(this));
    }

    final void showProducts() {
        // Each call sets a new adapter and layout manager, replacing any list shown earlier.
        ProductAdapter productAdapter = new ProductAdapter( this, products);
        productList.setLayoutManager((new LinearLayoutManager(this)));
        productList.setAdapter(productAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_products);
        bindViews();
        bindListeners();
    }

    private void sendRequest(String productCode) {
        // The order sends productCode with the same sessionKey and agentId that were loaded at
        // startup.
        ApiClient.getInstance().createService().orderProduct(sessionKey, agentId , productCode).enqueue(new SendRequestCallback(this));
    }

    @Override
    public void onProductSelected(String productCode) {
        if (NetworkChecker.getInstance(getApplicationContext()).isNetworkAvailable()) {
            // The dialog is assigned before the request is queued because SendRequestCallback
            // dismisses it on every outcome.
            loadingDialog = new DialogHelper(this);
            loadingDialog.showProgress(false);
            sendRequest(productCode);
        }else {
            Toast.makeText(this, getResources().getString(R.string.notConnect_internet), Toast.LENGTH_LONG).show();

        }
    }
}
