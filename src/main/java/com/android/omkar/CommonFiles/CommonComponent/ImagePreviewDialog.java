/*
 * Shows a single image in a title-less dialog that fills the screen, with a close button that
 * dismisses it. A local path takes precedence over an address. A local file is loaded with Glide
 * only when its extension names an image type; otherwise an icon is shown. An address is always
 * loaded as an image. With neither argument, the image view stays empty.
 */
package com.android.omkar.CommonFiles.CommonComponent;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.omkar.android.R;

import java.io.File;

/**
 * Shows one image full screen: a local file under "imagePathString" or an address under
 * "imageUrlString". A document that is not an image shows its type's icon.
 */
public class ImagePreviewDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before content is added, which is why it happens
        // here rather than in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart, which shows the dialog, so the full-screen size replaces
        // the default dialog width. Both the dialog and its window are checked for null first.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_image_preview, container, false);
        ImageView image = view.findViewById(R.id.previewImage);
        // Missing arguments act like an empty bundle, so both lookups below give null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String path = args.getString("imagePathString");
        String url = args.getString("imageUrlString");
        if (path != null) {
            // The type comes only from the file's extension, e.g. "scan.JPG" gives "image/jpeg"
            // and loads, while "notes.pdf" gives "application/pdf" and shows the pdf icon. An
            // unknown extension gives "application/octet-stream", which also shows an icon.
            if (com.android.omkar.CommonFiles.utils.FileUtils.getDocType(new File(path)).startsWith("image")) {
                Glide.with(this).load(new File(path)).into(image);
            } else {
                image.setImageResource(AttachmentIcons.forType(path));
            }
        } else if (url != null) {
            // The address is not checked for type; the loading drawable stays until Glide delivers
            // the image.
            Glide.with(this).load(url).placeholder(R.drawable.loading).into(image);
        }
        view.findViewById(R.id.previewClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
