/*
 * Loads the signed-in user's invoices and lists them. onCreateView binds the views and, through
 * buildInvoiceUrl, uses the stored session to decide whether the user may see invoices; only a
 * primary owner gets a request, and everyone else sees the no data message. The GET request is
 * queued through VolleyManager with this fragment as both success and error listener. onResponse
 * maps each element of the "admin_invoices" array to an AdminInvoice with Gson and shows them
 * through a new InvoiceAdapter, or shows the no data message when there are none.
 */
package com.android.omkar.invoice;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.Invoice.AdminInvoice;
import com.android.omkar.adapter2.InvoiceAdapter;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * purpose      :   listing admin invoices with recycler view
 */

public class InvoiceListFragment extends Fragment implements
        Response.ErrorListener, Response.Listener<JSONObject> {

    private TextView errorText;
    private VolleyManager requestManager;
    private ArrayList<AdminInvoice> invoices;
    private InvoiceAdapter adapter;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private PreferenceStore sessionManager;
    /**
     * Set by buildInvoiceUrl before fetchInvoices reads it.
     */
    private String invoiceUrl;


    /**
     * Builds the invoice url for a primary owner and requests the invoices,
     * otherwise shows the no data message
     */
    private void buildInvoiceUrl() {
        // Only the ownership value "owner" passes this check; null, "blank" and any other value
        // show the no data message.
        if (sessionManager.getOwnership() != null && !sessionManager.getOwnership().equals("blank")
                && sessionManager.getOwnership().equals("owner")) {
            if (sessionManager.getPrimary() == 1) {
                // Display view 0 picks the demand note invoices endpoint and any other value picks
                // the user invoices endpoint; the session token is appended to either.
                if (sessionManager.getDisplayView() == 0) {
                    invoiceUrl = ApiUrls.demandNoteInvoicesUrl + sessionManager.getToken();
                } else {
                    invoiceUrl = ApiUrls.userInvoicesUrl + sessionManager.getToken();
                }
                fetchInvoices();
            } else {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.no_data_error);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            errorText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            errorText.setText(R.string.no_data_error);
        }
    }

    private void fetchInvoices() {

        // Skips the request when the fragment is no longer attached, since both branches need the
        // activity.
        if (getActivity() != null) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                Log.e("url", "" + invoiceUrl);
                progressBar.setVisibility(View.VISIBLE);
                requestManager = VolleyManager.getInstance(getActivity());
                // The fragment itself is passed as both listeners, so the result arrives in
                // onResponse or onErrorResponse.
                requestManager.addToRequestQueue("InvoiceFragment", Request.Method.GET, invoiceUrl, null, this, this);
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));

            }
        }
    }

    private void bindViews(View view) {
        errorText = (TextView) view.findViewById(R.id.mTxtError);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        sessionManager = new PreferenceStore(getActivity());
        // Created before buildInvoiceUrl so the list exists when a response arrives.
        invoices = new ArrayList<>();
        buildInvoiceUrl();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice_fragment_list, container, false);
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
    public void onResume() {
        super.onResume();
        CommonUtils.logEvent(getActivity(),getActivity().getString(R.string.invoice_list));
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", "" + response);
        try {
            progressBar.setVisibility(View.GONE);
            // A missing "admin_invoices" key throws JSONException, which is caught and printed.
            // The block after the try then decides what to show from whatever the list holds.
            if (response.getJSONArray("admin_invoices").length() > 0) {
                errorText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                JSONArray array = response.getJSONArray("admin_invoices");
                Gson mapper = new Gson();
                // Cleared only once a non-empty array is seen, just before it is refilled.
                invoices.clear();
                for (int i = 0; i < array.length(); i++) {
                    AdminInvoice object = mapper.fromJson(array.getJSONObject(i).toString(), AdminInvoice.class);
                    invoices.add(object);
                }
                adapter = new InvoiceAdapter(getActivity(), invoices);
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
        // Runs whether or not parsing succeeded: a list with at least one invoice is shown again
        // in a new adapter, and an empty list shows the no data message. For example, if the third
        // of five elements is not a JSON object, getJSONObject throws and the two invoices already
        // parsed are shown.
        if (invoices != null && invoices.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
            adapter = new InvoiceAdapter(getActivity(), invoices);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.no_data_error);
        }
    }
}
