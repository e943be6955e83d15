/*
 * Shows the "name" field of each object in a JSON array as a society_amenities row, recasing each
 * word for display. The array is kept as passed, and its length is the row count. Each bind reads
 * the object at the bound position; if that object or its "name" is missing, getString throws, the
 * exception is printed and the row keeps whatever text it already had.
 */
package com.android.omkar.society.about.json;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.cache.SessionCache;
import com.omkar.android.R;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonAmenityAdapter extends RecyclerView.Adapter<JsonAmenityAdapter.JsonAmenityViewHolder> {

    Context context;
    JSONArray amenities;
    SessionCache configManager;

    public JsonAmenityAdapter(Context context, JSONArray amenities) {
        this.context = context;
        this.amenities = amenities;
        configManager = SessionCache.getInstance();
        configManager.getAccounts();

    }

    @Override
    public void onBindViewHolder(JsonAmenityViewHolder holder, int position) {

        try {

            // Trimmed first, so spaces at either end create no empty words and do not reach the
            // shown text.
            String dataToDisplay = amenities.getJSONObject(position).getString("name").trim();
            String str = "";

            // Capitalize the first letter of each word, lower-case the rest
            if(dataToDisplay.contains(" ")){

                // Splitting on runs of spaces turns "SWIMMING  pool" into "Swimming Pool ", and
                // the trailing space is removed by the trim below. A name with no space takes the
                // single-word branch.
                String[] arr = dataToDisplay.split(" +");
                for (int i = 0; i < arr.length; i++) {
                    str = str + arr[i].substring(0, 1).toUpperCase() + arr[i].substring(1).toLowerCase() + " ";

                }

            } else if (!dataToDisplay.isEmpty()) {
                // An empty name is skipped, since substring needs a first letter.
                str = dataToDisplay.substring(0, 1).toUpperCase() + dataToDisplay.substring(1).toLowerCase();
            }

            holder.nameText.setText(str.trim());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public JsonAmenityAdapter.JsonAmenityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.society_amenities, parent, false);
        JsonAmenityViewHolder holder = new JsonAmenityViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return amenities.length();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class JsonAmenityViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        public JsonAmenityViewHolder(View itemView) {
            super(itemView);

            // All-caps is not turned off here, unlike in the name adapters, so the row layout's
            // own setting applies to the recased text.
            nameText = (TextView) itemView.findViewById(R.id.amenitiesName);
        }
    }
}
