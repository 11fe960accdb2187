/*
 * Map screen that finds the device's last location and shows nearby points returned by a server.
 * onCreate starts the asynchronous map load, then either calls requestLocation when the GPS
 * provider is on or shows a dialog whose buttons are GpsSettingsListener and GpsCancelListener.
 * requestLocation either asks for location permissions or reads the fused provider's last
 * location, which LocationFoundListener passes on to fetchNearestPoints. The server reply goes to
 * NearestPointsResponseListener or NearestPointsErrorListener. Those listeners read and write map,
 * markerOptions, points and prefs directly, and map may still be null when they run because
 * onMapReady sets it on its own schedule.
 */
package com.quariro.amany.mogapay.Activities.SystemServices.OtherServices;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import app.api.net.ApiClient;
import com.quariro.amany.mogapay.R;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationNearest extends androidx.fragment.app.FragmentActivity implements OnMapReadyCallback, LocationListener {
    /**
     * Null until onMapReady runs; every drawing path checks it first.
     */
    GoogleMap map;
    /**
     * A single options object shared by NearestPointsResponseListener, which changes its position
     * and icon before each addMarker call.
     */
    MarkerOptions markerOptions=new MarkerOptions();
    /**
     * Only grows; nothing in this code removes entries.
     */
    ArrayList<LatLng> points=new ArrayList<>();
    /**
     * Assigned only in requestLocation's permission-held branch. onRestart reads null as "no
     * location request issued yet".
     */
    private com.google.android.gms.location.FusedLocationProviderClient locationClient;
    /**
     * Also rewritten by NearestPointsResponseListener when the server rejects the token.
     */
    SharedPreferences prefs;
    String userToken,userId;
    /**
     * Created lazily on the first fetch and stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * Builds a TLS SSLContext with null key and trust managers, so the platform defaults apply,
     * and returns its socket factory. If either exception is thrown, the result stays null.
     */
    private static SSLSocketFactory createTrustAllSslSocketFactory() {
        SSLSocketFactory result = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            result = sc.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
        }
        // The factory is passed straight to HurlStack in fetchNearestPoints.
        return result;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_nearest);
        MapFragment mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        // Map readiness is asynchronous; onMapReady sets map later, possibly after the location
        // has arrived.
        mapFragment.getMapAsync(this);
        LocationManager locationManager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
        // Only the GPS provider is checked; a device with only network location enabled still gets
        // the dialog.
        if( locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
            Toast.makeText(LocationNearest.this,"GPS is Enabled in your device",Toast.LENGTH_SHORT).show();
            requestLocation();
       } else{
            showGpsDisabledDialog();
        }

    }

    /**
     * Permissions are requested only when both fine and coarse are denied. Holding either one goes
     * straight to the fused client.
     */
    private void requestLocation() {

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 matches onRequestPermissionsResult. That handler requests the
            // location again after a grant.
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION},1);
        } else {
            // The only assignment of locationClient, which onRestart relies on.
            locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this);
            // Passing the activity ties the listener to the activity's lifecycle, so the Tasks API
            // removes it when the activity stops.
            locationClient.getLastLocation().addOnSuccessListener(this, new LocationFoundListener(this));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The length check needs both result entries. A cancelled request gives an empty array and
        // falls to the else branch.
        if (requestCode == 1){
            // Either entry granted is enough to go on.
            if (grantResults.length > 1
                    && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || grantResults[1] == PackageManager.PERMISSION_GRANTED)){
                Toast.makeText(LocationNearest.this,"Done Take permission",Toast.LENGTH_SHORT).show();
                // Calling requestLocation again re-checks the permissions, which now pass, so it
                // reaches the fused client.
                requestLocation();

            }else {
                Toast.makeText(LocationNearest.this,"No Permitions Granted",Toast.LENGTH_SHORT).show();
            }
        }
    }
    private void showGpsDisabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // With setCancelable(false), back or an outside tap does not close the dialog; one of the
        // two buttons must be used.
        builder.setMessage("GPS is disabled in your device. Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Goto Settings Page To Enable GPS",
                        new GpsSettingsListener(this)) ;
        builder.setNegativeButton("Cancel", new GpsCancelListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        LocationManager locationManager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
        // Retries after returning from the settings screen, but only when no location request has
        // run yet and GPS is now on. Example: the user tapped "Goto Settings" and enabled GPS, so
        // locationClient is still null and the request starts now.
        if (locationClient == null && locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
            requestLocation();
        }
    }
    @Override
    protected void onDestroy() {
        // Stops the queue and drops it; a later fetchNearestPoints call would build a fresh queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map=googleMap;
    }

    /**
     * Locations arrive through the fused client's getLastLocation instead, so these
     * LocationListener callbacks are empty.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
    /**
     * Reads the token and id from the "userinfo" preferences, defaulting to "0" when absent. It
     * POSTs a one-element JSON array and returns at once; the reply comes back through the two
     * listeners. Example: longit "31.2" and latit "30.0" send
     * [{"tooken":token,"userid":id,"lang":"31.2","lut":"30.0"}].
     */
    final void fetchNearestPoints(final String longit, final String latit){
        prefs = getSharedPreferences("userinfo", MODE_PRIVATE);
        userToken=prefs.getString("usertoken","0");
        userId=prefs.getString("userid","0");
            // The queue is built once and reused by later calls until onDestroy.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this,new HurlStack(null, LocationNearest.createTrustAllSslSocketFactory()));
            }
            RequestQueue queue = requestQueue;
            // An empty list handed to the response listener, which only logs it.
            final ArrayList list=new ArrayList();
            JSONArray Params=new JSONArray();
            JSONObject jsonparam = new JSONObject();
            try {
                jsonparam.put("tooken",userToken);
                jsonparam.put("userid",userId);
                jsonparam.put("lang",longit);
                jsonparam.put("lut",latit);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The object is added even if a put failed, carrying whatever keys were set before the
            // exception.
            Params.put(jsonparam);
        // method 1 is POST
        JsonArrayRequest request = new JsonArrayRequest(1, ApiClient.url("https://wallet-service.example/api/servicesapi/listusermapapi"),
                    Params, new NearestPointsResponseListener(this,list), new NearestPointsErrorListener(this));
            queue.add(request);

    }


}
