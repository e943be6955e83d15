/*
 * Shows expected visitors in a RecyclerView and turns taps on each row into gatekeeper API calls
 * or screen changes. onBindViewHolder fills each row from the GatekeeperExpected at its position,
 * stores that position as the tag of the clickable views and registers the adapter itself as their
 * click listener. onClick reads the tag back and, by view id, approves, rejects, accompanies,
 * deletes, opens the detail screen or adds a favourite. Approve, reject and accompany share the
 * adapter's own Volley listeners, and the approveRequested and rejectRequested flags they set tell
 * onResponse which toast to show before it returns to VisitorsTabActivity. Delete and favourite
 * requests use their own inline listeners, and the invite icon builds and shares a gate-pass
 * image.
 */
package com.android.omkar.f.visitor.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.FileUtils;
import com.android.omkar.ResidentUser.Visitor.activity.NewExpectedVisitorInDetailView;
import com.android.omkar.ResidentUser.Visitor.activity.VisitorsTabActivity;
import com.android.omkar.model.expectedVisitor.GatekeeperExpected;
import com.android.omkar.model.expectedVisitor.VisitorHost;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.visitor.create.ExpectedVisitorViews;
import com.omkar.android.R;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter implements the click and Volley listener interfaces itself, so one instance serves
 * as the click listener for every tagged row view and as both callbacks of the shared PUT
 * requests.
 */
