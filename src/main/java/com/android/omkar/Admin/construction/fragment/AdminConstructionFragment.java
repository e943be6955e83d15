/*
 * Fetches the society's construction updates over Volley and lists them in a RecyclerView, with a
 * floating button that opens the screen for creating a new update. onCreateView sets up the views
 * and then calls loadConstructions. If the stored society id is "blank", it shows a message; if
 * the device is offline, it shows a toast; otherwise it queues a GET request with the session
 * token appended to the URL. The fragment itself receives both the success and the error
 * callbacks. onResponse turns the JSON into a ConstructionList with Gson and installs a new
 * ConstructionAdapter, and that adapter fills each card and opens the detail screen when a card is
 * tapped.
 */
package com.android.omkar.Admin.construction.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import com.android.omkar.Admin.ConstructionUpdate.activity.AdminConstructionDetailActivity;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.ResidentUser.ConstructionUpdate.activity.CreateConstructionActivity;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.construction.ConstructionList;
import com.android.omkar.model.construction.ConstructionUpdate;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class AdminConstructionFragment extends Fragment implements Response.ErrorListener,
					Response.Listener<JSONObject>, View.OnClickListener {

	private RecyclerView recyclerView;
	private ConstructionAdapter adapter;
	private VolleyManager requestManager;
	private FloatingActionButton addButton;
	private ProgressBar progressBar;
	private PreferenceStore session;
	private TextView emptyText;

	public AdminConstructionFragment() {

	}

	private void initViews(View rootView) {
		session = new PreferenceStore(getActivity());
		progressBar = (ProgressBar) rootView.findViewById(R.id.mProgressBarView);
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
		emptyText = (TextView) rootView.findViewById(R.id.noText);
		LinearLayoutManager layoutManager= new LinearLayoutManager(
				getActivity(), RecyclerView.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		addButton = (FloatingActionButton) rootView.findViewById(R.id.fab);
		addButton.setOnClickListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View root = inflater.inflate(R.layout.fragment_admin_construction, container, false);
		initViews(root);
		loadConstructions();
		return root;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// A response can arrive after the fragment has left its activity. In that case
		// getActivity() is null and the UI work is skipped.
		if(getActivity() != null) {
			progressBar.setVisibility(View.GONE);
			NetworkErrorHandler.showError(getActivity(), error);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each time the fragment resumes it records a screen view, then a "visited" event, both
		// labelled with the pendingNotices string, and then a separate admin construction list
		// event.
		LorvarelApplication.getInstance().trackScreenView(getString(
				R.string.pendingNotices));
		LorvarelApplication.getInstance().sendEvent(getString(
				R.string.pendingNotices),
				getString(R.string.visited),
				getString(R.string.pendingNotices));
		CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.admin_construction_list));
	}

	public  void loadConstructions() {
		if(getActivity() != null) {
			// A society id of "blank" means the user has no society, so no request is sent and the
			// empty text explains why.
			if(!session.getSocietyId().equals("blank")) {

			if(NetworkUtil.isNetworkAvailable(getActivity())) {
				progressBar.setVisibility(View.VISIBLE);
				// The session token is appended directly to the end of the base URL.
				String url = ApiUrls.adminConstructionUpdatesUrl+session.getToken();
				requestManager = VolleyManager.getInstance(getActivity());

				// The string tag labels the request in the queue. This fragment is passed as both
				// the success listener and the error listener.
				requestManager.addToRequestQueue("AdminConstructionFragment", Request.Method.GET,
						url,
						null,
						this,
						this);
			} else CommonUtils.showToast(getActivity(),
					getActivity().getResources().getString(R.string.internet_connection_error));
		} else {
				emptyText.setVisibility(View.VISIBLE);
				emptyText.setText("You are not associated with any society");
			}
		}
	}

	@Override
	public void onResponse(JSONObject response) {
		progressBar.setVisibility(View.GONE);
		if(getActivity() != null) {
			try {
				Gson gson = new Gson();
				// A null or empty response leaves the list and the empty text exactly as they
				// were, and no message is shown.
				if (response != null && response.length() > 0) {
					// A list is shown only when the response has code 200 and a non-empty
					// construction_updates array. For example,
					// {"code":200,"construction_updates":[]} gives the no-data text, and so does
					// any other code.
					if(response.has("code") && (response.getInt("code")==200)) {
						if(response.has("construction_updates") &&
								(response.getJSONArray("construction_updates").length() > 0)) {
							emptyText.setVisibility(View.GONE);
							recyclerView.setVisibility(View.VISIBLE);
							// Gson maps the whole response object into a ConstructionList, and
							// getConstructionUpdates then supplies the rows.
							ConstructionList result = gson.fromJson(response.toString(),
									ConstructionList.class);
							// Each successful response builds a new adapter that replaces the
							// previous one, rather than updating the old list.
							adapter = new ConstructionAdapter(getActivity(), result.getConstructionUpdates(),
									getChildFragmentManager());
							recyclerView.setAdapter(adapter);
							adapter.notifyDataSetChanged();
						} else {
							recyclerView.setVisibility(View.GONE);
							emptyText.setVisibility(View.VISIBLE);
							emptyText.setText(R.string.no_data_error);
						}
					} else {
						recyclerView.setVisibility(View.GONE);
						emptyText.setVisibility(View.VISIBLE);
						emptyText.setText(R.string.no_data_error);
					}
				}
			} catch (Exception e) {
				// A JSON access error or a Gson parse failure falls back to the same no-data text
				// as an empty result.
				e.printStackTrace();
				recyclerView.setVisibility(View.GONE);
				emptyText.setVisibility(View.VISIBLE);
				emptyText.setText(R.string.no_data_error);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.fab) {
			Intent intent = new Intent(getActivity(), CreateConstructionActivity.class);
			intent.putExtra("from", 1);
			getActivity().startActivity(intent);
		}
	}

	/**
	 * The adapter holds the list handed over by onResponse. Each card stores its row position as a
	 * tag, so that one shared click listener can find the tapped item.
	 */
	public class ConstructionAdapter extends
			RecyclerView.Adapter<ConstructionAdapter
					.ConstructionViewHolder> implements View.OnClickListener {

		private ArrayList<ConstructionUpdate> items;
		private Context context;

		public ConstructionAdapter(Context context, ArrayList<ConstructionUpdate> items,
								   FragmentManager fragmentManager) {

			this.context = context;
			this.items = items;
		}

		@Override
		public void onBindViewHolder(ConstructionViewHolder
								   holder, int position) {
			// - get data from your itemsArrayList at this position
			// - replace the contents of the view with that itemsArrayList

			try {
				// When a field is null, the row shows placeholder text instead, so a recycled
				// holder never keeps the values of an earlier row.
				if(items.get(position).getTitle()!=null) {
					holder.titleText.setText(items.get(position).getTitle());
				} else holder.titleText.setText("No Title");

				if(items.get(position).getDescription()!=null) {
					holder.descriptionText.setText(items.get(position).getDescription());
				} else holder.descriptionText.setText("No Description");

				// A non-null createdAt is formatted through CommonUtils, while a null date clears
				// the text.
				if(items.get(position).getCreatedAt()!=null) {
					holder.dateText.setText(CommonUtils.
							formatDateOrNoData(items.get(position).
									getCreatedAt()));
				} else holder.dateText.setText("");

				// A shared value of 0 shows "General", and any other value shows "Shared".
				if(items.get(position).getShared()==0) {
					holder.shareStatusText.setText("General");
				} else holder.shareStatusText.setText("Shared");

				// "publish" and "draft" get their own badges, and any other non-null status is
				// shown as "Disable". With a null status the badge text and background are
				// cleared.
				if(items.get(position).getStatus()!=null){
					if (items.get(position).getStatus().equals("publish")) {
						holder.statusText.setText("Publish");
						holder.statusText
								.setBackgroundDrawable(getResources()
										.getDrawable(
												R.drawable.full_rounded_green));
					} else if (items.get(position).getStatus().equals("draft")) {
						holder.statusText.setText("Draft");
						holder.statusText.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.full_rounded_yellow));
					} else {
						holder.statusText.setText("Disable");
						holder.statusText
								.setBackgroundDrawable(getResources()
										.getDrawable(R.drawable.full_rounded_uplod_button));
					}
				} else {
					holder.statusText.setText("");
					holder.statusText.setBackgroundDrawable(null);
				}

				// The tag is set again on every bind because holders are recycled; onClick reads
				// it to know which item was tapped.
				holder.cardView.setTag(position);
				holder.cardView.setOnClickListener(this);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Create new views (invoked by the layout manager)
		@Override
		public ConstructionViewHolder onCreateViewHolder(
				ViewGroup parent, int viewType) {
			// create a new view
			View v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.construction_child_view, parent, false);
			ConstructionViewHolder t = new ConstructionViewHolder(v);
			return t;
		}

		class ConstructionViewHolder extends RecyclerView.ViewHolder {

			TextView dateText, titleText, statusText, descriptionText, shareStatusText;
			CardView cardView;

			ConstructionViewHolder(View v) {
				super(v);
				cardView = (CardView) v.findViewById(R.id.cardView);
				dateText = (TextView) v.findViewById(R.id.dateText);
				titleText =  (TextView) v.findViewById(R.id.subjectName1);
				statusText = (TextView) v.findViewById(R.id.txtStatus);
				shareStatusText = (TextView) v.findViewById(R.id.mShareStatus);
				TextView postedByText = (TextView) v.findViewById(R.id.
						postedName1);
				TextView detailsText = (TextView) v.findViewById(R.id.mDetailsView);
				descriptionText = (TextView) v.findViewById(R.id.descriptionText);
			}
		}

		@Override
		public void onClick(View view) {
			if(view.getId() == R.id.cardView) {
				// This unboxes the Integer position that onBindViewHolder stored as the card's
				// tag.
				int position = (int) view.getTag();

				// Opens the detail screen for the tapped row.
				try {
					openDetail(context, items, position);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * Only the update's id is put into the intent, under the key "id".
		 */
		public void openDetail(Context context, ArrayList<ConstructionUpdate> items, int pos) {
			Intent intent = new Intent(context, AdminConstructionDetailActivity.class);
			intent.putExtra("id", items.get(pos).getId());
			context.startActivity(intent);
		}

		@Override
		public int getItemCount() {
			// The row count is the size of the parsed list. onResponse creates an adapter only
			// when that list is not empty.
			return items.size();
		}
	}
}
