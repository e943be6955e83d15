/*
 * Builds a multipart/form-data body by hand for a Volley request. Subclasses supply text fields
 * through getParams and files through getFileParams. getBody writes every field part, then every
 * file part, then the closing boundary, and the listener gets the raw NetworkResponse. The
 * boundary is fixed per instance and must match the one getBodyContentType announces, so both read
 * the same field.
 */
package com.android.omkar.net;

import com.android.omkar.CommonFiles.utils.FileUtils;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A multipart/form-data upload: the text fields of getParams() and the files of getFileParams(),
 * several files under one name allowed ("attachments[]"). The reply comes back as raw bytes.
 */
public class MultipartRequest extends Request<NetworkResponse> {

    /**
     * The current time makes the boundary differ between requests; the boundary must not appear
     * inside any part's content, or the server would split the body there.
     */
    private final String boundary = "----LorvarelBoundary" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;
    private final String token;

    public MultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                            Response.ErrorListener errorListener) {
        this(method, url, listener, errorListener, null);
    }

    /** token, when given, also goes in the Authorization header. */
    public MultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                            Response.ErrorListener errorListener, String token) {
        super(method, url, errorListener);
        this.listener = listener;
        this.token = token;
    }

    /** The files to send, by part name. */
    protected Map<String, ArrayList<MultipartFile>> getFileParams() {
        return Collections.emptyMap();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The headers are copied into a new map so the Authorization entry can be added whatever
        // map the parent returns; the token goes in as given, with no prefix added.
        Map<String, String> headers = new HashMap<>(super.getHeaders());
        if (token != null) {
            headers.put("Authorization", token);
        }
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> field : params.entrySet()) {
                    // Each field becomes its own part: name "title" with value "Hi" gives the
                    // boundary line, a Content-Disposition line naming title, a blank line, then
                    // Hi. A null value is sent as an empty string.
                    write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                            + "\"\r\n\r\n" + (field.getValue() == null ? "" : field.getValue()) + "\r\n");
                }
            }
            Map<String, ArrayList<MultipartFile>> files = getFileParams();
            if (files != null) {
                for (Map.Entry<String, ArrayList<MultipartFile>> part : files.entrySet()) {
                    for (MultipartFile file : part.getValue()) {
                        // A null name falls back to "file", and getName keeps only the last path
                        // segment, so "/storage/docs/plan.pdf" is sent as filename plan.pdf and
                        // its Content-Type is looked up from that name. A file without data still
                        // gets a part with an empty body.
                        File name = new File(file.fileName == null ? "file" : file.fileName);
                        write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.getKey()
                                + "\"; filename=\"" + name.getName() + "\"\r\nContent-Type: "
                                + FileUtils.getDocType(name) + "\r\n\r\n");
                        if (file.data != null) {
                            out.write(file.data);
                        }
                        write(out, "\r\n");
                    }
                }
            }
            // The trailing two dashes mark the end of the body; without this line the server
            // cannot tell that the last part is complete.
            write(out, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            // getBody may only throw AuthFailureError, so a write failure is wrapped in one.
            throw new AuthFailureError("Cannot build the request body", e);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }
}
