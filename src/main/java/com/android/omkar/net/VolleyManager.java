package com.android.omkar.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * The app's one request queue. Callers send JSON requests with a tag, and in their reply handlers read
 * back the tag of the request being answered (getLastRequest().getTag()) to tell their replies apart.
 */
public class VolleyManager {

    private static VolleyManager instance;

    private final RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private Request<?> lastRequest;

    private VolleyManager(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized VolleyManager getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyManager(context);
        }
        return instance;
    }

    /** Sends a JSON request (body may be null); the reply goes to listener, a failure to errorListener. */
    public Request<JSONObject> addToRequestQueue(String tag, int method, String url, JSONObject body,
                                                 Response.Listener<JSONObject> listener,
                                                 Response.ErrorListener errorListener) {
        JsonObjectRequest request = new JsonObjectRequest(method, url, body, listener, errorListener) {
            @Override
            protected void deliverResponse(JSONObject response) {
                lastRequest = this;
                super.deliverResponse(response);
            }

            @Override
            public void deliverError(VolleyError error) {
                lastRequest = this;
                super.deliverError(error);
            }
        };
        request.setTag(tag);
        request.setRetryPolicy(new DefaultRetryPolicy(CommonUtils.timeoutMillis, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        lastRequest = request;
        return requestQueue.add(request);
    }

    /** Sends a request the caller built (an upload with its own listeners) through the same queue. */
    public <T> Request<T> add(Request<T> request) {
        return requestQueue.add(request);
    }

    /** The request added last, or, while a reply is being handled, the request that reply belongs to. */
    public Request<?> getLastRequest() {
        return lastRequest;
    }

    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
                private final LruCache<String, Bitmap> cache = new LruCache<>(20);

                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }
}
