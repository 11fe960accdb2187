/*
 * Passes every hostname check straight to HttpsURLConnection's default verifier. That default is
 * fetched anew on each call, so a change to the process-wide default takes effect at once.
 */
package app.api.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * HostnameVerifier that delegates to the platform's default verifier.
 */
final class PlatformHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
