/*
 * Lists the user's invoice receipts and downloads a receipt PDF on request. onCreateView binds the
 * views and runs refreshContent, which requests receipts only for a primary owner. The "receipts"
 * array in the GET response is mapped to Receipt objects with Gson and shown through a
 * ReceiptListAdapter, which calls back into onRemoveClicked with a row position. That callback
 * runs downloadReceipt, which checks storage permission, and then downloadPdf, which hands the
 * file to the system DownloadManager; selectedReceipt carries the chosen receipt between the two.
 */
package com.android.omkar.invoice;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.PermissionHelper;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.InvoiceRecipt.Receipt;
import com.omkar.android.R;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * purpose     :   listing invoice receipts and downloading their pdf
 */

public class ReceiptListFragment extends Fragment implements
        Response.ErrorListener,
        Response.Listener<JSONObject>,
        RemoveClickListener {

    /**
     * Created in bindViews, so it is null until the view has been created.
     */
    public PermissionHelper permissionHelper;

    private TextView errorText;
    private VolleyManager requestManager;
    private ArrayList<Receipt> receipts;
    private ReceiptListAdapter adapter;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private PreferenceStore sessionManager;
    /**
     * Set by downloadReceipt just before downloadPdf reads it.
     */
    private Receipt selectedReceipt;

    @SuppressLint("LongLogTag")
    private void downloadReceipt(int position) {
        // Without permission, the request is made and nothing is downloaded, so the user must tap
        // the row again once permission is granted. Receipts whose PDF value is null are ignored.
        if (!permissionHelper.hasPermission()) {
            permissionHelper.requestPermission();
        } else {
            selectedReceipt = receipts.get(position);
            if (selectedReceipt.getRecieptPdf() != null) {
                Log.e("adminInvoice.getInvoice_pdf()", "" + selectedReceipt.getRecieptPdf());
                downloadPdf();
            }
        }
    }

    private void downloadPdf() {
        CommonUtils.showToast(getActivity(),"File is Downloading...");
        String url = "https://" + selectedReceipt.getRecieptPdf();
        String filename = URLUtil.guessFileName(url, null, null);
        File newFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());
        // mkdirs makes sure the public Downloads directory exists before the download is saved
        // into it.
        newFolder.mkdirs();
        DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);

        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(filename)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        Log.i("Download1", String.valueOf(request));
        downloadManager.enqueue(request);
    }

    private void refreshContent() {
        // Same access rule as the invoice list: only ownership "owner" with primary set to 1
        // fetches. Other users see the error text with whatever text the layout gives it, since no
        // text is set here.
        if (sessionManager.getOwnership() != null && !sessionManager.getOwnership().equals("blank")
                && sessionManager.getOwnership().equals("owner")) {
            if (sessionManager.getPrimary() == 1) {
                fetchReceipts();
            } else {
                errorText.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            errorText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void bindViews(View view) {
        errorText = (TextView) view.findViewById(R.id.mTxtError);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        permissionHelper = new PermissionHelper(getActivity());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        sessionManager = new PreferenceStore(getActivity());
        receipts = new ArrayList<>();

        refreshContent();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice_fragment_reciept, container, false);

        bindViews(view);
        return view;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("VolleyError", "" + error.getMessage());
        progressBar.setVisibility(View.GONE);
        NetworkErrorHandler.showError(getActivity(),error);

    }

    @Override
    public void onRemoveClicked(View view, int position) {
        downloadReceipt(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.reciept_list));
    }

    /**
     * Needs an attached activity for the network check, the request queue and the toast.
     */
    public void fetchReceipts() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.VISIBLE);

            String url = ApiUrls.receiptsUrl + sessionManager.getToken();
            Log.e("url", "" + url);
            requestManager = VolleyManager.getInstance(getActivity());
            // The fragment is both listener and error listener, so the result comes back through
            // onResponse or onErrorResponse.
            requestManager.addToRequestQueue("InvoiceFragmentReciept", Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", "" + response);
        try {

            progressBar.setVisibility(View.GONE);
            // A missing "receipts" key throws JSONException, which is caught and printed after the
            // progress bar is already hidden. A non-empty array replaces the whole list and builds
            // a new adapter each time.
            if (response.getJSONArray("receipts").length() > 0) {
                JSONArray array = response.getJSONArray("receipts");
                Gson mapper = new Gson();
                receipts.clear();
                for (int i = 0; i < array.length(); i++) {
                    Receipt object = mapper.fromJson(array.getJSONObject(i).toString(), Receipt.class);
                    receipts.add(object);
                }
                adapter = new ReceiptListAdapter(receipts, getActivity(), this);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.no_data_error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
