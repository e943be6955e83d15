/*
 * Shows a list of attached documents in a full-width, dimmed dialog that the user swipes through,
 * one page per document, with a row of dots marking the current page. initViews reads the
 * arguments bundle and uses the first known document key it finds. It flattens that typed list
 * into two parallel lists of URLs and content types. ImageAdapter turns each entry into a page: a
 * video, a zoomable image loaded through Volley, or a web viewer for other files. Swiping calls
 * onPageSelected, which updates currentImagePath and the dots, and the download button fetches
 * currentImagePath after a permission check. The adapter's primary-page callback pauses the
 * previous video whenever it starts another.
 */
package com.android.omkar.CommonFiles.CommonComponent;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;

import com.android.omkar.CommonFiles.utils.MediaTypeUtils;
import com.android.omkar.CommonFiles.utils.ZoomableImageView;
import com.android.omkar.CommonFiles.utils.PermissionHelper;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.AccountLedder.AccountLedgerDocument;
import com.android.omkar.model.AdminModel.AdminComplaints.HelpDeskDocument;
import com.android.omkar.model.AdminModel.Notices.NoticeDocument;
import com.android.omkar.model.usermodel.EventModel.MyEvent.DocumentsEvent;
import com.android.omkar.model.Gallery.AlbumList.Gallery;
import com.android.omkar.model.Neelam.GallaryDocument;
import com.android.omkar.model.UserModule.FlatDocument;
import com.android.omkar.model.UserModule.LorvarelDocuments;
import com.android.omkar.model.construction.ConstructionDocument;
import com.android.omkar.model.expectedVisitor.VisitorDocuments;
import com.android.omkar.model.facility.FacilitySetup.FacilityDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class ShowSlidingImageFragment extends DialogFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private ImageAdapter imageAdapter;
    private ImageView closeButton;
    private LinearLayout dotsLayout;
    /**
     * Holds one dot per page, built by addDots. onPageSelected indexes this array by page
     * position, so its length has to match the adapter's page count.
     */
    private ImageView[] dotViews;
    private int dotCount;
    /**
     * imageUrls and contentTypes are filled together, so index i of each describes the same
     * document. The adapter gets these same list objects as urls and mimeTypes.
     */
    private ArrayList<String> imageUrls;
    private ArrayList<String> contentTypes;
    /**
     * Holds the page to open first, read from item_position. Bundle.getInt returns 0 when that key
     * is absent.
     */
    private int itemPosition;
    private ViewPager viewPager;
    private PermissionHelper permissionHelper;
    private LinearLayout attachmentLayout, shareLayout, downloadLayout;
    private int currentPage;
    private ArrayList<FlatDocument> flatDocuments;
    private ArrayList<LorvarelDocuments> staffDocuments;
    private ArrayList<FacilityDocument> facilityDocuments;
    private ArrayList<DocumentsEvent> eventDocuments;
    private ArrayList<HelpDeskDocument> helpDeskDocuments;
    private ArrayList<NoticeDocument> noticeDocuments;
    private ArrayList<com.android.omkar.model.Gallery.AlbumList.Gallery> galleryAlbums;
    private ArrayList<GallaryDocument> galleryDocuments;
    private ArrayList<ConstructionDocument> constructionDocuments;
    private ArrayList<AccountLedgerDocument> accountLedgerDocuments;
    private String documentType;
    /**
     * Holds the URL the download button acts on. It is set for the opening page in initViews and
     * replaced on every page change.
     */
    private String currentImagePath;
    ArrayList<VisitorDocuments> visitorDocuments;

    public ShowSlidingImageFragment() {
        // Required empty public constructor
    }

    /**
     * Downloads the page that was selected last, which is not necessarily the page that opened the
     * dialog.
     */
    private void downloadImage() {
        CommonUtils.downloadFile(getActivity(), currentImagePath);

    }

    /**
     * Binds the views, turns the arguments into page data, then wires the listeners. The order
     * matters: the adapter and the dots need both lists filled first, and setCurrentItem must
     * follow setAdapter to land on the requested page.
     */
    private void initViews(View view) {
        closeButton = view.findViewById(com.omkar.android.R.id.mClose);
        viewPager = view.findViewById(com.omkar.android.R.id.mViewPager);
        dotsLayout = view.findViewById(com.omkar.android.R.id.viewPagerCountDots);
        imageUrls = new ArrayList<>();
        contentTypes = new ArrayList<>();
        new Random();
        new PreferenceStore(getActivity());
        permissionHelper = new PermissionHelper(getActivity());
        closeButton = view.findViewById(com.omkar.android.R.id.mClose);
        attachmentLayout = view.findViewById(com.omkar.android.R.id.mAttachmentLayout);
        downloadLayout = view.findViewById(com.omkar.android.R.id.mDownloadImage);
        shareLayout = view.findViewById(com.omkar.android.R.id.mShareImage);
        LinearLayout linearLayout=view.findViewById(com.omkar.android.R.id.slidingImageBackGround);
        VolleyManager.getInstance(getActivity()).getImageLoader();
        // Without arguments, no adapter or dots are created and the pager stays empty.
        if (getArguments() != null) {
            // Keys are tested in this fixed order and only the first one present is used. Each
            // branch stores its typed list in its own field, reads item_position, and copies the
            // URL and content type of every entry into the two parallel lists.
            if (getArguments().containsKey("FILE_DOCUMENT")) {
                documentType = "FileDocument";
                flatDocuments = getArguments().getParcelableArrayList("FILE_DOCUMENT");
                itemPosition = getArguments().getInt("item_position");
                getArguments().getInt("section_position");
                // item_position must be a valid index into the list, because get throws otherwise.
                currentImagePath = flatDocuments.get(itemPosition).getUrl();
                Log.e("imagePath", "" + currentImagePath);

                Log.e("item_position", "" + itemPosition);
                if (imageUrls.size() > 0) {
                    imageUrls.clear();
                }
                // Example: three documents opened at item_position 2 give imageUrls of size 3 and
                // a currentImagePath equal to the third URL.
                for (int i = 0; i < flatDocuments.size(); i++) {
                    imageUrls.add(flatDocuments.get(i).getUrl());
                    contentTypes.add(flatDocuments.get(i).getContent_type());
                }

            } else if (getArguments().containsKey("STAFF DOCUMENT")) {
                documentType = "StaffDocument";
                staffDocuments = getArguments().getParcelableArrayList("STAFF DOCUMENT");
                itemPosition = getArguments().getInt("item_position");
                currentImagePath = staffDocuments.get(itemPosition).getDocument();
                Log.e("imagePath", "" + currentImagePath);
                Log.e("item_position", "" + itemPosition);
                if (imageUrls.size() > 0) {
                    imageUrls.clear();
                }
                for (int i = 0; i < staffDocuments.size(); i++) {
                    imageUrls.add(staffDocuments.get(i).getDocument());
                    contentTypes.add(staffDocuments.get(i).getDoctype());
                }
            } else if (getArguments().containsKey("FACILITY_DOCUMENT")) {
                documentType = "FacilityDocument";
                facilityDocuments = getArguments().getParcelableArrayList("FACILITY_DOCUMENT");
                itemPosition = getArguments().getInt("item_position");
                getArguments().getInt("section_position");
                currentImagePath = facilityDocuments.get(itemPosition).getDocument();
                Log.e("imagePath", "" + currentImagePath);

                Log.e("item_position", "" + itemPosition);
                if (imageUrls.size() > 0) {
                    imageUrls.clear();
                }
                for (int i = 0; i < facilityDocuments.size(); i++) {
                    imageUrls.add(facilityDocuments.get(i).getDocument());
                    contentTypes.add(facilityDocuments.get(i).getDoctype());
                }

            } else if (getArguments().containsKey("EVENT_DOCUMENT")) {
                documentType = "EventDocument";
                eventDocuments = getArguments().getParcelableArrayList("EVENT_DOCUMENT");
                itemPosition = getArguments().getInt("item_position");
                currentImagePath = eventDocuments.get(itemPosition).getDocument();
                Log.e("imagePath", "" + currentImagePath);
                Log.e("item_position", "" + itemPosition);
                if (imageUrls.size() > 0) {
                    imageUrls.clear();
                }
                for (int i = 0; i < eventDocuments.size(); i++) {
                    imageUrls.add(eventDocuments.get(i).getDocument());
                    contentTypes.add(eventDocuments.get(i).getDoctype());
                }


            } else if (getArguments().containsKey("HELPDESK_DOCUMENT")) {
                documentType = "HelpDeskDocument";
                helpDeskDocuments = getArguments().getParcelableArrayList("HELPDESK_DOCUMENT");
                itemPosition = getArguments().getInt("item_position");
                currentImagePath = helpDeskDocuments.get(itemPosition).getDocument();
                Log.e("imagePath", "" + currentImagePath);
                Log.e("item_position", "" + itemPosition);
                if (imageUrls.size() > 0) {
                    imageUrls.clear();
                }
                for (int i = 0; i < helpDeskDocuments.size(); i++) {
                    imageUrls.add(helpDeskDocuments.get(i).getDocument());
                    contentTypes.add(helpDeskDocuments.get(i).getDoctype());
                }


            } else if (getArguments().containsKey("NOTICE_DOCUMENT")) {
                documentType = "NoticeDocument";
                noticeDocuments = getArguments().getParcelableArrayList("NOTICE_DOCUMENT");
                itemPosition = getArguments().getInt("item_position");
                currentImagePath = noticeDocuments.get(itemPosition).getDocument();
                Log.e("imagePath", "" + currentImagePath);
                Log.e("item_position", "" + itemPosition);
                if (imageUrls.size() > 0) {
                    imageUrls.clear();
                }
                for (int i = 0; i < noticeDocuments.size(); i++) {
                    imageUrls.add(noticeDocuments.get(i).getDocument());
                    contentTypes.add(noticeDocuments.get(i).getDoctype());
                }

            } else if (getArguments().containsKey("GALLERY_DOCUMENT")) {
                documentType = "GalleryDocument";
                galleryDocuments = getArguments().getParcelableArrayList("GALLERY_DOCUMENT");
                itemPosition = getArguments().getInt("item_position");
                currentImagePath = galleryDocuments.get(itemPosition).getDocument();
                Log.e("imagePath", "" + currentImagePath);
                Log.e("item_position", "" + itemPosition);
                if (imageUrls.size() > 0) {
                    imageUrls.clear();
                }
                for (int i = 0; i < galleryDocuments.size(); i++) {
                    imageUrls.add(galleryDocuments.get(i).getDocument());
                    contentTypes.add(galleryDocuments.get(i).getDoctype());
                }


            } else if (getArguments().containsKey("CONSTRUCT_DOCUMENT")) {
                documentType = "ConstructDocument";
                constructionDocuments = getArguments().getParcelableArrayList("CONSTRUCT_DOCUMENT");
                itemPosition = getArguments().getInt("item_position");
                currentImagePath = constructionDocuments.get(itemPosition).getDocument();
                Log.e("imagePath", "" + currentImagePath);
                Log.e("item_position", "" + itemPosition);
                if (imageUrls.size() > 0) {
                    imageUrls.clear();
                }
                for (int i = 0; i < constructionDocuments.size(); i++) {
                    imageUrls.add(constructionDocuments.get(i).getDocument());
                    contentTypes.add(constructionDocuments.get(i).getDoctype());
                }

            } else if (getArguments().containsKey("ACCOUNT_DOCUMENT")) {
                documentType = "AccountLedgerDocument";
                accountLedgerDocuments = getArguments().getParcelableArrayList("ACCOUNT_DOCUMENT");
                itemPosition = getArguments().getInt("item_position");
                currentImagePath = accountLedgerDocuments.get(itemPosition).getDocument();
                Log.e("imagePath", "" + currentImagePath);
                Log.e("item_position", "" + itemPosition);
                if (imageUrls.size() > 0) {
                    imageUrls.clear();
                }
                for (int i = 0; i < accountLedgerDocuments.size(); i++) {
                    imageUrls.add(accountLedgerDocuments.get(i).getDocument());
                    contentTypes.add(accountLedgerDocuments.get(i).getDoctype());
                }


            } else if (getArguments().containsKey("GALLERY_ALBUM")) {
                // Gallery albums and visitor documents hide the attachment layout. Every other
                // kind leaves it as inflated.
                attachmentLayout.setVisibility(View.GONE);
                documentType = "GalleryAlbum";
                galleryAlbums = getArguments().getParcelableArrayList("GALLERY_ALBUM");
                itemPosition = getArguments().getInt("item_position");
                currentImagePath = galleryAlbums.get(itemPosition).getUrl();
                Log.e("imagePath", "" + currentImagePath);
                Log.e("item_position", "" + itemPosition);
                if (imageUrls.size() > 0) {
                    imageUrls.clear();
                }
                for (int i = 0; i < galleryAlbums.size(); i++) {
                    imageUrls.add(galleryAlbums.get(i).getUrl());
                    contentTypes.add(galleryAlbums.get(i).getImageContentType());
                }


            }else if (getArguments().containsKey("VISITOR_DOCUMENT")) {
                attachmentLayout.setVisibility(View.GONE);
                documentType = "VISITOR_DOCUMENT";
                visitorDocuments = getArguments().getParcelableArrayList("VISITOR_DOCUMENT");
                itemPosition = getArguments().getInt("item_position");
                currentImagePath = visitorDocuments.get(itemPosition).getDocument();
                Log.e("imagePath", "" + currentImagePath);
                Log.e("item_position", "" + itemPosition);
                if (imageUrls.size() > 0) {
                    imageUrls.clear();
                }
                for (int i = 0; i < visitorDocuments.size(); i++) {
                    imageUrls.add(visitorDocuments.get(i).getDocument());
                    contentTypes.add(visitorDocuments.get(i).getDoctype());
                }


            }
            // The adapter reads the lists by reference, so they must be complete before this
            // point.
            imageAdapter = new ImageAdapter(getActivity(), imageUrls, contentTypes, itemPosition, documentType);
            viewPager.setAdapter(imageAdapter);
            // Removes any existing dots so that addDots starts from an empty row.
            dotsLayout.removeAllViews();
            addDots(imageUrls.size(), itemPosition);
        }
        // This runs before the page-change listener is added, so onPageSelected is not called for
        // the opening page. addDots has already filled that page's dot.
        viewPager.setCurrentItem(itemPosition);
        viewPager.addOnPageChangeListener(this);
        downloadLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);


    }

    /**
     * Creates size dots, each 15 px wide with 3 px side margins and all hollow, then fills the dot
     * at itemPosition. size must be at least 1 and itemPosition below size, or the array access
     * throws. Example: size 4 with itemPosition 2 gives hollow, hollow, filled, hollow.
     */
    private void addDots(int size, int itemPosition) {
        int pixels = 3;
        dotCount = size;
        dotViews = new ImageView[dotCount];
        for (int i = 0; i < dotCount; i++) {
            dotViews[i] = new ImageView(getActivity());
            dotViews[i].setImageDrawable(getResources().getDrawable(com.omkar.android.R.drawable.circle_128));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(pixels, 0, pixels, 0);
            dotsLayout.addView(dotViews[i], params);
        }
        if (itemPosition != 0) {
            dotViews[itemPosition].setImageDrawable(getResources().getDrawable(com.omkar.android.R.drawable.bullet));
        } else {
            dotViews[0].setImageDrawable(getResources().getDrawable(com.omkar.android.R.drawable.bullet));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.omkar.android.R.layout.fragment_show_image_adapter, container, false);
        initViews(view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets up the dialog window: dims the screen behind it, then copies the attributes into a
        // fresh params object that also carries the size.
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        WindowManager.LayoutParams dialogWindowAttributes = getDialog().getWindow()
                .getAttributes();
        dialogWindowAttributes.dimAmount = 0.9f;
        dialogWindowAttributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // copyFrom runs after dimAmount and FLAG_DIM_BEHIND are set on the live attributes, so the
        // copy keeps the 0.9 dim. setAttributes then applies that dim with full width and content
        // height.
        windowParams.copyFrom(getDialog().getWindow().getAttributes());
        // With the background drawable cleared, only the inflated layout shows over the dimmed
        // screen.
        getDialog().getWindow().setBackgroundDrawable(null); // or some transparent
        // Color
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(windowParams);
        getDialog().setCanceledOnTouchOutside(false); // disable dismiss by tapping
        // outside of the dialog
        getDialog().setCancelable(true);

    }

    /**
     * Close dismisses the dialog. Download calls downloadImage directly on API 21 and below, and
     * checks the permission first on newer versions.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.omkar.android.R.id.mClose:
                getDialog().dismiss();
                break;
            case com.omkar.android.R.id.mDownloadImage:
                // SDK_INT greater than LOLLIPOP means API 22 and up.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    // When the permission is missing, this tap only requests it, and downloadImage
                    // is not called from this branch.
                    if (!permissionHelper.hasPermission()) {
                        permissionHelper.requestPermission();
                    } else {
                        downloadImage();
                    }
                } else {
                    downloadImage();
                }
                break;

        }
    }

    /**
     * Keeps currentImagePath in step with the visible page so that download targets it, then
     * redraws the dots: all hollow, then the selected one filled. Example: moving to page 1 of 3
     * leaves dots 0 and 2 hollow and fills dot 1.
     */
    @Override
    public void onPageSelected(int position) {
        viewPager.setCurrentItem(position);
        // position is a page index of the adapter built from imageUrls, so it indexes both
        // parallel lists.
        currentImagePath = imageUrls.get(position);
        String mType = contentTypes.get(position);
        if (dotCount != 0) {
            for (int i = 0; i < dotCount; i++) {
                dotViews[i].setImageDrawable(getResources().getDrawable(com.omkar.android.R.drawable.circle_128));
            }
            dotViews[position].setImageDrawable(getResources().getDrawable(com.omkar.android.R.drawable.bullet));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is DialogFragment.STYLE_NO_TITLE, and theme 0 keeps the default theme, so the dialog
        // opens without a title area.
        setStyle(1, 0);

    }

    /**
     * Only page selection matters here, so scroll progress and scroll state changes need no
     * handling.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds one page per URL. Video MIME types get a VideoView that plays while its page is
     * shown. JPEG and PNG get a zoomable image loaded through the Volley image loader. Anything
     * else is shown in a WebView via an online document viewer.
     */
    public class ImageAdapter extends PagerAdapter {

        LayoutInflater inflater;
        ArrayList<String> urls;
        ArrayList<String> mimeTypes;
        ImageLoader imageLoader;
        VideoView videoView;
        /**
         * Holds the video on the page that ViewPager last made primary, or null if that page has
         * none. setPrimaryItem and destroyItem keep it current.
         */
        private VideoView playingVideo;

        /**
         * These view fields hold the views of the page that instantiateItem built last. ViewPager
         * also builds neighbouring pages, so the fields are overwritten and cannot be relied on
         * later for any one page.
         */
        ZoomableImageView zoomImageView;
        ProgressBar progressBar;
        LinearLayout imageContainer;
        FrameLayout frameContainer;
        WebView webView;
        TextView nameText;
        ImageView imageView;


        /**
         * Keeps references to the caller's lists, not copies, and takes its image loader from the
         * shared VolleyManager. The position and documentType parameters are not stored.
         */
        ImageAdapter(Context context, ArrayList<String> imageUrls, ArrayList<String> mimeTypes, int position, String documentType) {
            this.urls = imageUrls;
            this.mimeTypes = mimeTypes;
            imageLoader = VolleyManager.getInstance(getActivity()).getImageLoader();
            inflater = LayoutInflater.from(context);

        }

        /**
         * Stops a page's video before its view leaves the pager. It also drops that video from
         * playingVideo so setPrimaryItem never pauses a released player.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            VideoView pageVideo = (VideoView) ((View) object).findViewById(com.omkar.android.R.id.vwDocumentVideo);
            if (pageVideo != null) {
                pageVideo.stopPlayback();
                if (pageVideo == playingVideo) {
                    playingVideo = null;
                }
            }
            // This cast requires the root of both page layouts to be a RelativeLayout, or it
            // throws ClassCastException.
            container.removeView((RelativeLayout) object);
        }

        /**
         * ViewPager calls this repeatedly for the shown page, so work happens only when the
         * primary video differs from the recorded one.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            VideoView primaryVideo = (VideoView) ((View) object).findViewById(com.omkar.android.R.id.vwDocumentVideo);
            // Example: swiping from a video on page 0 to an image on page 1 pauses the video and
            // records null. Swiping back finds that video again and calls start, which resumes it
            // if its view was kept.
            if (primaryVideo != playingVideo) {
                if (playingVideo != null) {
                    playingVideo.pause();
                }
                playingVideo = primaryVideo;
                if (primaryVideo != null) {
                    primaryVideo.start();
                }
            }
        }

        /**
         * Counts the shared URL list, so the page count agrees with the dots built from
         * imageUrls.size().
         */
        @Override
        public int getCount() {
            return urls.size();
        }

        /**
         * Builds one page, adds it to the container and returns its root view. isViewFromObject
         * compares against that root.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // ViewPager builds neighbouring pages ahead of time, so this holds the last page
            // built, which is not necessarily the one on screen.
            currentPage = position;
            if (MediaTypeUtils.isVideoMimeType(mimeTypes.get(position))) {
                View videoLayout = inflater.inflate(com.omkar.android.R.layout.document_video_view, container, false);
                videoView = videoLayout.findViewById(com.omkar.android.R.id.vwDocumentVideo);
                videoView.setVideoPath(urls.get(position));
                // Playback starts in setPrimaryItem once this page is the one shown.
                container.addView(videoLayout);
                return videoLayout;
            } else {
                // Every non-video page uses the combined layout, and the branches below decide
                // which of its views stay visible.
                View imageLayout = inflater.inflate(com.omkar.android.R.layout.document_image_view, container, false);

                imageContainer = imageLayout.findViewById(com.omkar.android.R.id.mLinearImageView);
                frameContainer = imageLayout.findViewById(com.omkar.android.R.id.frameLayout);
                webView = imageLayout.findViewById(com.omkar.android.R.id.mWebView);
                nameText = imageLayout.findViewById(com.omkar.android.R.id.imageNameEvent);
                imageView = imageLayout.findViewById(com.omkar.android.R.id.displayimage);
                zoomImageView = imageLayout.findViewById(com.omkar.android.R.id.displayimageZoom);
                progressBar = imageLayout.findViewById(com.omkar.android.R.id.mProgressBarView);
                // Initial scale 1, together with overview mode and a wide viewport, makes the
                // loaded page start zoomed out to its full width. Built-in zoom lets the user
                // enlarge it.
                webView.setInitialScale(1);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.setWebChromeClient(new WebChromeClient());
                webView.setVerticalScrollBarEnabled(true);
                webView.setScrollbarFadingEnabled(false);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setBuiltInZoomControls(true);
                // setNestedScrollingEnabled is available from API 21, which is why the version
                // check is here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webView.setNestedScrollingEnabled(true);
                }

                if (urls.size() != 0) {
                    final String strImage = urls.get(position);
                    Log.e("strImage", "" + strImage);
                    // The name shown for documents is the last segment of the URL path. getPath
                    // drops any query, so a URL ending in /docs/report.pdf?v=2 shows report.pdf.
                    Uri uri = Uri.parse(strImage);
                    final String mImageName = uri.getPath();
                    File file = new File(mImageName);
                    // Only these three exact content types go to the zoomable image view, loaded
                    // through Volley. A null content type throws here, and any other value,
                    // including other image types such as image/gif, goes to the web viewer.
                    if (mimeTypes.get(position).equals("image/jpeg") || mimeTypes.get(position).equals("image/jpg") || contentTypes.get(position).equals("image/png")) {
                        imageContainer.setVisibility(View.VISIBLE);
                        frameContainer.setVisibility(View.GONE);
                        webView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        nameText.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                        zoomImageView.setVisibility(View.VISIBLE);
                        zoomImageView.setImageUrl(strImage, imageLoader);

                    } else {
                        // For documents, the image container is hidden and the frame holding the
                        // WebView is shown. loadInGoogleViewer then swaps the WebView and progress
                        // bar while the page loads.
                        imageContainer.setVisibility(View.GONE);
                        frameContainer.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.VISIBLE);
                        // This must run while webView and progressBar still belong to this page,
                        // because loadInGoogleViewer reads those fields.
                        loadInGoogleViewer(strImage);
                        // PDF and the OOXML document, presentation and spreadsheet types make the
                        // name label visible. For any other type the text is set, but the label
                        // keeps the visibility given by the layout.
                        if (mimeTypes.get(position).equals("application/pdf")) {
                            nameText.setVisibility(View.VISIBLE);
                            nameText.setText(file.getName());
                        } else if (mimeTypes.get(position).equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                            nameText.setVisibility(View.VISIBLE);
                            nameText.setText(file.getName());
                        } else if (mimeTypes.get(position).equals("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                            nameText.setVisibility(View.VISIBLE);
                            nameText.setText(file.getName());
                        } else if (mimeTypes.get(position).equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                            nameText.setVisibility(View.VISIBLE);
                            nameText.setText(file.getName());
                        } else {
                            nameText.setText(file.getName());

                        }

                    }

                }
                container.addView(imageLayout);

                return imageLayout;
            }

        }

        /**
         * The page's WebView hides and its progress bar shows while the viewer loads, and they
         * swap back when the load finishes. Both callbacks use the views of the page that started
         * the load.
         */
        private void loadInGoogleViewer(String url) {

            // The progress bar is captured in a local because the field is overwritten when
            // ViewPager builds the next page. The callbacks use their view argument for the
            // WebView for the same reason.
            final ProgressBar pageProgressBar = progressBar;
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    view.setVisibility(View.VISIBLE);
                    pageProgressBar.setVisibility(View.GONE);
                }


                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    view.setVisibility(View.GONE);
                    pageProgressBar.setVisibility(View.VISIBLE);
                }

                // Returning false makes the WebView load every navigated link itself instead of
                // handing it to another app.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }

            });
            // Uri.encode escapes the document URL, so its own ?, & and / characters stay inside
            // the url parameter instead of splitting the viewer's query.
            String final_url = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url);
            webView.loadUrl(final_url);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their root view, because instantiateItem returns the inflated layout itself.
            return view == object;
        }
    }

}
