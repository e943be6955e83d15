/*
 * Shows gallery documents as image tiles with a like counter; tapping an image opens a full-screen
 * slider, and tapping the like area sends a like to the server. The adapter itself is the click
 * listener for every tile and the Volley listener for like requests. Each clickable view carries
 * its row position as a tag, and onClick reads it back to find the document. A like shows a
 * blocking progress dialog and posts a nested JSON body, with the session token in the URL. On
 * success it dismisses the dialog and calls the RefreshListener so the host reloads; on failure it
 * shows the network error.
 */
package com.android.omkar.builderproject.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.CommonComponent.ShowSlidingImageFragment;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.model.Neelam.GallaryDocument;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> implements View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject> {

    private Context context;
    private ArrayList<GallaryDocument> documents;
    private FragmentManager fragmentManager;
    private PreferenceStore session;
    /**
     * Created when a like request is sent and dismissed in onResponse or onErrorResponse.
     */
    private ProgressDialog progressDialog;
    /**
     * Tag passed with every like request added to the Volley queue.
     */
    private String requestTag = "Post";
    /**
     * Must be set through setListener before a like succeeds, because onResponse calls it.
     */
    RefreshListener listener;

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    public GalleryAdapter(Context context, ArrayList<GallaryDocument> documents, FragmentManager fragmentManager) {
        this.documents = documents;
        this.context = context;
        this.fragmentManager = fragmentManager;
        // The session store supplies the token appended to the like URL.
        session = new PreferenceStore(context);
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.neelam_gallery_child, parent, false);
        return new GalleryViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        // Picasso loads the document URL, scales it to the ImageView's bounds with fit, and shows
        // the loading drawable until the image arrives.
        Picasso.get()
                .load(documents.get(position)
                        .getDocument())
                .fit()
                .placeholder(R.drawable.loading)
                .into(holder.galleryImage);
        Log.e("EventDocument", "" + documents.get(position).getDocument());
        // For example, a document with 3 total likes shows "3 Likes".
        holder.likesText.setText(documents.get(position).getTotalLikes() + " Likes");
        // Only an is-liked value of exactly 1 counts as liked; any other number gets the inactive
        // icon. Both branches set both the icon and the text colour, so a recycled holder never
        // keeps the previous row's look.
        if (documents.get(position).getIsLiked() == 1) {
            holder.likeImage.setImageResource(R.drawable.like_active);
            holder.likesText.setTextColor(context.getResources().getColor(R.color.primary));
        } else {
            holder.likesText.setTextColor(context.getResources().getColor(R.color.secondary_text));
            holder.likeImage.setImageResource(R.drawable.like_inactive);
        }

        // Positions are stored as tags at bind time so the single shared click handler can tell
        // which row was tapped.
        holder.galleryImage.setTag(position);
        holder.likeLayout.setTag(position);
        holder.galleryImage.setOnClickListener(this);
        holder.likeLayout.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public void onClick(View v) {
        // Both handled views were given an int position tag in onBindViewHolder, which this cast
        // relies on.
        int position = (int) v.getTag();

        switch (v.getId()) {
            case R.id.neelamGalaryImage:
                // The slider dialog gets the whole document list plus the tapped index so it can
                // open on that image; for example, tapping the third tile passes item_position 2.
                ShowSlidingImageFragment fragment = new ShowSlidingImageFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("GALLERY_DOCUMENT", documents);
                bundle.putInt("item_position", position);
                fragment.setArguments(bundle);
                fragment.show(fragmentManager, "PreviewDialog");
                break;
            case R.id.mLikeLayoutGallery:
                CommonUtils.playBlinkAnimation(context, v);
                String document_id = String.valueOf(documents.get(position).getId());
                likeDocument(document_id);
                break;
        }
    }

    /**
     * Builds the body {"like_thing": {"thing": "Attachfile", "thing_id": id}}; if a JSONException
     * occurs, the stack trace is printed and nothing is sent.
     */
    private void likeDocument(String document_id) {
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {
            object.put("thing", "Attachfile");
            object.put("thing_id", document_id);
            object1.put("like_thing", object);
            sendLikeRequest(object1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void sendLikeRequest(JSONObject jsonObject) {
        String url = ApiUrls.likeThingsUrl + session.getToken();

        // Without a network only a toast is shown; no dialog opens and no request is queued.
        if (NetworkUtil.isNetworkAvailable(context)) {
            // The last argument false makes the dialog non-cancelable, so it stays until a
            // response callback dismisses it.
            progressDialog = ProgressDialog.show(
                    context, "", "Please Wait...", false);
            // 1 = POST
            VolleyManager.getInstance(context).
                    addToRequestQueue(requestTag, Request.Method.POST, url, jsonObject, this, this);
        } else {
            CommonUtils.showToast(context, context.getString(R.string.internet_connection_error));
        }

    }

    @Override
    public void onResponse(JSONObject response) {
        // The response body is not read; the new like count and icon appear only through the
        // host's refresh.
        progressDialog.dismiss();
        listener.onRefresh();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is dismissed on failure too, so a failed like does not leave the screen
        // blocked.
        progressDialog.dismiss();
        NetworkErrorHandler.showError(context, error);
    }

    /**
     * Holds the four views of one tile, looked up once per inflated row so later binds reuse them.
     */
    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        private ImageView likeImage;
        private LinearLayout likeLayout;
        private TextView likesText;
        private ImageView galleryImage;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            likeLayout = (LinearLayout) itemView.findViewById(R.id.mLikeLayoutGallery);
            likeImage = (ImageView) itemView.findViewById(R.id.mLikeImageView);
            galleryImage = (ImageView) itemView.findViewById(R.id.neelamGalaryImage);
            likesText = (TextView) itemView.findViewById(R.id.imageTextLikes);
        }
    }
}
