/*
 * Backs an AdapterView list with a JSONArray of member objects, one row per element. getView
 * reuses the recycled row when one is given, finding its TextViews once and keeping them in a
 * MemberViewHolder stored as the row's tag. Each field is first set to a placeholder, then filled
 * from the element's "user" and "user_flat" objects and its "status" string, with orNoData turning
 * absent-looking values into "No Data".
 */
package com.android.omkar.members.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.omkar.android.R;

import org.json.JSONArray;
import org.json.JSONException;

public class MemberListAdapter extends BaseAdapter {

    JSONArray items;
    LayoutInflater inflater;


    public MemberListAdapter(Context context , JSONArray items){
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the JSON element, so getItem gives no access to the
        // member data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberViewHolder holder;

        // Inflating only when no recycled view is offered keeps findViewById out of the scroll
        // path; the holder rides on the view's tag.
        if (convertView == null) {
            holder = new MemberViewHolder();
            convertView = inflater.inflate(R.layout.member_list_view, parent, false);

            holder.nameText = (TextView) convertView.findViewById(R.id.nameValue);
            holder.flatNoText = (TextView) convertView.findViewById(R.id.flatNoValue);
            holder.phoneText = (TextView) convertView.findViewById(R.id.phoneNoValue);
            holder.emailText = (TextView) convertView.findViewById(R.id.emailIdValue);
            holder.designationText = (TextView) convertView.findViewById(R.id.designationValue);

            convertView.setTag(holder);
        } else {
            holder = (MemberViewHolder) convertView.getTag();
        }

        // Any missing "user", "user_flat" or "status" key throws here and skips every setter that
        // follows, so the fields are reset first and a recycled row does not keep the previous member's text.
        holder.nameText.setText("No Name");
        holder.phoneText.setText("No Number");
        holder.flatNoText.setText("No Flat No");
        holder.emailText.setText("No Email");
        holder.designationText.setText("No Data");
        try {
            if (items.getJSONObject(position).getJSONObject("user") != null) {
                String firstName = items.getJSONObject(position).getJSONObject("user").getString("firstname");
                String lastName = items.getJSONObject(position).getJSONObject("user").getString("lastname");
                // Each part that is the literal text "null" becomes empty before joining and
                // trimming; for firstname "null" and lastname "null" the result " " trims to ""
                // and the row shows "No Data".
                String name = (("null".equals(firstName) ? "" : firstName) + " " + ("null".equals(lastName) ? "" : lastName)).trim();
                holder.nameText.setText(name.isEmpty() ? "No Data" : name);
                holder.phoneText.setText(orNoData(items.getJSONObject(position).getJSONObject("user").getString("mobile")));
            } else {
                holder.nameText.setText("No Name");
                holder.phoneText.setText("No Number");
            }

            // The flat number is shown only when user_flat has a "flat" key; otherwise the
            // placeholder is written again.
            if (items.getJSONObject(position).getJSONObject("user_flat").has("flat")) {
                holder.flatNoText.setText(orNoData(items.getJSONObject(position).getJSONObject("user_flat").getString("flat")));
            } else {
                holder.flatNoText.setText("No Flat No");
            }

            if (items.getJSONObject(position).getJSONObject("user").has("email")) {
                holder.emailText.setText(orNoData(items.getJSONObject(position).getJSONObject("user").getString("email")));
            } else {
                holder.emailText.setText("No Email");
            }

            // Status is shown as it comes, without the orNoData substitution used for the other
            // fields.
            holder.designationText.setText(items.getJSONObject(position).getString("status"));
        }
        catch (JSONException ex){
            ex.printStackTrace();
        }


        return convertView;
    }

    class MemberViewHolder{
        TextView nameText;
        TextView flatNoText;
        TextView phoneText;
        TextView emailText;
        TextView designationText;
    }

    /**
     * Android's org.json getString returns the text "null" for a JSON null, so both a Java null
     * and that text map to "No Data"; any other string is returned unchanged.
     */
    public String orNoData(String value) {
        if (value == null || value.equals("null")) {
            return "No Data";
        } else {
            return value;
        }
    }
}
