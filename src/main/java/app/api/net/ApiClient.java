package app.api.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Singleton client for making API calls.
 * Handles SSL/TLS configuration and Retrofit setup.
 */
public class ApiClient {

    private static ApiClient instance;

    /**
     * The one server setting: a Java system property holding a scheme and host (for example
     * "http://127.0.0.1:8089"). When it is set, every fixed host the app calls is replaced by it.
     */
    public static final String SERVER_PROPERTY = "mogapay.server";

    private ApiClient() {}

    /**
     * Creates the instance lazily on the first call. The object itself holds no state.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Certificates are checked against the platform's default trust store and hostnames by the
     * platform verifier. Checked exceptions from setup are rethrown unchecked.
     */
    public static OkHttpClient.Builder createTrustAllClientBuilder() {
        try {
            final X509TrustManager trustManager = platformTrustManager();
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());

            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            final OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Connect, read and write each wait 120 seconds. Retries are off, so a dropped
            // connection fails the call instead of resending the request.
            builder.connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false);
            // The socket factory and trust manager are passed as a pair. OkHttp uses the manager
            // to clean certificate chains, so it must be the one the context was built with.
            builder.sslSocketFactory(sslSocketFactory, trustManager);
            builder.hostnameVerifier(new PlatformHostnameVerifier());

            return builder;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static X509TrustManager platformTrustManager() throws Exception {
        final TrustManagerFactory factory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the system's default trusted certificates.
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * Returns fixedUrl with its scheme and host replaced by the server setting when that is set,
     * otherwise fixedUrl unchanged. The path and query of fixedUrl are kept.
     */
    public static String url(String fixedUrl) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return fixedUrl;
        }
        int hostEnd = fixedUrl.indexOf('/', fixedUrl.indexOf("://") + 3);
        return server.replaceAll("/+$", "") + (hostEnd < 0 ? "" : fixedUrl.substring(hostEnd));
    }

    /**
     * Builds a new OkHttpClient on every call, so services made by separate calls share no
     * connection pool or threads.
     */
    public ApiService createService() {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        final Gson gson = gsonBuilder.create();

        return new Retrofit.Builder()
                .baseUrl(url("https://api.example"))
                // Callbacks run on the main thread, as Retrofit arranges itself on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(createTrustAllClientBuilder().build())
                .build()
                .create(ApiService.class);
    }
}
