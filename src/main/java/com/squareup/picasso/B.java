/*
 * Downloader that runs each request synchronously on an OkHttp Call.Factory. The constructors that
 * take no client build one with its own disk cache and clear c, so shutdown closes that cache. A
 * caller-supplied client keeps c true, and its cache is left open.
 */
package com.squareup.picasso;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class B implements Downloader {
    final Call.Factory a;
    private final Cache b;
    private boolean c;

    @Override
    public Response load(Request request) throws IOException {
        return this.a.newCall(request).execute();
    }

    public B(Context context) {
        this(Utils.createDefaultCacheDir(context));
    }

    public B(File cacheDir) {
        this(cacheDir, Utils.calculateDiskCacheSize(cacheDir));
    }

    public B(File cacheDir, long maxSize) {
        this(new OkHttpClient.Builder().cache(new Cache(cacheDir, maxSize)).build());
        // c is cleared after the delegating constructor set it to true, marking the cache as one
        // this object must close.
        this.c = false;
    }

    public B(OkHttpClient client) {
        this.c = true;
        this.a = client;
        this.b = client.cache();
    }

    @Override
    public void shutdown() {
        if (!this.c && this.b != null) {
            try {
                this.b.close();
            } catch (IOException ignored) {
            }
        }
    }
}
