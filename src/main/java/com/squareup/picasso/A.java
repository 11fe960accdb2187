/*
 * Picasso request handler for http and https URIs. load turns the Picasso request and its
 * network-policy bits into an OkHttp request with a matching Cache-Control header, runs it through
 * the Downloader in a, and returns the body's source tagged as coming from the network or the disk
 * cache. Network downloads with a positive length are reported to the Stats in b. Failures surface
 * as the nested IOExceptions: b_2 for a non-success status and a_2 for an empty cached response.
 * getRetryCount reports 2, and shouldRetry allows a retry only when network info is missing or
 * connected.
 */
package com.squareup.picasso;

import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

class A extends RequestHandler {
    private final Downloader a;
    private final Stats b;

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

    A(Downloader downloader, Stats stats) {
        this.a = downloader;
        this.b = stats;
    }

    @Override
    public boolean canHandleRequest(com.squareup.picasso.Request data) {
        String scheme = data.uri.getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    @Override
    public RequestHandler.Result load(com.squareup.picasso.Request request, int networkPolicy) throws IOException {
        Request downloaderRequest = b(request, networkPolicy);
        Response response = this.a.load(downloaderRequest);
        ResponseBody body = response.body();
        if (response.isSuccessful()) {
            Picasso.LoadedFrom loadedFrom;
            // OkHttp sets cacheResponse only when the cache took part, so any non-null value,
            // including a revalidated cached copy, is reported as DISK.
            if (response.cacheResponse() == null) {
                loadedFrom = Picasso.LoadedFrom.NETWORK;
            } else {
                loadedFrom = Picasso.LoadedFrom.DISK;
            }
            // An empty body read from disk counts as a failure. contentLength is -1 when the
            // length is unknown, so network bodies of unknown length are not reported to Stats.
            if (loadedFrom == Picasso.LoadedFrom.DISK && body.contentLength() == 0) {
                body.close();
                throw new a_2("Received response with 0 content-length header.");
            } else if (loadedFrom == Picasso.LoadedFrom.NETWORK && body.contentLength() > 0) {
                this.b.dispatchDownloadFinished(body.contentLength());
            }
            return new RequestHandler.Result(body.source(), loadedFrom);
        } else {
            body.close();
            // A non-success status closes the body and throws b_2 carrying the status code and the
            // request's network policy.
            throw new b_2(response.code(), request.networkPolicy);
        }
    }

    @Override
    int getRetryCount() {
        return 2;
    }

    @Override
    boolean shouldRetry(boolean airplaneMode, NetworkInfo info) {
        // A null NetworkInfo means connectivity cannot be determined, and that case is treated as
        // worth retrying; the airplane-mode flag is ignored.
        return info == null || info.isConnected();
    }

    @Override
    boolean supportsReplay() {
        return true;
    }

    private static Request b(com.squareup.picasso.Request request, int networkPolicy) {
        CacheControl cacheControl = null;
        // Policy 0 sends no Cache-Control header. If it is offline-only, only the cache is used. Otherwise
        // noCache and noStore are added for each check that fails.
        if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                // For example, a policy for which shouldReadFromDiskCache is false and
                // shouldWriteToDiskCache is true produces only a no-cache directive.
                CacheControl.Builder builder = new CacheControl.Builder();
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        }
        Request.Builder builder2 = new Request.Builder().url(request.uri.toString());
        if (cacheControl != null) {
            builder2.cacheControl(cacheControl);
        }
        return builder2.build();
    }
}
