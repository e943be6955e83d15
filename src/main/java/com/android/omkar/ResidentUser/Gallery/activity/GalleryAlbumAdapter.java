/*
 * Binds a shared list of selectable album items into RecyclerView tiles. Local files are decoded
 * with their EXIF rotation and can be uploaded, while remote items load through ThumbnailLoader.
 * The context must be the hosting GallaryAlbumItemActivity. Its isSelectionMode flag, read on
 * every bind, decides whether a tap goes to the outer listener or toggles the tile's checkbox. The
 * adapter is also the view holders' SelectionListener: in list mode it clears every other selected
 * entry before passing the change on. getSelectedItems and getSelectedIds read the selection back
 * from the same list.
 */
package com.android.omkar.ResidentUser.Gallery.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.CommonFiles.utils.ThumbnailLoader;
import com.android.omkar.listener.view.JsonItemListener;
import com.android.omkar.prefs.PreferenceStore;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.omkar.android.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GalleryAlbumAdapter extends RecyclerView.Adapter implements
	AlbumViewHolder.SelectionListener {

	/**
	 * Handed to each ImageUploadTask that startUpload creates.
	 */
	private JsonItemListener presenter;
	private ArrayList<SelectableAlbum> items;

	/**
	 * Chooses view type 2 over 1, and when true, turns off the single-selection pass in
	 * onSelectionChanged.
	 */
	private boolean gridMode = false;
	private AlbumViewHolder.SelectionListener
		listener;
	private Context context;
	/**
	 * Sent as album_id in every upload request.
	 */
	private int albumId;
	private GallaryAlbumItemActivity activity;



	GalleryAlbumAdapter(Context context, AlbumViewHolder.SelectionListener listener, JsonItemListener presenter, ArrayList<SelectableAlbum> items, boolean gridRadio, int albumId) {
		this.context = context;
		this.listener = listener;
		this.presenter = presenter;
		gridMode = gridRadio;
		this.albumId = albumId;
		new PreferenceStore(context);

		this.items = items;
		// The context must be a GallaryAlbumItemActivity, or this cast throws; its isSelectionMode
		// flag drives every bind.
		activity = (GallaryAlbumItemActivity) context;

		Log.e("album_id", albumId + "");
	}

	/**
	 * Builds the request JSON from the album id and the file's bare name, then starts an
	 * ImageUploadTask that is given this tile's progress bar and upload icon. If the JSON cannot
	 * be built, the error is only printed and no upload starts.
	 */
	private void startUpload(ProgressBar mProgressBar, ImageView mUploadIcon, File file, int position) {
		try {
			JSONObject albumObject = new JSONObject();
			albumObject.put("album_id", albumId);
			albumObject.put("item_name", file.getName());
			new ImageUploadTask(context, presenter, position, mProgressBar, mUploadIcon, null, albumObject, file).execute();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * EXIF orientations other than the three plain rotations, such as flips, leave rotate at 0, so
	 * the image is drawn unrotated. For example, ORIENTATION_ROTATE_90 gives 90, and a 4000x3000
	 * decoded bitmap becomes 3000x4000.
	 */
	private void showRotatedImage(AlbumViewHolder holder, int position, String filePath) {
		try {
			File f = new File(filePath);
			// Rotate the bitmap according to its EXIF orientation
			ExifInterface exif = new ExifInterface(f.getPath());
			int orientationOfImage = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			int rotate = 0;
			if (orientationOfImage == ExifInterface.ORIENTATION_ROTATE_90) {
				rotate = 90;
			} else if (orientationOfImage == ExifInterface.ORIENTATION_ROTATE_180) {
				rotate = 180;
			} else if (orientationOfImage == ExifInterface.ORIENTATION_ROTATE_270) {
				rotate = 270;
			}
			Matrix matrix = new Matrix();
			matrix.postRotate(rotate);
			BitmapFactory.Options o = new BitmapFactory.Options();
			// A sample size of 1 decodes the file at full resolution.
			o.inSampleSize = 1;
			o.inJustDecodeBounds = false;
			Bitmap bmp;
			try (FileInputStream in = new FileInputStream(f)) {
				bmp = BitmapFactory.decodeStream(in, null, o);
			}
			// A file that BitmapFactory cannot decode clears the tile instead of leaving the
			// previous image in a recycled holder.
			if (bmp == null) {
				holder.imageView.setImageDrawable(null);
				return;
			}
			bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
			holder.imageView.setImageBitmap(bmp);
		} catch (IOException e) {
			Log.e("IOException", e.getMessage() + "");
			e.printStackTrace();
		}
	}

	public List<SelectableAlbum> getSelectedItems() {
		List<SelectableAlbum> selection = new ArrayList<>();
		for (SelectableAlbum item : items) {
			if (item.isSelected()) {
				selection.add(item);
			}
		}
		return selection;
	}

	/**
	 * Returns the position stored on each selected item, not its index in the list. Entries whose
	 * stored position is -1 are skipped.
	 */
	public List<Integer> getSelectedIds(){
		List<Integer> selection = new ArrayList<>();
		for(SelectableAlbum item : items){
			if(item.isSelected() && item.getPosition() !=-1){
				selection.add(item.getPosition());
			}
		}
		return selection;
	}

	@NonNull
	@Override
	public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gallary_child_copy, parent, false);
		return new AlbumViewHolder(view, this, activity);
	}

	/**
	 * Only swaps the list reference. The caller must notify the RecyclerView for the change to be
	 * drawn.
	 */
	public void updateItems(ArrayList<SelectableAlbum> items) {
		this.items = items;
		Log.e("mValues",  items.size()+"");
	}
	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * onCreateViewHolder ignores this value and inflates the same layout for both types.
	 */
	@Override
	public int getItemViewType(int position) {
		return (gridMode) ? 2 : 1;
	}



	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder _holder, final @SuppressLint("RecyclerView") int position) {
		try {
			final AlbumViewHolder holder = (AlbumViewHolder) _holder;
			Log.e("url", items.get(position).getUrl().length() + "");
			String Image_url;
			final SelectableAlbum item = items.get(position);
			Image_url = item.getUrl();
			Log.e("Image url", Image_url + "");
			Log.e("Image position", position + "");
			Log.e("isUpload", item.isEditable() + "");
			Log.e("isUploadSuccess", item.isVisible() + "");
			holder.item = item;

			// These views are hidden on every bind, so a recycled holder starts clean.
			holder.nameView.setVisibility(View.GONE);
			holder.dateView.setVisibility(View.GONE);
			holder.progressBar.setVisibility(View.GONE);
			// Outside selection mode, a tap sends the item straight to the outer listener with
			// isChecked false and posID 0.
			if (!activity.isSelectionMode) {
				holder.checkBox.setVisibility(View.GONE);
				holder.imageLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						listener.onSelectionChanged(item, false, 0, position);
					}
				});

			} else {
				// A recycled holder may still carry a ticked checkbox, so it is set from the new
				// item's state.
				holder.checkBox.setChecked(item.isSelected());
				holder.checkBox.setVisibility(View.VISIBLE);
				holder.imageLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// A tap flips the checkbox and passes the new state to the holder.
						if (holder.checkBox.isChecked()) {
							holder.checkBox.setChecked(false);
							holder.setSelectionState(false, position);
						} else if (!holder.checkBox.isChecked()) {
							holder.checkBox.setChecked(true);
							holder.setSelectionState(true, position);

						}
					}
				});

			}
			// Editable items are local files. When isVisible is false, only the upload icon is
			// shown, and a tap on it retries the upload.
			if (holder.item.isEditable()) {
				Log.e("A", 0 + "");
				// A visible editable item starts uploading when it is first bound; it is then no longer
				// editable, so a later bind shows it without uploading it again.
				if (!holder.item.isVisible()) {
					Log.e("A", 1 + "");
					holder.uploadIcon.setVisibility(View.VISIBLE);
					showRotatedImage(holder, position, item.getUrl());
				} else {
					Log.e("A", 2 + "");
					holder.uploadIcon.setVisibility(View.GONE);
					showRotatedImage(holder, position, item.getUrl());
					startUpload(holder.progressBar, holder.uploadIcon, new File(item.getUrl()), position);
					item.setEditable(false);
				}
			} else {
				// Non-editable items are remote URLs, loaded with full disk caching at high
				// priority.
				Log.e("A", 3 + "");
				holder.uploadIcon.setVisibility(View.GONE);
				RequestOptions requestOptions = new RequestOptions()
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.priority(Priority.HIGH);
				new ThumbnailLoader(holder.imageView, holder.smallProgress, "GALLERY_ALBUM").load(Image_url,
						requestOptions);
			}
			// Set on every bind, including remote items whose icon is hidden. Each tap starts a
			// new upload of the item's file.
			holder.uploadIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startUpload(holder.progressBar, holder.uploadIcon, new File(item.getUrl()), position);
				}
			});
		} catch (Exception e) {
			Log.e("Exception", e.getMessage() + "", e);
		}
	}

	@Override
	public void onSelectionChanged(SelectableAlbum item, boolean isChecked, int posID, int position) {
		// In list mode, every other selected entry is cleared, and the entries touched get the
		// tapped position. For example, with A selected and B tapped and selected, A becomes
		// unselected, B stays selected, and both store B's position before the list is redrawn.
		if (!gridMode) {
			for (SelectableAlbum mList : items) {
				if (!mList.equals(item) && mList.isSelected()) {
					mList.setSelected(false);
					mList.setPosition(position);
				} else if (mList.equals(item) && item.isSelected()) {
					mList.setSelected(true);
					mList.setPosition(position);
				}
			}
			notifyDataSetChanged();
		}
		// The change is always passed on, in grid mode as well.
		listener.onSelectionChanged(item, isChecked, posID, position);
	}
}
