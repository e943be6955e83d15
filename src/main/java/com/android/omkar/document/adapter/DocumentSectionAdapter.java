/*
 * Renders titled sections of JSON items in a sectioned recycler list: each header shows its
 * section title, and each child row shows a name and a thumbnail picked from the item's content
 * type. Binding a child fills the row through bindFileItem, then attaches a click handler that
 * forwards the positions, the item, its name and its type to the ItemActionListener given at
 * construction. Rows are recycled, so every bind path either sets or clears the thumbnail and the
 * click handler.
 */
package com.android.omkar.document.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.listener.ItemActionListener;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DocumentSectionAdapter extends com.intrusoft.sectionedrecyclerview.SectionRecyclerViewAdapter<DocumentSection, JSONObject, DocumentSectionAdapter.SectionViewHolder, DocumentSectionAdapter.FileViewHolder> {
    private Context context;
    private ItemActionListener listener;

    public DocumentSectionAdapter(Context context, List<DocumentSection> data, ItemActionListener listener) {
        super(context, data);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Passes the click straight to the listener without a null check, so the adapter must be given
     * a non-null listener.
     */
    private void dispatchItemClick(View view, int position, int itemPosition, JSONObject object, String foldename, String filetype) {
        listener.onItemAction(view, position, itemPosition, object, foldename, filetype);

    }

    /**
     * The filetype argument is replaced by the item's own "type" when present, and folders stop
     * after their name with an empty thumbnail. For files, the shown name is then replaced by one
     * guessed from the url, so a url ending in /docs/report.pdf shows report.pdf rather than the
     * "name" field.
     */
    private void bindFileItem(FileViewHolder holder, JSONObject item, String filetype) {
        try {
            String url=null;
            String file_type=null;
            if(item.has("name") && item.getString("name")!=null) { holder.nameView.setText(""+ item.getString("name")); }
            if(item.has("url") && item.getString("url")!=null) { url= item.getString("url"); }
            if(item.has("content_type") && item.getString("content_type")!=null) { file_type= item.getString("content_type");}
            if(item.has("type") && item.getString("type")!=null) { filetype = item.getString("type");}
            if (filetype==null || filetype.equals("Folders")) {
                // Cancelling before clearing stops an earlier image load for this recycled row
                // from later filling a folder row with a file thumbnail.
                Picasso.get().cancelRequest(holder.thumbnail);
                holder.thumbnail.setImageDrawable(null);
                return;
            }
            String fileName = URLUtil.guessFileName(url, null, null);
            holder.nameView.setText("" +fileName);
            // Only JPEG and PNG items load the url itself as the thumbnail; PDF and the OOXML
            // word-processing, presentation and spreadsheet types get bundled icons, and any other
            // or missing content type gets the text-file icon.
            if (file_type!=null && (file_type.equals("image/jpeg") || file_type.equals("image/jpg") || file_type.equals("image/png"))) {
                Picasso.get().load(url).into(holder.thumbnail);
            } else if (file_type!=null && (file_type.equals("application/pdf"))) {
                Picasso.get().load(R.drawable.pdf).into(holder.thumbnail);
            } else if (file_type!=null && (file_type.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document"))) {
                Picasso.get().load(R.drawable.word).into(holder.thumbnail);
            } else if (file_type!=null && (file_type.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation"))) {
                Picasso.get().load(R.drawable.ppt).into(holder.thumbnail);
            } else if (file_type!=null && (file_type.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"))) {
                Picasso.get().load(R.drawable.spreadsheet).into(holder.thumbnail);
            }
            else {
                Picasso.get().load(R.drawable.txt_file).into(holder.thumbnail);
            }

        } catch (JSONException e) {
            // On a JSON error the row keeps whatever was set before the throw.
            e.printStackTrace();
        }
    }


    @Override
    public void onBindChildViewHolder(FileViewHolder holder, int position, int itemPosition, JSONObject item) {
        String file_type = null;
        try {
            // getString throws when "type" is missing, which sends the row to the reset branch
            // below instead of binding it.
            file_type = item.getString("type");
            // file_type is assigned twice, so it is not effectively final; this copy lets the
            // click handler capture the value.
            final String finalFile_type = file_type;
            bindFileItem(holder, item, file_type);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The item's name travels as the folder name, or null when it has none,
                        // along with the positions this row was bound at.
                        if (item.has("name")) {
                            final String name = item.getString("name");
                            dispatchItemClick(v, position, itemPosition, item, name, finalFile_type);
                        }
                        else
                            dispatchItemClick(v,position,itemPosition,item,null,finalFile_type);
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            });

        } catch (JSONException e) {
            // Resets every part of the recycled row so no name, thumbnail or click action from its
            // previous item remains.
            e.printStackTrace();
            holder.nameView.setText("");
            Picasso.get().cancelRequest(holder.thumbnail);
            holder.thumbnail.setImageDrawable(null);
            holder.itemLayout.setOnClickListener(null);
        }
    }

    @Override
    public void onBindSectionViewHolder(SectionViewHolder holder, int position, DocumentSection section) {
        holder.titleView.setText(section.getTitle());
    }


    @Override
    public FileViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.document_related_each, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public SectionViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_document_section, parent, false);
        return new SectionViewHolder(view);
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        SectionViewHolder(View view) {
            super(view);
            titleView = ((TextView) view.findViewById(R.id.mSectionTextView));
        }
    }

    class FileViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail,imageMore;
        TextView nameView, dateView;
        LinearLayout itemLayout;

        FileViewHolder(View view) {
            super(view);
            imageMore=(ImageView) view.findViewById(R.id.imageMore);
            thumbnail = (ImageView) view.findViewById(R.id.imgFileImage);
            nameView = ((TextView) view.findViewById(R.id.mTxtName));
            dateView = ((TextView) view.findViewById(R.id.mTxtModifiedOn));
            itemLayout = ((LinearLayout) view.findViewById(R.id.linearMain));
        }

    }
}
