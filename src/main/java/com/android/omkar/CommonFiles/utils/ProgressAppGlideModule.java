/*
 * Reports image download progress to listeners keyed by URL string. Method registerComponents builds a client whose
 * added Interceptor wraps each response body in a ProgressResponseBody and registers that client with
 * Glide's registry. As the body is read, the wrapper reports running byte counts to a
 * ProgressDispatcher. The dispatcher finds the listener in a static map, thins the reports by the
 * listener's granularity and posts onProgress to the main thread. A listener must be added before
 * its load starts, and it is removed automatically once the reported bytes reach the total.
 */
package com.android.omkar.CommonFiles.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Glide module that reports the download progress of images loaded over OkHttp.
 */
public class ProgressAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    private interface ResponseProgressListener {
        void onResponseProgress(HttpUrl url, long bytesRead, long totalBytes);
    }

    /**
     * To get the progress of the downloading of a particular image url
     */
    public interface ProgressListener {
        void onProgress(long bytesRead, long expectedLength);


        /**
         * Control how often the listener needs an update. 0% and 100% will always be dispatched.
         *
         * @return in percentage (0.2 = call {@link #onProgress} around every 0.2 percent of progress)
         */
        float getGranularity();
    }

    private static class ProgressDispatcher implements ResponseProgressListener {
        /**
         * Static, so that the new dispatcher made for each response sees listeners added through
         * the static methods. lastProgress keeps the last dispatched step for each URL.
         */
        private static final Map<String, ProgressListener> listeners = Collections.synchronizedMap(new HashMap<>());
        private static final Map<String, Long> lastProgress = Collections.synchronizedMap(new HashMap<>());

        private final Handler handler;

        ProgressDispatcher() {
            // Bound to the main looper, so onProgress runs on the main thread whatever thread
            // reads the body.
            handler = new Handler(Looper.getMainLooper());
        }

        static void register(String url, ProgressListener progressListener) {
            listeners.put(url, progressListener);
        }

        static void unregister(String url) {
            listeners.remove(url);
            lastProgress.remove(url);
        }

        @Override
        public void onResponseProgress(HttpUrl url, final long bytesRead, final long totalBytes) {
            // A listener is found only if it was registered with exactly this url.toString()
            // string.
            final String key = url.toString();
            final ProgressListener listener = listeners.get(key);
            if (listener == null) {
                return;
            }

            // On completion (bytesRead reaches the length; without a length, -1 once the body is
            // exhausted) the listener is removed before dispatching. It was already fetched, so
            // the final onProgress is still posted, and later reports for that URL find no
            // listener.
            if (totalBytes == bytesRead) {
                unregister(key);
            }
            if (shouldDispatch(key, bytesRead, totalBytes, listener.getGranularity())) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(bytesRead, totalBytes);
                    }
                });
            }
        }

        /**
         * Always dispatches the first and last reports, and every report when granularity is 0.
         * Otherwise progress is bucketed as percent divided by granularity. With granularity 1 and
         * 10000 total bytes, 2500 read gives 25 and is dispatched. 2550 gives 25.5, truncated to
         * 25, and is skipped. 2600 gives 26 and is dispatched.
         */
        private boolean shouldDispatch(String key, long bytesRead, long totalBytes, float granularity) {
            if (granularity == 0 || bytesRead == 0 || totalBytes == bytesRead) {
                return true;
            }
            float percent = 100f * bytesRead / totalBytes;
            // if read bytes are same as total bytes OK
            // else it may be part of stream...do further checks
            long currentProgress = (long) (percent / granularity);
            Long lastProgressValue = lastProgress.get(key);
            if (lastProgressValue == null || currentProgress != lastProgressValue) {
                lastProgress.put(key, currentProgress);
                return true;
            } else {
                return false;
            }
        }
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final HttpUrl url;
        private final ResponseBody responseBody;
        private final ResponseProgressListener listener;
        private okio.BufferedSource bufferedSource;

        ProgressResponseBody(HttpUrl url, ResponseBody responseBody, ResponseProgressListener listener) {
            this.url = url;
            this.responseBody = responseBody;
            this.listener = listener;
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public okhttp3.MediaType contentType() {
            return responseBody.contentType();
        }

        /**
         * Wraps the underlying source() result once and caches it, so every reader goes through the
         * same counting wrapper and totalBytesRead is never reset.
         */
        @Override
        public okio.BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = okio.Okio.buffer(wrapSource(responseBody.source()));
            }
            return bufferedSource;
        }

        private okio.Source wrapSource(okio.Source source) {
            return new okio.ForwardingSource(source) {
                long totalBytesRead = 0L;

                // Adds each read to the running total and reports it with fullLength. A read
                // returning -1 sets the total to fullLength, so the last report has bytesRead
                // equal to totalBytes. With fullLength 10000 and reads of 8192 and 1808, the
                // listener is removed at 10000, and the -1 report that follows finds none.
                @Override
                public long read(okio.Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    long fullLength = responseBody.contentLength();
                    if (bytesRead == -1) { // this source is exhausted
                        totalBytesRead = fullLength;
                    } else {
                        totalBytesRead += bytesRead;
                    }
                    listener.onResponseProgress(url, totalBytesRead, fullLength);
                    return bytesRead;
                }
            };
        }
    }

    /**
     * Keeps the default setup from super.registerComponents. The added Interceptor swaps each response body for a
     * ProgressResponseBody that reports to a new ProgressDispatcher, with request.url() as its url.
     */
    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, com.bumptech.glide.Registry registry) {
        super.registerComponents(context, glide, registry);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Response originalResponse = chain.proceed(request);

                ProgressDispatcher dispatcher = new ProgressDispatcher();
                Response.Builder responseBuilder = originalResponse.newBuilder();
                responseBuilder.body(new ProgressResponseBody(request.url(), originalResponse.body(), dispatcher));
                return responseBuilder.build();
            }
        });
        OkHttpClient client = builder.build();
        // Registered for GlideUrl models producing InputStream, so loads that match this registration
        // use the client built above.
        registry.replace(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(client));

    }

    /**
     * Registers a {@link ProgressListener}  for the load, it will be notified as the image loads.
     * {@link ProgressListener} is only notified when the url that was loaded, is same as
     * the one passed here for listening
     *
     * @param url      Image url. Should be same as the one passed for Glide
     * @param listener Listener for {@link ProgressListener}
     */
    public static void addListener(String url, ProgressListener listener) {
        // Replaces any listener already registered under the same URL string.
        ProgressDispatcher.register(url, listener);
    }

    /**
     * Removes only the registered listener.
     *
     * @param url String
     */
    public static void removeListener(String url) {
        // Needed when a load fails or is cancelled. Automatic removal happens only when a report
        // reaches the total, so otherwise the entries stay in the static maps.
        ProgressDispatcher.unregister(url);
    }
}
