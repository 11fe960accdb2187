package app.api.net;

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
     * Builds a new OkHttpClient on every call, so services made by separate calls share no
     * connection pool or threads.
     */
    public ApiService createService() {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.b();
        final Gson gson = gsonBuilder.create();

        return new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(createTrustAllClientBuilder().build())
                .build()
                .create(ApiService.class);
    }
}
