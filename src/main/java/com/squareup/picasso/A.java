package com.squareup.picasso;

import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Serves http and https requests through the downloader and records network byte counts in stats.
 */
class A extends L {
    private final r a;
    private final O b;

    static final class b_2 extends IOException {
        final int a;
        final int b;

        b_2(int code, int networkPolicy) {
            super("HTTP " + code);
            this.a = code;
            this.b = networkPolicy;
        }
    }

    static class a_2 extends IOException {
        a_2(String message) {
            super(message);
        }
    }

    A(r downloader, O stats) {
        this.a = downloader;
        this.b = stats;
    }

    @Override
    public boolean a(J data) {
        String scheme = data.e.getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    @Override
    public L.a_2 a(J request, int networkPolicy) throws IOException {
        Request downloaderRequest = b(request, networkPolicy);
        Response response = this.a.a(downloaderRequest);
        ResponseBody body = response.body();
        if (response.isSuccessful()) {
            D.d_2 loadedFrom;
            if (response.cacheResponse() == null) {
                loadedFrom = D.d_2.NETWORK;
            } else {
                loadedFrom = D.d_2.DISK;
            }
            // A cached response declaring zero length is rejected with a_2 rather than decoded as
            // empty. The body is closed first.
            if (loadedFrom == D.d_2.DISK && body.contentLength() == 0) {
                body.close();
                throw new a_2("Received response with 0 content-length header.");
            } else if (loadedFrom == D.d_2.NETWORK && body.contentLength() > 0) {
                this.b.a(body.contentLength());
            }
            return new L.a_2(body.source(), loadedFrom);
        } else {
            body.close();
            // A non-success status closes the body and throws b_2 carrying the status code and the
            // request's d value.
            throw new b_2(response.code(), request.d);
        }
    }

    @Override
    int a() {
        return 2;
    }

    @Override
    boolean a(boolean airplaneMode, NetworkInfo info) {
        // Retry is allowed when connectivity is unknown (null) or connected.
        return info == null || info.isConnected();
    }

    @Override
    boolean b() {
        return true;
    }

    private static Request b(J request, int networkPolicy) {
        CacheControl cacheControl = null;
        // Policy 0 sends no Cache-Control header. If z.a holds, only the cache is used. Otherwise
        // noCache and noStore are added for each check that fails.
        if (networkPolicy != 0) {
            if (z.a(networkPolicy)) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                if (!z.b(networkPolicy)) {
                    builder.noCache();
                }
                if (!z.c(networkPolicy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        }
        Request.Builder builder2 = new Request.Builder().url(request.e.toString());
        if (cacheControl != null) {
            builder2.cacheControl(cacheControl);
        }
        return builder2.build();
    }
}
