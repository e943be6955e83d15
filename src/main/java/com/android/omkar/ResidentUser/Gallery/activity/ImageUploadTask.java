/*
 * Runs one photo upload as an AsyncTask. onPreExecute shows the row's progress bar and hides its
 * upload icon. doInBackground builds a multipart body from the file and the JSON fields and POSTs
 * it to the galleries URL with the stored token. onPostExecute hands the outcome and the row
 * position to the presenter. Progress comes from ProgressHttpEntity through
 * UploadProgressListener, which calls publishProgress so the bar updates on the main thread. A
 * null background result stands for any failure: a non-2xx status, an exception, or a body that is
 * not a JSON object.
 */
package com.android.omkar.ResidentUser.Gallery.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.listener.view.JsonItemListener;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

import org.apache.http.HttpEntity;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Uploads one album photo as a multipart POST (the file under "image", plus the fields of the
 * given JSON), showing the row's progress. The saved gallery JSON goes to the presenter; on a
 * failure the presenter gets {"Upload": message} and the row's upload icon comes back for a retry.
 */
public class ImageUploadTask extends AsyncTask<Void, Integer, String> {

    private Context context;
    private JsonItemListener presenter;
    private int position;
    private ProgressBar progressBar;
    private ImageView uploadIcon;
    private Dialog dialog;
    private JSONObject fields;
    private File file;
    private String token;

    public ImageUploadTask(Context context, JsonItemListener presenter, int position, ProgressBar progressBar, ImageView uploadIcon, Dialog dialog, JSONObject fields, File file) {
        this.context = context;
        this.presenter = presenter;
        this.position = position;
        this.progressBar = progressBar;
        this.uploadIcon = uploadIcon;
        this.dialog = dialog;
        this.fields = fields;
        this.file = file;
        // The token is read once, when the task is built, and is later appended to the upload URL.
        this.token = new PreferenceStore(context).getToken();
    }

    /**
     * Package-level bridge so the progress listener can reach AsyncTask's protected varargs
     * publishProgress.
     */
    void publishProgress(int progress) {
        publishProgress(new Integer[]{progress});
    }

    @Override
    protected void onPreExecute() {
        progressBar.setProgress(0);
        // The bar starts at 0; the upload icon stays hidden unless the upload fails.
        progressBar.setVisibility(View.VISIBLE);
        uploadIcon.setVisibility(View.GONE);
    }

    @Override
    protected String doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            ArrayList<Map<String, File>> files = new ArrayList<>();
            Map<String, File> filePart = new HashMap<>();
            filePart.put("image", file);
            files.add(filePart);
            Map<String, String> params = new HashMap<>();
            for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Each JSON field is sent as a string part under its own key.
                params.put(key, fields.getString(key));
            }
            // Wraps the multipart entity so that writing it reports progress to
            // UploadProgressListener.
            HttpEntity entity = new ProgressHttpEntity(new MultipartRequestBuilder(context, files, params).getEntity(), new UploadProgressListener(this));
            connection = (HttpURLConnection) new URL(ApiUrls.galleriesUrl + token).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The content type is taken from the entity so it carries the multipart boundary.
            connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
            OutputStream out = connection.getOutputStream();
            // Writes the whole body; the wrapping entity reports progress as it goes.
            entity.writeTo(out);
            out.close();
            // Any status outside 200-299 counts as a failure: 201 passes, while 422 returns null.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the response body in 8 KB chunks until the stream ends.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            String text = body.toString("UTF-8");
            // Parsed only as a check: text that is not a JSON object throws into the catch and
            // counts as a failure.
            new JSONObject(text);
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Releases the connection on both the success and the failure paths.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        progressBar.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        progressBar.setVisibility(View.GONE);
        // The dialog is optional and is closed either way.
        if (dialog != null) {
            dialog.dismiss();
        }
        try {
            if (result != null) {
                // On success, the saved JSON and the row position go to the presenter, and the
                // upload icon stays hidden.
                presenter.onJsonItemClicked(new JSONObject(result), position);
                return;
            }
            uploadIcon.setVisibility(View.VISIBLE);
            Toast.makeText(context, R.string.upload_failed, Toast.LENGTH_LONG).show();
            // On failure, the presenter gets {"Upload": message} for the same row, after the icon
            // is shown again for a retry.
            presenter.onJsonItemClicked(new JSONObject().put("Upload", context.getString(R.string.upload_failed)), position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
