/*
 * Loads the common document list from the server and shows it as a Folders section and a Files
 * section. onCreateView looks up the views, then starts a GET request whose URL is the
 * common-attachments base with the stored token appended, with this fragment as both success and
 * error listener. A successful reply is parsed into sections and a fresh adapter, and the error
 * text replaces the list when no section results. Row clicks come back through onItemAction,
 * opening a folder screen or a preview dialog over the parsed files.
 */
package com.android.omkar.document.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.BottomTab.SocietyDocument.activity.DocumentFolderActivity;
import com.android.omkar.CommonFiles.CommonComponent.ShowSlidingImageFragment;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.listener.ItemActionListener;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.model.UserModule.FlatDocument;
import com.android.omkar.document.adapter.DocumentSection;
import com.android.omkar.document.adapter.DocumentSectionAdapter;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonFilesFragment extends Fragment implements Response.ErrorListener, Response.Listener<JSONObject>,ItemActionListener {
    private PreferenceStore urlProvider;
    private RecyclerView recyclerView;
    private VolleyManager requestQueue;
    private TextView errorText;
    private ProgressBar progressBar;
    /**
     * Rebuilt on every parse; holds at most two sections, Folders first, then Files.
     */
    private ArrayList<DocumentSection> sections;
    /**
     * Parcelable forms of the Files items, in the same order as that section, handed whole to the
     * preview dialog.
     */
    private ArrayList<FlatDocument> flatDocuments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_common_related, container, false);
        // initViews must run first, since fetchDocuments reads urlProvider and progressBar.
        initViews(mView);
        fetchDocuments();
        return mView;
    }

    private void initViews(View view) {
        flatDocuments=new ArrayList<>();
        urlProvider = new PreferenceStore(getActivity());
        progressBar=(ProgressBar)view.findViewById(R.id.mProgressBarView);
        errorText=(TextView)view.findViewById(R.id.mTxtError);
        recyclerView= (RecyclerView)view.findViewById(R.id.mRecyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Builds sections only from non-empty arrays. For example, 2 folders and 3 files give
     * [Folders(2), Files(3)] and three FlatDocuments; an empty object or empty arrays give no
     * sections, so the error text shows.
     */
    private void parseDocuments(JSONObject jsonObject) {
        sections=new ArrayList<>();
        com.google.gson.Gson gson=new com.google.gson.Gson();
        if (jsonObject.length()>0) {
            try {

                if(jsonObject.has("folders") && jsonObject.getJSONArray("folders").length()!=0) {
                    JSONArray folderArray=jsonObject.getJSONArray("folders");
                    ArrayList<JSONObject> itemlist=new ArrayList<>();
                    for(int i=0;i<folderArray.length();i++) {
                        JSONObject folderObject=folderArray.getJSONObject(i);
                        // put tags the item in place and returns it, so the adapter and the click
                        // handler later read "Folders" as its type.
                        itemlist.add(folderObject.put("type","Folders"));

                    }
                    sections.add(new DocumentSection(itemlist,"Folders"));
                }
                if(jsonObject.has("flat_documents") && jsonObject.getJSONArray("flat_documents").length()!=0) {
                    JSONArray flatArray=jsonObject.getJSONArray("flat_documents");
                    ArrayList<JSONObject> itemlist=new ArrayList<>();
                    for(int j=0;j<flatArray.length();j++) {
                        JSONObject fileObject=flatArray.getJSONObject(j);
                        itemlist.add(fileObject.put("type","Files"));
                    }
                    // Gson reads each tagged item's JSON text into a FlatDocument, so each file's
                    // index here equals its position in the Files list.
                    for (int i=0;i<itemlist.size();i++){
                        FlatDocument flatDocument=gson.fromJson(itemlist.get(i).toString(),FlatDocument.class);
                        flatDocuments.add(flatDocument);
                    }
                    sections.add(new DocumentSection(itemlist,"Files"));
                }
            } catch (JSONException e) {
                // Sections added before the error stay; a bad folders array also skips the files,
                // while a bad files array still leaves Folders shown.
                e.printStackTrace();
            }
        }

        // The adapter is rebuilt even when empty, so a later reply with no items clears a list
        // shown earlier.
        DocumentSectionAdapter adapter=new DocumentSectionAdapter(getActivity(),sections,this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        if(sections.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemAction(View view, int sectionPosition, int itemPosition,JSONObject object, String foldername, String type) {
        Log.e("section_position",""+sectionPosition);
        Log.e("item_position",""+itemPosition);
        // A null type counts as a folder. Folders open their own screen with the item's JSON text
        // and name; files open the preview over every parsed file with the clicked positions.
        if (type==null || type.equals("Folders")) {
            Intent intent = new Intent(getActivity(), DocumentFolderActivity.class);
            intent.putExtra("document", object.toString());
            intent.putExtra("foldername", foldername);
            startActivity(intent);
        }
        else
        {
            ShowSlidingImageFragment showSlidingImageFragment = new ShowSlidingImageFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("FILE_DOCUMENT",flatDocuments);
            bundle.putInt("section_position",sectionPosition);
            bundle.putInt("item_position",itemPosition);
            showSlidingImageFragment.setArguments(bundle);
            showSlidingImageFragment.show(getChildFragmentManager(), "PreviewDialog");
        }

    }

    public void fetchDocuments() {
        if (getActivity() != null) {
            // A detached fragment does nothing; offline shows a toast only and leaves the progress
            // bar as it was.
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                progressBar.setVisibility(View.VISIBLE);
                final String apiUrl = ApiUrls.commonAttachmentsUrl  + urlProvider.getToken();
                Log.e("getFlatDocument",""+ApiUrls.commonAttachmentsUrl);
                requestQueue = VolleyManager.getInstance(getActivity());
                // This fragment serves as both listeners, so the reply arrives in onResponse or
                // onErrorResponse.
                requestQueue.addToRequestQueue("REQUEST_TAG", Request.Method.GET, apiUrl, null, this, this);
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    // Request errors hide the progress bar and tell the user why.
    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        NetworkErrorHandler.showError(getActivity(), error);
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        // Parsing needs the activity to build the adapter, so a reply that arrives after detach is
        // dropped; any exception from parsing or binding is swallowed here.
        if (getActivity() != null) {
            try {
                parseDocuments(jsonObject);
            } catch (Exception ex) {
                ex.getStackTrace();
            }
        }
    }
}
