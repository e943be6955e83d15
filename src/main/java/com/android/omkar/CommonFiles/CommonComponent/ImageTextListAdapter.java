/*
 * Feeds an AdapterView with one row per string in the given array, each row showing the string
 * beside an icon resource that CommonUtils.getLetterDrawable picks from that same string. Rows are
 * recycled through a view holder stored as the row's tag, so the layout is inflated only when no
 * old row is passed in.
 */
package com.android.omkar.CommonFiles.CommonComponent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.omkar.CommonFiles.utils.CommonUtils;

public class ImageTextListAdapter extends BaseAdapter {
    String[] items;
    LayoutInflater inflater;



    public ImageTextListAdapter(Context context, String[] list) {
        this.items=list;
        inflater=LayoutInflater.from(context);

    }
    /**
     * Caches a row's two child views so that reused rows skip the findViewById lookups.
     */
    class ImageTextHolder{
        ImageView icon;
        TextView label;
    }
    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageTextHolder holder;
        // A null convertView means there is no row to reuse. The holder is stored as the tag so
        // the else branch can get it back later.
        if(convertView==null ){
            convertView=inflater.inflate(com.omkar.android.R.layout.comman_listview_adapter,parent,false);
            holder=new ImageTextHolder();
            holder.icon=(ImageView)convertView.findViewById(com.omkar.android.R.id.imageName);
            holder.label=(TextView) convertView.findViewById(com.omkar.android.R.id.textItem);
            convertView.setTag(holder);

        }else {
            holder=(ImageTextHolder) convertView.getTag();
        }
        holder.icon.setImageResource(CommonUtils.getLetterDrawable(items[position]));
        holder.label.setText(items[position]);
        return convertView;
    }
}
