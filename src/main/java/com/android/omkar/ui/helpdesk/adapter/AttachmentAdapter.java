package com.android.omkar.ui.helpdesk.adapter;

import android.content.Context;

import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.AdminModel.AdminComplaints.HelpDeskDocument;
import com.omkar.android.R;

import java.util.ArrayList;

/**
 * The admin's strip of a complaint's documents: the resident's strip, whose tapped image is
 * mImageEdit.
 */
public class AttachmentAdapter extends com.android.omkar.feature.helpdesk.adapter.AttachmentAdapter {

    public AttachmentAdapter(Context context, ArrayList<HelpDeskDocument> documents, RemoveClickListener listener) {
        super(context, documents, listener, R.layout.admin_helpdesk_attachment_item);
    }
}