public class VisitorListAdapter extends RecyclerView.Adapter<VisitorListAdapter.VisitorViewHolder> implements
        View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject> {
    private Context context;
    /**
     * The caller's list is stored by reference, not copied, so the rows and getItemCount follow
     * whatever the caller holds; the detail screen also receives this same list.
     */
    private ArrayList<GatekeeperExpected> visitors;
    private String requestTag;
    /**
     * Reassigned from VolleyManager.getInstance before each request rather than created once in
     * the constructor.
     */
    private VolleyManager apiRequester;
    /**
     * Replaced by a new PreferenceStore on every bind and before each request; markFavourite reads
     * the token from it without creating one, so it relies on a bind having run first.
     */
    private PreferenceStore session;
    /**
     * Shared across rows: each bind overwrites it before the status switch reads it, so it only
     * holds the latest bound row's value.
     */
    private String approveStatus;
    private String expectedAt;
    private String encodedImage;
    /**
     * Request tag used only for the favourite POST; the other requests pass requestTag.
     */
    private String createFavouriteTag = "create favourite";
    /**
     * Set by approveVisitor and rejectVisitor and read in onResponse to pick the toast;
     * accompanyVisitor clears both so its response shows no toast.
     */
    private boolean approveRequested = false;
    private boolean rejectRequested = false;
    /**
     * Used for the permission request and the share chooser, which need an Activity rather than a
     * plain Context.
     */
    Activity activity;

    public VisitorListAdapter(Context mContext, ArrayList<GatekeeperExpected> list, FragmentManager manager) {
        this.context = mContext;
        // The cast throws ClassCastException unless the adapter is built with an Activity context.
        activity = (Activity) context;
        this.visitors = list;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Posts the visitor's details and image to the favourites endpoint by POST, showing
     * a progress dialog until the response arrives.
     */
    private void markFavourite(int mPosition, View view, String encodedImage) {
        // Copied into final locals so the anonymous Volley listeners below can use them after this
        // method returns.
        final int position = mPosition;
        final ImageView favouriteIcon = (ImageView) view;
        // The dialog is shown only after the connectivity check passes and is dismissed in both
        // the success and the error callback.
        final Dialog dialog = CommonUtils.createCustomDialog(context);
        final String mGuestName = visitors.get(position).getGuestName();
        final String mPhoneNumber = visitors.get(position).getGuestNumber();
        final String mGuestVehicleNumber = visitors.get(position).getGuestVehicleNumber();
        final String mPurpose = visitors.get(position).getVisitPurpose();

        // With no network nothing is sent and only a connection-error toast appears.
        if (NetworkUtil.isNetworkAvailable(context)) {
            dialog.show();
            JSONObject mainObject = new JSONObject();
            JSONObject jsonObjectValues = new JSONObject();
            try {
                jsonObjectValues.put("guest_name", mGuestName);
                jsonObjectValues.put("guest_number", mPhoneNumber);
                jsonObjectValues.put("guest_vehicle_number", mGuestVehicleNumber);
                jsonObjectValues.put("visit_purpose", mPurpose);
                jsonObjectValues.put("guest_type", "Guest");
                jsonObjectValues.put("image", encodedImage);
                mainObject.put("favourite_visitor", jsonObjectValues);
                // The session token is appended straight to the endpoint URL, so the base URL must
                // end where the token belongs.
                String favouriteVisitorsUrl = ApiUrls.favouriteVisitorsUrl + session.getToken();
                apiRequester = VolleyManager.getInstance(context);
                // The body nests the guest fields under "favourite_visitor", e.g.
                // {"favourite_visitor":{"guest_name":..,"guest_type":"Guest","image":..}};
                // guest_type is fixed because only rows of type "Guest" get a favourite listener.
                apiRequester.addToRequestQueue(createFavouriteTag, Request.Method.POST, favouriteVisitorsUrl, mainObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("Reposne", response.toString());
                        dialog.dismiss();
                        // The model is flagged as favourite on any successful response, so later
                        // taps on this row skip addFavourite; the icon changes only when the body
                        // has both "message" and "favourite_visitor".
                        visitors.get(position).setFavouritevisitor(true);
                        if (response.has("message") && response.has("favourite_visitor")) {
                            CommonUtils.showToast(context, "Visitor has been marked as Favourite");
                            favouriteIcon.setImageResource(R.drawable.ic_visitor_favourites);
                        }
                    }
                }, new Response.ErrorListener() {
                    // On failure the model keeps its old favourite flag, so the user can tap again
                    // to retry.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.dismiss();
                        NetworkErrorHandler.showError(context, error);
                    }
                });
            } catch (Exception e) {
                // A JSONException here leaves the request unsent.
                e.printStackTrace();
            }
        } else {
            CommonUtils.showToast(context, context.getResources().getString(R.string.connection_error));
        }
    }

    /**
     * Chooses the image value for markFavourite: the row's photo as Base64 when it has one,
     * otherwise a single space.
     */
    private void addFavourite(int pos, View view) {
        final int position = pos;
        final  View mview = view;
        // The visitor's photo is sent along as an encoded bitmap when there is one
        if (visitors.get(position).getImage() != null &&
                !visitors.get(position).getImage().equals("")) {
            // Glide loads the photo asynchronously, so markFavourite runs later on
            // onResourceReady; if the load fails that callback is not called and markFavourite is
            // not reached.
            com.bumptech.glide.Glide.with(context)
                    .asBitmap()
                    .load(visitors.get(position).getImage())
                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            // Stored in the encodedImage field, so a later favourite tap on
                            // another row overwrites it.
                            encodedImage = CommonUtils.encodeBitmapBase64(resource);
                        markFavourite(position, mview, encodedImage);
                        }
                    });
        } else {
            // A single space is sent as the image when the visitor has no photo URL.
            markFavourite(position, mview, " ");
        }
    }

    /**
     * Opens the detail screen with the whole list plus the tapped index, so that screen indexes
     * the same GatekeeperExpected entries; putParcelableArrayListExtra requires the model to be
     * Parcelable.
     */
    private void openVisitorDetail(int position) {
        Intent detailIntent = new Intent(context, NewExpectedVisitorInDetailView.class);
        detailIntent.putParcelableArrayListExtra("gatekeeper", visitors);
        detailIntent.putExtra("from", "Visitors");
        detailIntent.putExtra("position", position);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the stored context is not an
        // Activity.
        detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(detailIntent);
    }

    /**
     * Sends approve "1" together with accompany "1" to the gatekeeper detail URL, e.g.
     * gatekeeperDetailUrl + "42.json?token=" + token for visitor 42.
     */
    private void accompanyVisitor(int visitorId) {
        // Both flags are cleared so onResponse navigates back without an approve or reject toast
        // for this request.
        approveRequested = false;
        rejectRequested = false;
        session = new PreferenceStore(context);
        JSONObject jsonBodyObj = new JSONObject();
        try {
            JSONObject jsonValues = new JSONObject();
            // Both values are sent as strings, matching the "1" string compared against
            // getAccompany when binding.
            jsonValues.put("approve", "1");
            jsonValues.put("accompany", "1");
            jsonBodyObj.put("gatekeeper", jsonValues);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiUrls.gatekeeperDetailUrl + visitorId + ".json?token=" + session.getToken();
        apiRequester = VolleyManager.getInstance(context);
        apiRequester.addToRequestQueue(requestTag, Request.Method.PUT, url, jsonBodyObj, this, this);
    }

    /**
     * Marks the visitor approved for the first host in its host list; the response goes to this
     * adapter's onResponse and onErrorResponse.
     */
    private void approveVisitor(int visitorId, int listItemPosition) {
        approveRequested = true;
        rejectRequested = false;
        session = new PreferenceStore(context);
        JSONObject jsonBodyObj = new JSONObject();
        // Only the first host's id is sent; with no hosts the id stays empty and the URL ends up
        // as "...42.json?host_id=&token=...".
        int visitorHostCnt = visitors.get(listItemPosition).getVisitorHosts().size();
        String id = "";
        if (visitorHostCnt > 0) {
            id = id + visitors.get(listItemPosition).getVisitorHosts().get(0).getId();
            Log.e("ivr_caller_id", "new" + id);
        } else {
            Log.e("ivr_caller_id", "new" + id);
        }

        try {
            JSONObject jsonValues = new JSONObject();
            jsonValues.put("approve", "1");

            jsonBodyObj.put("gatekeeper", jsonValues);
        } catch (JSONException e) {
            Log.d("error0", "--e--" + e.toString());
            e.printStackTrace();
        }
        // PUT is used for both approve and reject; only the "approve" value
        // differs ("1" here, "2" in rejectVisitor).
        String url = ApiUrls.updateVisitorHostUrl + visitorId + ".json?host_id=" + id + "&token=" + session.getToken();
        // The logged URL leaves out the token.
        Log.e("url", ApiUrls.updateVisitorHostUrl + visitorId + ".json?host_id=" + id);
        apiRequester = VolleyManager.getInstance(context);
        apiRequester.addToRequestQueue(requestTag, Request.Method.PUT, url, jsonBodyObj, this, this);
    }

    /**
     * Mirror of approveVisitor with approve "2"; it sets rejectRequested so onResponse shows the
     * rejection toast.
     */
    private void rejectVisitor(int visitorId, int listItemPosition) {
        rejectRequested = true;
        approveRequested = false;
        session = new PreferenceStore(context);
        JSONObject jsonBodyObj = new JSONObject();
        // Same host-id rule as approveVisitor: first host's id, or empty when the list is empty,
        // e.g. host 7 gives "host_id=7".
        int visitorHostCnt = visitors.get(listItemPosition).getVisitorHosts().size();
        String id = "";
        if (visitorHostCnt > 0) {
            id = id + visitors.get(listItemPosition).getVisitorHosts().get(0).getId();
            Log.e("ivr_caller_id", "new" + id);
        } else {
            Log.e("ivr_caller_id", "new" + id);
        }

        try {
            JSONObject jsonValues = new JSONObject();
            jsonValues.put("approve", "2");
            jsonBodyObj.put("gatekeeper", jsonValues);
        } catch (JSONException e) {
            Log.d("error0", "--e--" + e.toString());
            e.printStackTrace();
        }
        String url = ApiUrls.updateVisitorHostUrl + visitorId + ".json?host_id=" + id + "&token=" + session.getToken();
        Log.e("url", ApiUrls.updateVisitorHostUrl + visitorId + ".json?host_id=" + id);
        apiRequester = VolleyManager.getInstance(context);
        apiRequester.addToRequestQueue(requestTag, Request.Method.PUT, url, jsonBodyObj, this, this);
    }

    /**
     * DELETE has no body, so null is passed; the response uses inline listeners instead of the
     * adapter's.
     */
    private void deleteVisitor(int visitorId) {
        session = new PreferenceStore(context);
        String url = ApiUrls.gatekeeperUrl + visitorId + ".json?token=" + session.getToken();
        apiRequester = VolleyManager.getInstance(context);
        apiRequester.addToRequestQueue(requestTag, Request.Method.DELETE, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("response", "" + response);
                // A null or empty JSON response is ignored and the user stays on the current
                // screen.
                if (response != null && response.length() > 0) {
                    if (response.has("code") && response.has("message")) {
                        Intent intent = new Intent(context, VisitorsTabActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing VisitorsTabActivity to the
                        // top and removes screens above it, so the list is shown again after a
                        // deletion.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkErrorHandler.showError(context, error);
            }
        });
    }

    /**
     * Error callback for the approve, reject and accompany PUTs; it only reports the error, so the
     * flags and the list stay unchanged.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkErrorHandler.showError(context, error);
    }

    /**
     * Binds one row: name and category, invite icon, approval status, image, pass badge, dates and
     * click wiring, in that order.
     */
    @Override
    public void onBindViewHolder(VisitorViewHolder holder, int position) {
        session = new PreferenceStore(context);
        holder.mobileText.setText(visitors.get(position).getGuestNumber());
        // Both in and out markers start hidden on each bind; the entry and exit checks further
        // down only hide them again.
        holder.outImage.setVisibility(View.GONE);
        holder.inImage.setVisibility(View.GONE);
        // Name rules: a guest name wins and the category line becomes "category - provider" when a
        // provider exists, e.g. "Delivery - Courier"; without a name the provider becomes the
        // name, or else the category does. If all three are empty the name text is left as it was.
        if ((visitors.get(position).getGuestName() != null) &&
                !visitors.get(position).getGuestName().equals("")) {
            holder.visitorNameText.setText(visitors.get(position).getGuestName());
            if (visitors.get(position).getDeliveryServiceProvider() != null &&
                    !visitors.get(position).getDeliveryServiceProvider().equals("")) {
                String categoryResult = visitors.get(position).getSupportStaffCategory()+" - "+visitors.get(position).getDeliveryServiceProvider();
                holder.categoryText.setText(categoryResult);

            } else {
                if (visitors.get(position).getSupportStaffCategory() != null &&
                        !visitors.get(position).getSupportStaffCategory().equals("")) {
                    holder.categoryText.setText(visitors.get(position).getSupportStaffCategory());
                } else {
                    // With a name but no provider and no category the category line is hidden.
                    holder.categoryText.setVisibility(View.GONE);
                }
            }

        } else {
            if (visitors.get(position).getDeliveryServiceProvider() != null &&
                    !visitors.get(position).getDeliveryServiceProvider().equals("")) {
                holder.visitorNameText.setText(visitors.get(position).getDeliveryServiceProvider());
                holder.categoryText.setText(visitors.get(position).getSupportStaffCategory());
            } else {
                // Here the category is shown as the name, so the separate category line is hidden
                // to avoid showing it twice.
                if (visitors.get(position).getSupportStaffCategory() != null &&
                        !visitors.get(position).getSupportStaffCategory().equals("")) {
                    holder.visitorNameText.setText(visitors.get(position).getSupportStaffCategory());
                    holder.categoryText.setVisibility(View.GONE);
                }
            }
        }

        // The invite icon appears only for a visitor who is expected but has no entry time yet,
        // e.g. expected today and not yet at the gate.
        if (visitors.get(position).getExpectedAt() != null &&
                visitors.get(position).getGuestEntryTime() == null) {
            holder.inviteImage.setVisibility(View.VISIBLE);
        } else {
            holder.inviteImage.setVisibility(View.GONE);
        }

        ArrayList<VisitorHost> visitorHosts = visitors.get(position).getVisitorHosts();
        String status = "";
        // With hosts, the values come from the last host in the list; with none, from the visitor
        // itself.
        if (visitorHosts.size() > 0) {
            // The last host's approval decides the shown status
            for (int visitorHostCount = 0; visitorHostCount < visitorHosts.size(); visitorHostCount++) {
                approveStatus = "" + visitorHosts.get(visitorHostCount).getApprove();
                status = "" + visitorHosts.get(visitorHostCount).getStatus();
            }
        } else {
            // String concatenation turns a null approve value into the text "null", which matches
            // no case below, so the status views keep their previous state.
            approveStatus = "" + visitors.get(position).getApprove();
        }

        switch (approveStatus) {
            // Pending rows are the only ones that show the approve and reject buttons.
            case "0":
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.approveText.setVisibility(View.VISIBLE);
                holder.rejectText.setVisibility(View.VISIBLE);
                holder.statusText.setText(context.getResources().getString(R.string.status_pending));
                holder.statusText.setBackgroundResource(R.drawable.pending_rounded_green);
                break;
            case "1":
                holder.statusLayout.setVisibility(View.GONE);
                holder.approveText.setVisibility(View.GONE);
                holder.rejectText.setVisibility(View.GONE);
                // An approved visitor with accompany "1" is labelled as accompanied instead of
                // approved, as accompanyVisitor sends both values.
                String accompany = visitors.get(position).getAccompany();
                if (accompany != null && accompany.equals("1")) {
                    holder.statusText.setText(context.getResources().getString(R.string.status_accompany));
                } else {
                    holder.statusText.setText(context.getResources().getString(R.string.status_approve));
                }
                holder.statusText.setBackgroundResource(R.drawable.approved_rounded_green);
                break;
            case "2":
                holder.statusLayout.setVisibility(View.GONE);
                holder.approveText.setVisibility(View.GONE);
                holder.rejectText.setVisibility(View.GONE);
                holder.statusText.setText(context.getResources().getString(R.string.status_reject));
                // A rejected visitor cannot be invited, so the invite icon is hidden even if the
                // expected/entry check above showed it.
                holder.inviteImage.setVisibility(View.GONE);
                holder.statusText.setBackgroundResource(R.drawable.rejected_rounded_green);
                break;
        }

        // Image priority: delivery provider icon, then staff category icon, then the guest's own
        // photo; with none of them the image view is not reloaded.
        if (visitors.get(position).getDeliveryServiceProviderIcon() != null &&
                !visitors.get(position).getDeliveryServiceProviderIcon().equals("")) {
            String visitorImage = visitors.get(position).getDeliveryServiceProviderIcon();
            com.bumptech.glide.Glide.with(context)
                    .load(visitorImage)
                    .apply(new com.bumptech.glide.request.RequestOptions().dontAnimate()
                            .placeholder(R.drawable.loading) )
                    .into(holder.visitorImage);

        } else {
            if (visitors.get(position).getSupportStaffCategoryIcon() != null &&
                    !visitors.get(position).getSupportStaffCategoryIcon().equals("")) {
                String visitorImage = visitors.get(position).getSupportStaffCategoryIcon();
                com.bumptech.glide.Glide.with(context)
                        .load(visitorImage)
                        .apply(new com.bumptech.glide.request.RequestOptions().dontAnimate()
                                .placeholder(R.drawable.loading) )
                        .into(holder.visitorImage);

            } else {
                if (visitors.get(position).getImage() != null &&
                        !visitors.get(position).getImage().equals("")) {
                    String visitorImage = visitors.get(position).getImage();
                    com.bumptech.glide.Glide.with(context)
                            .load(visitorImage)
                            .apply(new com.bumptech.glide.request.RequestOptions().dontAnimate()
                                    .placeholder(R.drawable.loading) )
                            .into(holder.visitorImage);

                }
            }
        }

        // Pass holders get a badge showing a valid or expired pass; other rows hide the badge.
        if (visitors.get(position).isPassHolder()) {
            holder.passValidImage.setVisibility(View.VISIBLE);
            if (visitors.get(position).isPassValid()) {
                holder.passValidImage.setImageResource(R.drawable.ic_pass_valid);
            } else {
                holder.passValidImage.setImageResource(R.drawable.ic_pass_expired);
            }

        } else {
            holder.passValidImage.setVisibility(View.GONE);
        }
        // Dates are formatted by CommonUtils.formatDateTime; a null or empty value shows "NA".
        if (visitors.get(position).getCreatedAt() != null &&
                !visitors.get(position).getCreatedAt().equals("")) {
            holder.createdOnText.setText(CommonUtils.formatDateTime(visitors.get(position).getCreatedAt()));
        } else {
            holder.createdOnText.setText("NA");
        }
        if (visitors.get(position).getExpectedAt() != null &&
                !visitors.get(position).getExpectedAt().equals("")) {
            holder.expectedOnText.setText(CommonUtils.formatDateTime(visitors.get(position).getExpectedAt()));
        } else {
            holder.expectedOnText.setText("NA");
        }
        if (visitors.get(position).getGuestEntryTime() != null &&
                visitors.get(position).getGuestExitTime() != null) {
            holder.outImage.setVisibility(View.GONE);
        } else {
            if (visitors.get(position).getGuestEntryTime() != null &&
                    visitors.get(position).getGuestExitTime() == null) {
                holder.inImage.setVisibility(View.GONE);
            } else {
                if (visitors.get(position).getGuestEntryTime() == null &&
                        visitors.get(position).getGuestExitTime() != null) {
                    holder.outImage.setVisibility(View.GONE);
                }
            }
        }
        // Each clickable view carries its adapter position as a tag; onClick casts that tag back
        // to int to find the visitor.
        holder.deleteImage.setTag(position);
        holder.deleteImage.setOnClickListener(this);
        holder.rejectText.setTag(position);
        holder.rejectText.setOnClickListener(this);
        holder.approveText.setTag(position);
        holder.approveText.setOnClickListener(this);
        holder.cardView.setTag(position);
        holder.cardView.setOnClickListener(this);
        holder.accompanyText.setTag(position);
        holder.accompanyText.setOnClickListener(this);
        // The invite icon gets its own listener rather than the adapter's, because sharing needs
        // this row's position captured in the anonymous class.
        holder.inviteImage.setOnClickListener(new View.OnClickListener() {

            // Shares only when both storage permissions are already granted; otherwise it just
            // asks for them with request code 11, and nothing is shared on that tap.
            private void checkPermissionsAndShare() {
                // Storage permissions are requested at runtime only from Marshmallow on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED &&
                            androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED) {
                        shareGatePass();
                    } else {
                        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                11);
                    }
                } else {
                    shareGatePass();
                }
            }

            // Fills the static views in ExpectedVisitorViews with this visitor's pass text,
            // renders that layout to an image and opens a share chooser with the image and a
            // location link.
            private void shareGatePass() {
                session = new PreferenceStore(context);
                String locationUrl;
                String date = "";
                String time = "";
                // A visitor without a location URL gets the fixed fallback link in the share text.
                if (visitors.get(position).getLocationUrl() != null) {
                    locationUrl = visitors.get(position).getLocationUrl();

                } else {
                    locationUrl = "https://www.gatepass.example";
                }
                try {
                    // The same expectedAt string feeds both the long date and the display time; if
                    // formatting throws, the catch below leaves both empty.
                    expectedAt = visitors.get(position).getExpectedAt();
                    date = CommonUtils.formatLongDate(expectedAt);
                    time = CommonUtils.getDisplayTime(expectedAt);

                } catch (Exception e) {
                    // Date or time that cannot be formatted is left empty
                }
                try {
                    Log.e("Names", "lkj");
                    Log.e("Names2", session.getLastName());

                } catch (Exception e) {
                    Log.e("Names", "" + e);
                }

                // The host's first and last names come from the session, so the pass reads as
                // coming from the logged-in user; a missing name is concatenated as "null".
                Spanned passLineText = Html.fromHtml("<b><font color='black'>This is your gate pass to visit  " +
                        " " + session.getFirstName() + " " + session.getLastName() + "</font> </b>");
                Spanned dateLineText = Html.fromHtml("<b><font color='black'> on " + "</font></b>" +
                        "<b><font color='black'>" + date + "</font></b>");
                Spanned timeLineText = Html.fromHtml("<b><font color='black'>at " + time + "</font></b> ");
                // These views are static fields of ExpectedVisitorViews, so they must already be
                // inflated elsewhere before a share, and each share overwrites the text of the
                // previous one.
                ExpectedVisitorViews.shareText1.setText(Html.fromHtml(" <b><font color='black'>,</font><b>"), TextView.BufferType.SPANNABLE);
                ExpectedVisitorViews.shareText2.setText(passLineText, TextView.BufferType.SPANNABLE);
                ExpectedVisitorViews.shareText3.setText(dateLineText, TextView.BufferType.SPANNABLE);
                ExpectedVisitorViews.shareText4.setText(timeLineText, TextView.BufferType.SPANNABLE);
                ExpectedVisitorViews.shareText5.setText(Html.fromHtml("<b><font color='black'>OTP to be used on arrival at gate" +
                        "</font></b>"), TextView.BufferType.SPANNABLE);
                // The OTP is shown on the pass for use at the gate.
                ExpectedVisitorViews.otpText.setText(visitors.get(position).getOtpString());
                Uri uri = null;
                // The layout must be filled above before it is captured, or the image would show
                // stale text.
                try {
                    // captureView turns the pass layout into a bitmap and getImageUri turns that
                    // into a Uri to attach.
                    uri = FileUtils.getImageUri(FileUtils.captureView(ExpectedVisitorViews.shareLayout), "name");

                } catch (Exception e) {
                    Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();
                    // On capture failure the error is toasted, the pass layout is made visible and
                    // the share goes ahead without an image.
                    ExpectedVisitorViews.shareLayout.setVisibility(View.VISIBLE);
                    try {
                        uri = null;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }

                try {
                    // From Android N a file-scheme Uri in an intent throws
                    // FileUriExposedException; this hidden StrictMode method is called through
                    // reflection to turn that check off, and any failure to find or invoke it is
                    // only printed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            m.invoke(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Intent shareIntent = new Intent().setAction(Intent.ACTION_SEND);
                    String type = "image/*";
                    shareIntent.setType(type);
                    // Example share text: "Visit the following URL to reach on your destination.
                    // Location " followed by the visitor's location URL or the fallback.
                    String shareBody = "Visit the following URL to reach on your destination." +
                            " Location " + locationUrl;
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // EXTRA_STREAM is added only when capture succeeded.
                    if (uri != null) {
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    }
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The chooser is started from the Activity; any exception while building or
                    // starting it is only printed.
                    activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onClick(View v) {
                checkPermissionsAndShare();

            }
        });
        // Only visitors of type "Guest" can be made favourites; other rows hide the favourite
        // icon.
        if (visitors.get(position).getGuestType() != null &&
                visitors.get(position).getGuestType().equals("Guest")) {
            // Already-favourite guests get the filled icon; the tag and listener are still set,
            // but onClick ignores taps on favourites.
            if (visitors.get(position).isFavouritevisitor()) {
                holder.favouriteImage.setImageResource(R.drawable.ic_visitor_favourites);
            }
            holder.favouriteImage.setTag(position);
            holder.favouriteImage.setOnClickListener(this);
        } else {
            holder.favouriteImage.setVisibility(View.GONE);
        }

    }

    /**
     * Inflates with attachToRoot false, since RecyclerView attaches the row to the parent itself.
     */
    @Override
    public VisitorListAdapter.VisitorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View myView = mInflater.inflate(R.layout.visitor_in_list_child, parent, false);
        VisitorViewHolder rcv = new VisitorListAdapter.VisitorViewHolder(myView);
        return rcv;
    }

    /**
     * Success callback for approve, reject and accompany; a response without "id" is ignored, with
     * no toast and no navigation.
     */
    @Override
    public void onResponse(JSONObject response) {
        // At most one flag is true because each request method sets one and clears the other, and
        // accompany clears both.
        if (response.has("id")) {
            // Each request method sets the flag for its own action and clears the other, so only
            // the toast for the latest action appears.
            if (approveRequested) {
                CommonUtils.showToast(context, context.getResources().getString(R.string.visitor_approved));
            }
            if (rejectRequested) {
                CommonUtils.showToast(context, context.getResources().getString(R.string.visitor_rejected));
            }
            // Returning to VisitorsTabActivity with CLEAR_TOP reloads the list screen so the
            // changed status is shown.
            Intent intent = new Intent(context, VisitorsTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return visitors.size();
    }

    /**
     * Dispatches every tagged row view by id; the invite icon is not handled here because it has
     * its own listener.
     */
    @Override
    public void onClick(View v) {
        // The tag is the row position set in onBindViewHolder; a view without an Integer tag would
        // throw here.
        final int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.textReject:
                rejectVisitor(visitors.get(position).getId(), position);
                break;
            case R.id.mTextApprove:
                approveVisitor(visitors.get(position).getId(), position);
                break;
            case R.id.mImageDelete:
                deleteVisitor(visitors.get(position).getId());
                break;
            case R.id.mCardView:
                openVisitorDetail(position);
                break;
            case R.id.textAcompany:
                accompanyVisitor(visitors.get(position).getId());
                break;
            // A tap on a guest already marked favourite does nothing, so a successful favourite is
            // not posted twice.
            case R.id.mAddFavouriteVisitor:
                if (!visitors.get(position).isFavouritevisitor()) {
                    addFavourite(position, v);
                }
                break;
        }
    }

    /**
     * Holds the row's view references looked up once in the constructor, so binding does not
     * repeat findViewById.
     */
    public class VisitorViewHolder extends RecyclerView.ViewHolder {
        TextView categoryText, statusText, visitorNameText,
                mobileText, expectedOnText, createdOnText, approveText, rejectText, accompanyText;
        LinearLayout cardView, statusLayout;
        ImageView deleteImage, visitorImage, passValidImage, outImage, inImage, inviteImage, favouriteImage;

        /**
         * Each id must exist in visitor_in_list_child; a missing id gives a null field and a
         * NullPointerException when binding uses it.
         */
        public VisitorViewHolder(View itemView) {
            super(itemView);
            RelativeLayout layout = itemView.findViewById(R.id.listItem);
            cardView = itemView.findViewById(R.id.mCardView);
            categoryText = itemView.findViewById(R.id.mTextCategory);
            statusLayout = itemView.findViewById(R.id.mStatusLayout);
            outImage = itemView.findViewById(R.id.mImageViewOut);
            inImage = itemView.findViewById(R.id.mImageViewIn);
            visitorImage = itemView.findViewById(R.id.mImageViewVisitor);
            approveText = itemView.findViewById(R.id.mTextApprove);
            expectedOnText = itemView.findViewById(R.id.mTxtExpectedOn);
            createdOnText = itemView.findViewById(R.id.mTxtCreatedOn);
            rejectText = itemView.findViewById(R.id.textReject);
            statusText = itemView.findViewById(R.id.mStatus);
            accompanyText = itemView.findViewById(R.id.textAcompany);
            TextView moveInText = itemView.findViewById(R.id.mImageMoveIn);
            visitorNameText = itemView.findViewById(R.id.mTextVisitorName);
            mobileText = itemView.findViewById(R.id.mTextMobileNumber);
            deleteImage = itemView.findViewById(R.id.mImageDelete);
            inviteImage = itemView.findViewById(R.id.inviteIMGTXT);
            passValidImage = itemView.findViewById(R.id.mPassIsValidIMG);
            favouriteImage = itemView.findViewById(R.id.mAddFavouriteVisitor);
        }
    }

    /**
     * The item id is just the position, so it changes whenever items are inserted or removed
     * before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for a row at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
