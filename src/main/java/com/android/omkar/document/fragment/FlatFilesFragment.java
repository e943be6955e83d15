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

import c.a.a.p;
import c.a.a.u;

import com.android.omkar.BottomTab.SocietyDocument.activity.DocumentFolderActivity;
import com.android.omkar.CommonFiles.CommonComponent.ShowSlidingImageFragment;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.listener.ItemActionListener;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.model.UserModule.FlatDocument;
import com.android.omkar.document.adapter.DocumentSection;
import com.android.omkar.document.adapter.DocumentSectionAdapter;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same as the common files page, but reads the flat-related attachments.
 */
public class FlatFilesFragment extends Fragment implements p.a_2, p.b_2<JSONObject>,ItemActionListener {
    private PreferenceStore urlProvider;
    private RecyclerView recyclerView;
    private VolleyManager requestQueue;
    private TextView errorText;
    private ProgressBar progressBar;

    private ArrayList<DocumentSection> sections;
    private ArrayList<FlatDocument> flatDocuments;

    @Override
    public View B0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_flat_related, container, false);
        initViews(mView);
        fetchDocuments();
        return mView;
    }

    private void initViews(View view) {
        flatDocuments=new ArrayList<>();
        urlProvider = new PreferenceStore(u());
        progressBar=(ProgressBar)view.findViewById(R.id.mProgressBarView);
        errorText=(TextView)view.findViewById(R.id.mTxtError);
        recyclerView= (RecyclerView)view.findViewById(R.id.mRecyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(u(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Sections are added only for non-empty arrays, folders before files, so sections holds zero
     * to two entries.
     */
    private void parseDocuments(JSONObject jsonObject) {
        sections=new ArrayList<>();
        c.d.c.e_2 gson=new c.d.c.e_2();
        if (jsonObject.length()>0) {
            try {

                if(jsonObject.has("folders") && jsonObject.getJSONArray("folders").length()!=0) {
                    JSONArray folderArray=jsonObject.getJSONArray("folders");
                    ArrayList<JSONObject> itemlist=new ArrayList<>();
                    for(int i=0;i<folderArray.length();i++) {
                        JSONObject folderObject=folderArray.getJSONObject(i);
                        // put returns the same object, tagging it in place for the adapter and
                        // click handler.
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
                    // flatDocuments mirrors the Files section order; it is never cleared, so a
                    // repeat response appends duplicates.
                    for (int i=0;i<itemlist.size();i++){
                        FlatDocument flatDocument=gson.i(itemlist.get(i).toString(),FlatDocument.class);
                        flatDocuments.add(flatDocument);
                    }
                    sections.add(new DocumentSection(itemlist,"Files"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        DocumentSectionAdapter adapter=new DocumentSectionAdapter(u(),sections,this);
        recyclerView.setAdapter(adapter);
        adapter.m();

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
        // A null type opens the folder screen, as the adapter skips file binding for it.
        if (type==null || type.equals("Folders")) {
            Intent intent = new Intent(u(), DocumentFolderActivity.class);
            intent.putExtra("document", object.toString());
            intent.putExtra("foldername", foldername);
            P1(intent);
        }
        else
        {
            ShowSlidingImageFragment showSlidingImageFragment = new ShowSlidingImageFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("FILE_DOCUMENT",flatDocuments);
            bundle.putInt("section_position",sectionPosition);
            bundle.putInt("item_position",itemPosition);
            showSlidingImageFragment.E1(bundle);
            showSlidingImageFragment.e2(C(), "PreviewDialog");
        }

    }


    public void fetchDocuments() {
        if (u() != null) {
            if (NetworkUtil.isNetworkAvailable(u())) {
                progressBar.setVisibility(View.VISIBLE);
                // The token is appended directly after flatAttachmentsUrl.
                final String apiUrl = ApiUrls.flatAttachmentsUrl  + urlProvider.getToken();

                Log.e("getFlatDocument",""+ApiUrls.flatAttachmentsUrl);
                requestQueue = VolleyManager.getInstance(u());
                requestQueue.addToRequestQueue("REQUEST_TAG", 0, apiUrl, null, this, this);
            } else {
                // Without a network only a toast appears; nothing is requested.
                CommonUtils.showToast(u(), u().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    @Override
    public void u0(Context context) {
        super.u0(context);
    }

    @Override
    public void x0(Bundle savedInstanceState) {
        super.x0(savedInstanceState);
    }

    @Override
    public void F0() {
        super.F0();
    }

    // Request errors are ignored.
    @Override
    public void D(u error) {

    }

    @Override
    public void q(JSONObject jsonObject) {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        // Parsing is skipped when the fragment has no context by the time the response arrives.
        if (u() != null) {
            try {
                parseDocuments(jsonObject);
            } catch (Exception ex) {
                ex.getStackTrace();
            }
        }
    }
}
