/*
 * Shows one builder project passed in through the launching intent and lets the user like it.
 * onCreate builds the views, binds the parcelled BuilderProject into the header, logo,
 * description, like count and a horizontal gallery, then sets up the toolbar. Two kinds of request
 * share the same Volley callbacks and the single pDialog field. A GET tagged "Get" refetches the
 * project list and rebuilds the gallery from the entry at position. A POST tagged with postTag
 * sends a like and updates the like icon and count. onResponse picks the branch by the tag of the
 * last queued request.
 */
package com.android.omkar.ResidentUser.OtherProjects.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.builderproject.adapter.GalleryAdapter;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.model.Neelam.BuilderProject;
import com.android.omkar.model.Neelam.GallaryDocument;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

/**
 * Serves as its own click listener for the like button, its own Volley listener for both requests
 * and the refresh listener handed to the gallery adapter.
 */
public class OtherProjectDetailActivity extends AppCompatActivity implements RefreshListener, View.OnClickListener
        , Response.ErrorListener, Response.Listener<JSONObject> {
    private TextView mTextTotalLikes, mTextProjectTitle, mTextProjectLocation, mTextProjectDescription;
    private LinearLayout recyclerCardView, circularLikeLayout;
    private ImageView mImageLike, mProjectLogoImageView, mProjectImageView;
    private RecyclerView mRecyclerView;

    private PreferenceStore preferenceStore;
    /**
     * onResponse treats any tag other than "Get" as a like reply, so this tag only has to differ
     * from "Get".
     */
    private String postTag = "POST", projectId;
    private ProgressDialog pDialog;
    private GalleryAdapter galleryAdapter;
    private VolleyManager http;
    /**
     * Holds the documents array of the last project reply. Each fetch resets it to null, and
     * onResponse replaces it.
     */
    JSONArray jsonArray = null;
    private ArrayList<GallaryDocument> gallaryDocuments;
    private BuilderProject project;
    /**
     * Index of this project in the server's builder_projects array, taken from the intent. It is
     * read only when a "Get" reply arrives.
     */
    private int position;


    /**
     * Requests the builder project list, with the stored token appended as a query parameter. The
     * progress dialog is shown before queueing and dismissed by whichever callback answers. With
     * no network only a toast appears and no dialog is opened.
     */
    private void fetchProject() {

        jsonArray = null;
        if (NetworkUtil.isNetworkAvailable(this)) {
            pDialog = ProgressDialog.show(this, "", "Please Wait...", false);
            String url = ApiUrls.estateBuildersUrl + "2" + ".json?token=" + preferenceStore.getToken();
            Log.e("url project", url + "");
            http = VolleyManager.getInstance(this);
            http.addToRequestQueue("Get", Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(this, this.getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Must run before bindProject and before any request, because those read the view fields and
     * preferenceStore set here. The gallery list scrolls horizontally, and clicks on the circular
     * like layout go to onClick.
     */
    private void initViews() {

        jsonArray = new JSONArray();
        gallaryDocuments = new ArrayList<>();
        preferenceStore = new PreferenceStore(this);
        mImageLike = (ImageView) findViewById(R.id.mImageLike);
        mProjectLogoImageView = (ImageView) findViewById(R.id.mProjectLogoImageView);
        recyclerCardView = (LinearLayout) findViewById(R.id.recuclerCardView);
        mProjectImageView = (ImageView) findViewById(R.id.mProjectImageView);
        // This value is overwritten a few lines below by R.id.mTextProjectLocation, so only the later
        // lookup takes effect.
        mTextProjectLocation = findViewById(R.id.mTextMore);

        mTextTotalLikes = (TextView) findViewById(R.id.mTextTotalLikes);
        circularLikeLayout = (LinearLayout) findViewById(R.id.circularLikeLayout);
        mTextProjectTitle = findViewById(R.id.mTextProjectTitle);
        mTextProjectLocation = findViewById(R.id.mTextProjectLocation);
        mTextProjectDescription = findViewById(R.id.mTextProjectDescription);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        circularLikeLayout.setOnClickListener(this);


    }

    /**
     * Posts the given like body to the like URL, which ends with the token. Because the request is
     * tagged with postTag, its reply is handled in onResponse's non-"Get" branch.
     */
    private void sendLike(JSONObject jsonObject) {

        String requestURL = ApiUrls.likeThingsUrl + preferenceStore.getToken();
        if (NetworkUtil.isNetworkAvailable(this)) {
            pDialog = ProgressDialog.show(this, "", "Please Wait...", false);
            http = VolleyManager.getInstance(this);
            http.addToRequestQueue(postTag, Request.Method.POST, requestURL, jsonObject, this, this);

        } else {
            CommonUtils.showToast(this, this.getResources().getString(R.string.internet_connection_error));
        }

    }

    /**
     * Copies a project into the views; a null project leaves every view as laid out. projectId is
     * recorded here and onClick reads it for the like body, so when no project was bound projectId
     * stays null.
     */
    private void bindProject(BuilderProject project) {
        if (project != null) {
            projectId = project.getId() + "";

            // An isLiked of 1 gives a primary-coloured count and the active icon; any other value
            // gives a white count and the inactive icon. onResponse applies the same styling to a
            // like reply.
            if (project.getIsLiked() == 1) {
                mTextTotalLikes.setTextColor(getResources().getColor(R.color.primary));
                mImageLike.setImageResource(R.drawable.like_active);

            } else {
                mTextTotalLikes.setTextColor(getResources().getColor(R.color.white));
                mImageLike.setImageResource(R.drawable.like_inactive);
            }

            // An empty main image URL falls back to a bundled drawable. Otherwise Picasso loads
            // the image scaled to fit the view, with a loading placeholder.
            if (!project.getProjectImageMain().isEmpty()) {


                RequestCreator requestCreator = Picasso.get().load(project.getProjectImageMain());
                requestCreator.fit();
                requestCreator.placeholder(R.drawable.loading);
                requestCreator.into(mProjectImageView);
            } else {
                mProjectImageView.setImageResource(R.drawable.mumbai);
            }

            // Only one of logo and title text is shown. With a logo URL the title text is hidden;
            // without one the logo view is hidden and the name is shown as text instead.
            if (!project.getProjectLogoMain().isEmpty()) {
                mTextProjectTitle.setVisibility(View.GONE);

                RequestCreator requestCreator = Picasso.get().load(project.getProjectLogoMain());
                requestCreator.fit();
                requestCreator.placeholder(R.drawable.loading);
                requestCreator.into(mProjectLogoImageView);
            } else {
                mProjectLogoImageView.setVisibility(View.GONE);
                mTextProjectTitle.setText(project.getName());
            }

            mTextProjectDescription.setText(project.getAbout());
            mTextTotalLikes.setText(project.getTotalLikes() + "");
            String projectName = project.getName();
            mTextProjectLocation.setText(project.getAddress());

            // The gallery adapter is attached only when the project has documents. Otherwise the
            // list has no adapter until a "Get" reply builds one.
            if (project.getDocuments().size() != 0) {
                galleryAdapter = new GalleryAdapter(this, project.getDocuments(), getSupportFragmentManager());
                galleryAdapter.setListener(this);
                mRecyclerView.setAdapter(galleryAdapter);
            }
            // project is already known to be non-null inside this block, so the card is always
            // made visible here.
            if (project != null)
                recyclerCardView.setVisibility(View.VISIBLE);
            else
                recyclerCardView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the default title and puts a fixed heading in the custom title view. The up arrow is
     * handled in onOptionsItemSelected through android.R.id.home.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);

        TextView mTextView = findViewById(R.id.toolbarTitleTXT);
        mTextView.setText("Other Projects");

    }

    /**
     * Closes the dialog of whichever request was shown last, then lets the shared handler report
     * the error.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

        pDialog.dismiss();
        NetworkErrorHandler.showError(this, error);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Builds the like body {"like_thing": {"thing": "BuilderProject", "thing_id": projectId}} and
     * sends it. A JSONException while building it is only printed, and nothing is sent.
     */
    @Override
    public void onClick(View view) {
        CommonUtils.hideKeyboard(this.getApplicationContext(), view);

        JSONObject likeThingJSONObject = new JSONObject();
        JSONObject mainJSONObject = new JSONObject();
        try {
            likeThingJSONObject.put("thing", "BuilderProject");
            likeThingJSONObject.put("thing_id", projectId);
            mainJSONObject.put("like_thing", likeThingJSONObject);
            sendLike(mainJSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The layout must be set before initViews looks up views. The project is bound only when the
     * intent has extras, which carry both the parcelled project and its list index.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neelam_project_detail);
        initViews();
        if (getIntent().getExtras() != null) {
            project = getIntent().getExtras().getParcelable("projectJsonObject");
            position = getIntent().getExtras().getInt("position");
            bindProject(project);

        }
        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        switch (id) {
            // The toolbar's up arrow arrives as android.R.id.home and behaves like the back
            // button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen event each time the activity comes back to the foreground.
        CommonUtils.logEvent(this, getString(R.string.other_project_detail));
    }

    @Override
    public void onRefresh() {
        // Reloads the project list from the server; the gallery adapter is given this activity as
        // its listener.
        fetchProject();
    }

    /**
     * The branch is chosen by the tag of the request the reply answers, not by the reply content.
     * Any exception, such as a missing key or an out-of-range position, is printed and a short
     * error message is shown.
     */
    @Override
    public void onResponse(JSONObject response) {
        try {
            Log.e("Response", response + "");
            pDialog.dismiss();
            // An empty reply object changes nothing beyond closing the dialog above.
            if (response.length() > 0) {
                if (http.getLastRequest().getTag().equals("Get")) {

                    Gson gson = new Gson();

                    // position comes from the launching intent and defaults to 0 when it is
                    // absent. It must index into builder_projects, or the exception is caught
                    // below and an error message is shown.
                    jsonArray = response.getJSONArray("builder_projects").getJSONObject(position).getJSONArray("documents");
                    // Clearing first makes each reply replace the gallery rather than add to it.
                    // For example, three documents on the server give three entries no matter how
                    // many refreshes have run.
                    gallaryDocuments.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        GallaryDocument totalgallaryDocuments = gson.fromJson(jsonArray.getJSONObject(i).toString(), GallaryDocument.class);
                        gallaryDocuments.add(totalgallaryDocuments);

                    }

                    // A new adapter is built for each reply, so the notifyDataSetChanged below
                    // runs on an adapter that already holds the full list.
                    galleryAdapter = new GalleryAdapter(this, gallaryDocuments, getSupportFragmentManager());
                    galleryAdapter.setListener(this);
                    mRecyclerView.setAdapter(galleryAdapter);
                    if (jsonArray.length() > 0)
                        recyclerCardView.setVisibility(View.VISIBLE);
                    else
                        recyclerCardView.setVisibility(View.GONE);

                    galleryAdapter.notifyDataSetChanged();

                } else {
                    try {
                        // getString turns a numeric is_liked of 1 into "1", so a reply matches
                        // whether it sends a number or a string.
                        if (response.getString("is_liked").equals("1")) {
                            mImageLike.setImageResource(R.drawable.like_active);
                            mTextTotalLikes.setTextColor(getResources().getColor(R.color.primary));
                        } else {
                            mTextTotalLikes.setTextColor(getResources().getColor(R.color.white));
                            mImageLike.setImageResource(R.drawable.like_inactive);
                        }
                        // The count shown is replaced by total_likes from the server, not
                        // incremented locally.
                        mTextTotalLikes.setText(response.getString("total_likes"));
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(this, "Something went wrong, please try again");
        }
    }
}
