/*
 * Builds one ViewPager page per attachment, pairing infos and bitmaps by index, with infos setting
 * the count. A tap on an image page opens ImagePreviewDialog with the entry's "filePath". A tap on
 * the close mark removes the entry from the caller's own lists, in place. It then calls
 * notifyDataSetChanged, and because getItemPosition answers POSITION_NONE, the pager rebuilds
 * every page. That rebuild matters because each page's close handler keeps the position it was
 * created with. The listener is optional and, when set, receives the shortened lists after each
 * removal.
 */
package com.android.omkar.CommonFiles.CommonComponent;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.android.omkar.listener.view.ImageSelectionListener;
import com.omkar.android.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * Pages through the attachments picked on a form, one per page: the bitmap, or for a document
 * (null bitmap) its type's icon and file name. A tap on an image previews it; the remove mark
 * (when removable) drops the attachment from both lists and hands the lists to the listener.
 */
public class AttachmentPagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<Bitmap> bitmaps;
    private final ArrayList<Map<String, String>> infos;
    private final boolean removable;
    private final FragmentManager fragmentManager;
    /**
     * Not final and may stay null; removal still works without it.
     */
    private ImageSelectionListener listener;

    public AttachmentPagerAdapter(Context context, ArrayList<Bitmap> bitmaps, ArrayList<Map<String, String>> infos,
                                  boolean removable, FragmentManager fragmentManager) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.infos = infos;
        this.removable = removable;
        this.fragmentManager = fragmentManager;
    }

    public void setListener(ImageSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.common_attachment_page, container, false);
        ImageView image = page.findViewById(R.id.attachmentImage);
        TextView name = page.findViewById(R.id.attachmentName);
        // The path is looked up once and shared by the file-name label and the preview.
        final String path = infos.get(position).get("filePath");
        Bitmap bitmap = position < bitmaps.size() ? bitmaps.get(position) : null;
        // Only the last name is shown, e.g. "/sdcard/scans/receipt.jpg" gives "receipt.jpg". With
        // no "filePath" key, the label is empty.
        name.setText(path == null ? null : new File(path).getName());
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
            // Only pages with a bitmap get a preview tap. The dialog reloads the image from the
            // path rather than reusing this bitmap.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewDialog preview = new ImagePreviewDialog();
                    Bundle args = new Bundle();
                    args.putString("imagePathString", path);
                    preview.setArguments(args);
                    preview.show(fragmentManager, "PreviewDialog");
                }
            });
        } else {
            image.setImageResource(AttachmentIcons.forType(infos.get(position).get("docType")));
        }
        View close = page.findViewById(R.id.closeImage);
        close.setVisibility(removable ? View.VISIBLE : View.GONE);
        // The handler uses the position fixed when the page was made. Say page 1 of 3 is removed:
        // infos drops to 2 entries, and the old page 2 would still point at index 2. Rebuilding
        // all pages gives it index 1 instead.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infos.remove(position);
                // The bitmaps list may be shorter than infos, so a document past its end has no
                // bitmap to remove.
                if (position < bitmaps.size()) {
                    bitmaps.remove(position);
                }
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onImagesSelected(bitmaps, infos);
                }
            }
        });
        // The page must be added to the container by this method and returned as its key;
        // isViewFromObject later matches it by identity.
        container.addView(page);
        return page;
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces every page to be destroyed and recreated on notifyDataSetChanged, so no page
        // keeps a stale position after a removal.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
