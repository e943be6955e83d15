/*
 * Binds a list of BreakupDocument items to rows that show a file name and a download icon. Each
 * row's name is guessed from the document URL. Tapping the icon downloads that URL through
 * CommonUtils.downloadFile, first checking storage permission with the shared PermissionHelper on
 * Android versions after Lollipop. The list passed in is held by reference, so the caller's later
 * changes appear after a notify call.
 */
package com.android.omkar.adapter2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.PermissionHelper;
import com.android.omkar.model.Invoice.BreakupDocument;
import com.omkar.android.R;

import java.util.ArrayList;

/**
 * purpose     :Breakup Document Adapter
 */
public class BreakupDocumentAdapter extends RecyclerView.Adapter<BreakupDocumentAdapter.BreakupViewHolder> {

    private Context context;
    private ArrayList<BreakupDocument> documents;
    private PermissionHelper permissionHelper;

    /**
     * Creates the adapter; the context must be an Activity for permission requests
     */
    public BreakupDocumentAdapter(Context context, ArrayList<BreakupDocument> list) {
        this.context = context;
        this.documents = list;
        // The cast throws ClassCastException if the context is not an Activity, because
        // PermissionHelper is built from an Activity.
        permissionHelper = new PermissionHelper((Activity) context);
    }

    /**
     * Download file
     */
    private void downloadDocument(String url) {
        CommonUtils.downloadFile(context, url);
    }

    @Override
    public void onBindViewHolder(final BreakupViewHolder holder, final int position) {

        BreakupDocument object = documents.get(position);
        // guessFileName takes the last path segment of the URL, so a document at .../docs/bill.pdf
        // is shown as bill.pdf.
        String filename = URLUtil.guessFileName(object.getDocument(), null, null);
        holder.nameView.setText("" + filename);

        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Above Lollipop, meaning API 22 and later, a missing permission only triggers the
                // request and nothing downloads, so the user must tap again after granting it.
                // Older versions download straight away.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    if (!permissionHelper.hasPermission()) {
                        permissionHelper.requestPermission();
                    } else {
                        // The position is the one captured at bind time, and the URL is read from
                        // the list again when the click happens.
                        downloadDocument(documents.get(position).getDocument());
                    }
                } else {
                    downloadDocument(documents.get(position).getDocument());
                }

            }
        });
    }


    @Override
    public BreakupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.breakdown_child, parent, false);
        return new BreakupViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    /**
     * ViewHolder class for Breakup object
     */
    public class BreakupViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private ImageView downloadButton;

        public BreakupViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.mTxtBreakDownName);
            downloadButton = (ImageView) view.findViewById(R.id.imgDownload);
        }
    }
}
