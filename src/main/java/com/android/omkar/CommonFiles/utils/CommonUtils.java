/*
 * Static helpers shared across the app: reformatting date and time strings from an API, small UI
 * tasks (dialogs, toasts, the soft keyboard, bottom-navigation tweaks, scrolling a hidden view
 * into sight), bitmap and download handling, and analytics calls. Most date helpers treat the
 * literal text "null" as a missing value and expect ISO-like input where a 'T' separates date from
 * time. Several methods build on each other: the combined date-and-time formatters join a date
 * helper with formatTime12Hour, logScreen goes through logEvent, showMessage through showToast,
 * and scrollToViewIfHidden uses getAbsoluteTop. The only shared state is the public timeoutMillis
 * field.
 */
package com.android.omkar.CommonFiles.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.android.omkar.LorvarelApplication;
import com.android.omkar.prefs.PreferenceStore;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.omkar.android.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.flurry.android.FlurryAgent;

/**
 * Contains common functions and constants for this application
 */
public class CommonUtils {
    /**
     * Public, static and non-final, so a write from any caller changes the value every later
     * reader sees.
     */
    public static int timeoutMillis=120000;


    /**
     * Only the first character decides the result, compared case-insensitively against A to Y. For
     * example "bob" gives b52, while "Zed", "9lives" or "#tag" all fall to the final branch and
     * give z52. An empty string throws StringIndexOutOfBoundsException from charAt, and null
     * throws NullPointerException.
     */
    public static int getLetterDrawable(String username) {
        int drawable = 0;
        String letter = String.valueOf(username.charAt(0));
        if (letter.equalsIgnoreCase("A")) {
            drawable = R.drawable.a52;
        } else if (letter.equalsIgnoreCase("B")) {
            drawable = R.drawable.b52;
        } else if (letter.equalsIgnoreCase("C")) {
            drawable = R.drawable.c52;
        } else if (letter.equalsIgnoreCase("D")) {
            drawable = R.drawable.d52;
        } else if (letter.equalsIgnoreCase("E")) {
            drawable = R.drawable.e52;
        } else if (letter.equalsIgnoreCase("F")) {
            drawable = R.drawable.f52;
        } else if (letter.equalsIgnoreCase("G")) {
            drawable = R.drawable.g52;
        } else if (letter.equalsIgnoreCase("H")) {
            drawable = R.drawable.h52;
        } else if (letter.equalsIgnoreCase("I")) {
            drawable = R.drawable.i52;
        } else if (letter.equalsIgnoreCase("J")) {
            drawable = R.drawable.j52;
        } else if (letter.equalsIgnoreCase("K")) {
            drawable = R.drawable.k52;
        } else if (letter.equalsIgnoreCase("L")) {
            drawable = R.drawable.l52;
        } else if (letter.equalsIgnoreCase("M")) {
            drawable = R.drawable.m52;
        } else if (letter.equalsIgnoreCase("N")) {
            drawable = R.drawable.n52;
        } else if (letter.equalsIgnoreCase("O")) {
            drawable = R.drawable.o52;
        } else if (letter.equalsIgnoreCase("P")) {
            drawable = R.drawable.p52;
        } else if (letter.equalsIgnoreCase("Q")) {
            drawable = R.drawable.q52;
        } else if (letter.equalsIgnoreCase("R")) {
            drawable = R.drawable.r52;
        } else if (letter.equalsIgnoreCase("S")) {
            drawable = R.drawable.s52;
        } else if (letter.equalsIgnoreCase("T")) {
            drawable = R.drawable.t52;
        } else if (letter.equalsIgnoreCase("U")) {
            drawable = R.drawable.u52;
        } else if (letter.equalsIgnoreCase("V")) {
            drawable = R.drawable.v52;
        } else if (letter.equalsIgnoreCase("W")) {
            drawable = R.drawable.w52;
        } else if (letter.equalsIgnoreCase("X")) {
            drawable = R.drawable.x52;
        } else if (letter.equalsIgnoreCase("Y")) {
            drawable = R.drawable.y52;
        } else {
            drawable = R.drawable.z52;
        }

        return drawable;
    }
    /**
     * The window's current attributes are copied first so that only width and height change to
     * WRAP_CONTENT. The transparent window background means only the layout's own background is
     * drawn. The dialog is returned unshown.
     */
    public static Dialog createCustomDialog(Context context){
        Dialog dialog=new Dialog(context);
        WindowManager.LayoutParams layoutParams=new  WindowManager.LayoutParams();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width=WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height=WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setContentView(R.layout.omkar_custom_dialog);
        return dialog;
    }
    public static void playBlinkAnimation(Context context, View view) {
        Animation blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.blink);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // This switches the device-wide audio mode and speakerphone state for the click, and
        // restores both afterwards.
        int previousMode = audioManager.getMode();
        boolean wasSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);
        // The click plays while the communication mode and speakerphone are active. The two
        // settings are then restored in reverse order of how they were set.
        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
        audioManager.setSpeakerphoneOn(wasSpeakerphoneOn);
        audioManager.setMode(previousMode);
        // The blink animation starts only after the audio state has been put back, so the view
        // animates whether or not a sound was heard.
        view.startAnimation(blinkAnimation);
    }

   /**
    * The view must be attached to a window. Its window token identifies which window's keyboard to
    * hide, and flag 0 asks for no special hide behaviour.
    */
   public static void hideKeyboard(Context context, View view) {
       ((android.view.inputmethod.InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
   }

   public static  void showToast(Context context,String message){
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
   }

   /**
    * Has no behaviour of its own; it shows the same short toast as showToast.
    */
   public static void showMessage(Context context, String message) {
        showToast(context, message);
   }

   /** A "Please Wait..." progress dialog, not yet shown. */
   public static Dialog createProgressDialog(Context context) {
        android.app.ProgressDialog dialog = new android.app.ProgressDialog(context);
        dialog.setMessage("Please Wait...");
        // Not cancelable, so the back key cannot dismiss it and the caller must call dismiss
        // itself.
        dialog.setCancelable(false);
        return dialog;
   }

   /** Logs that a screen was opened, as logEvent does for events. */
   public static void logScreen(Context context, String screenName) {
        logEvent(context, screenName);
   }

   /**
    * Only the literal text "null" is treated as missing and gives "No Time". A real null throws
    * from equals, and any other input must satisfy the 'T' rule of formatTime12Hour.
    */
   public static String getDisplayTime(String apiTime){
        String formatedTime;

        if(!apiTime.equals("null")){
            formatedTime=formatTime12Hour(apiTime);
        }else {
            formatedTime="No Time";
        }
         return formatedTime;
   }
    /**
     * This assumes the first child of the view is the menu view that holds the items. Each item's
     * icon is set to 48dp tall by 32dp wide, converted to pixels with the screen density; at
     * density 2.0 that is 96 by 64 pixels.
     */
    @SuppressLint("RestrictedApi")
    public static void setBottomNavIconSize(BottomNavigationView bottomNav, Context context) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNav.getChildAt(0);
        final int childCount = menuView.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View iconView = menuView.getChildAt(i).findViewById(R.id.icon);
            final ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, displayMetrics);
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, displayMetrics);
            iconView.setLayoutParams(layoutParams);
        }
    }
    /**
     * Sends quoteId as the event name to FlurryAgent, together with the empty parameter map built
     * here.
     */
    public static void logEvent(Context context,String quoteId){
        HashMap<String,String>data=new HashMap<>();
        PreferenceStore prefStore=new PreferenceStore(context);
        prefStore.getEmail();
        FlurryAgent.logEvent(quoteId,data);
    }
    /**
     * Both strings are parsed as "HH:mm" onto the same base day, so only the times of day are
     * compared. For example "09:30" against "10:00" gives true, and equal times give false. If
     * either string fails to parse, the stack trace is printed and false is returned.
     */
    public static boolean isTimeBefore(String time1,String time2){
        boolean isTimeBefore=false;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date date1= null;
        try {
            date1 = sdf.parse(time1);
            Date date2 = sdf.parse(time2);
            isTimeBefore=true?date1.before(date2):false;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isTimeBefore;
    }
    public static String replaceImageFile(String oldFilePath,Bitmap bitmap,Context context)
    {
        String newPath;
        // The old file is deleted only after the new bitmap is saved. If saving fails, the old
        // image and its path are kept.
        File file=new File(oldFilePath);
        // The returned Uri is null when the bitmap could not be saved; otherwise its file path is
        // resolved and returned instead of the old one.
        Uri uri = ImagePickerUtils.saveBitmapToGallery(context, bitmap);
        newPath=uri!=null?ImagePickerUtils.getRealPathFromUri(context, uri):oldFilePath;
        if(uri!=null&&file.exists())
        {
            file.delete();
        }
        return  newPath;
    }

   /**
    * Expects the full pattern yyyy-MM-dd'T'HH:mm:ss.SSS followed by a zone that the z letter
    * accepts. The output is the day, the full English month name, a comma and the year. A null
    * input or the text "null" gives "No Date" without any parsing.
    */
   public static String formatLongDate(String oldLongDate) {
        String newdate;

        if(oldLongDate!=null&&!oldLongDate.equals("null")) {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz", Locale.ENGLISH);
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMMM', 'yyyy", Locale.ENGLISH);

            Date date = null;
            try {
                date = sdf.parse(oldLongDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // If the parse fails, date stays null and "No Date" is returned. The null/"null" guard
            // only covers missing values, not malformed ones.
            newdate = date != null ? sdf1.format(date) : "No Date";
        }else{
            newdate="No Date";
        }
        return newdate;
    }
    /**
     * Joins formatDate's dd/MM/yyyy with formatTime12Hour's time, separated by a space. The input
     * needs a 'T' with at least five characters after it; otherwise split or substring throws.
     */
    public static String formatDateAndTime(String longDate) {
        String newdate;
        if(!longDate.equals("null")) {
            newdate = formatDate(longDate)+" " + formatTime12Hour(longDate);

        } else {
            newdate = "No Date";
        }
        return newdate;
    }

   /**
    * Null or empty input gives "No Date". Otherwise everything from the first 'T' onward is cut
    * off before parsing. On success the method returns early from inside the try with a dd/MM/yyyy
    * date.
    */
   public static String formatShortDate(String oldDate) {
        String newdate = "No data";
        if(oldDate!=null&&!oldDate.equals("")) {
        try {
            if(oldDate.contains("T"))
                oldDate = oldDate.substring(0,oldDate.indexOf("T"));
            // on a parse failure the trimmed input is returned
            newdate = oldDate;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

            Date date = sdf.parse(oldDate);
            newdate = sdf1.format(date);
            return newdate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        }else{
            newdate="No Date";
        }
        return newdate;
    }
    /**
     * Parses and formats with the same yyyy-MM-dd pattern, so the text itself comes back
     * normalised. Single-digit months and days gain a leading zero. Because the parser is lenient,
     * out-of-range fields roll over into the next month. Because parse(String) may stop before the
     * end of the text, anything after a valid date is ignored.
     */
    public static String normalizeDate(String oldDate) {
        String newdate;

        if(oldDate!=null&&!oldDate.equals("null")) {

            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            Date date = null;
            try {
                date = dateFormat.parse(oldDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            newdate = date != null ? sdf1.format(date) : "No Date";
        }else{
            newdate="No Date";
        }
        return newdate;
    }
   /**
    * Only the part before the first 'T' is parsed as yyyy-MM-dd and returned as dd/MM/yyyy. Input
    * without a 'T' throws from the split index, and a parse failure gives "No Date".
    */
   public static String formatDate(String oldDate){
        String newdate;
        if(oldDate!=null&&!oldDate.equals("null")){
            String dat = oldDate;
            String date=dat.split("T")[0];
            String time=dat.split("T")[1];
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date myDate = null;
            try {
                myDate = dateFormat.parse(date);
                String timeString = time.substring(0, 5);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            // A failed parse leaves myDate null, and "No Date" is returned.
            newdate=myDate != null ? sdf.format(myDate) : "No Date";
            newdate=""+newdate;

        }else{
            newdate="No Date";
        }
        return newdate;
    }

    /**
     * Takes text such as a two-digit day, a full English month name and a year separated by
     * spaces, and returns it as dd/MM/yyyy. Text that does not match gives "No Date".
     */
    public static String formatDateFromLong(String source){
        String newdate;
        if(source!=null&&!source.equals("null")){

            DateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
            Date myDate = null;
            try {
                myDate = dateFormat.parse(source);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            newdate=myDate != null ? sdf.format(myDate) : "No Date";
            newdate=""+newdate;

        }else{
            newdate="No Date";
        }
        return newdate;
    }
    /**
     * Returns the dd/MM/yyyy date and the 12-hour time of the same string, joined by a space. A
     * null input throws from equals; only the text "null" gives "No Date".
     */
    public static String formatDateWithTime(String oldDate){
        String newDate;
        if(!oldDate.equals("null")) {
            String dat = oldDate;
            String date = dat.split("T")[0];
            String time = dat.split("T")[1];
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date myDate = null;
            try {
                myDate = dateFormat.parse(date);
                String timeString = time.substring(0, 5);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            newDate = myDate != null ? sdf.format(myDate) + " " + formatTime12Hour(oldDate) : "No Date";
        } else{
            newDate = "No Date";
        }
        return newDate;
    }
    /**
     * Same parsing as formatShortDate, but without its null and empty guard. Only the text "null"
     * is caught here, and it yields "No Date".
     */
    public static String formatDateOrNoData(String oldDate) {
        String newdate = "No data";
        if(!oldDate.equals("null")) {
            try {
                if(oldDate.contains("T"))
                    oldDate = oldDate.substring(0,oldDate.indexOf("T"));
                // on a parse failure the trimmed input is returned
                newdate = oldDate;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

                Date date = sdf.parse(oldDate);
                newdate = sdf1.format(date);
                return newdate;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            newdate="No Date";
        }
        return newdate;
    }
    /**
     * Takes the first five characters after the first 'T' and reads them as a 24-hour time. For
     * example "…T14:05:00" gives "02:05 PM". The am/pm marker follows the default locale because
     * no Locale is passed. If those five characters do not parse, they are returned unchanged.
     */
    public static String formatTime12Hour(String oldTime){
        String newTime;
        if(!oldTime.equals("null")) {
            String time = oldTime.split("T")[1];
            time = time.substring(0, 5);
            newTime = time;
            SimpleDateFormat sdf1 = new SimpleDateFormat("H:mm");
            Date date1 = null;
            try {
                date1 = sdf1.parse(time);
                System.out.println(date1);
                DateFormat df = new SimpleDateFormat("hh:mm a");
                System.out.println(df.format(date1));
                newTime = df.format(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else{
            newTime="No Time";
        }
        return newTime;
    }
    /**
     * Null or empty input gives "No Date". Any other input must contain a 'T' with at least five
     * characters after it, because formatTime12Hour splits on it.
     */
    public static String formatDateTime(String oldDate) {
        String newdate;
        if (oldDate != null && !oldDate.equals("")) {
            newdate = formatShortDate(oldDate) + " " + formatTime12Hour(oldDate);
        } else {
            newdate = "No Date";
        }
        return newdate;
    }

    /**
     * Reaches a private field of the menu view through reflection. If the class has no field by
     * that name, the error is logged and no item is changed, because the item loop sits after the
     * lookup in the same try. Access is switched off again once the value is written.
     */
    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView navigation) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShifting(false);
                // set once again checked value, so view will be updated
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Log.e("ERROR NO SUCH FIELD", "Unable to get shift mode field");
        } catch (IllegalAccessException e) {
            Log.e("ERROR ILLEGAL ALG", "Unable to change value of shift mode");
        }
    }
    /**
     * The file name is guessed from the URL alone, since no content disposition or MIME type is
     * given. The same name is used as the notification title and as the file name inside the
     * public Downloads folder. The notification stays visible after the download completes.
     */
    public static void downloadFile(Context context, String url){ //this is the downloader method

        CommonUtils.showToast(context,"Downloading file...");
        String str=URLUtil.guessFileName(url, null, null);

        String filename=str;

        Random random=new Random();
        int i=random.nextInt(1000);

        File direct = Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_DOWNLOADS);

        // Creates the public Downloads folder if it does not exist yet. The boolean result is not
        // checked.
        direct.mkdirs();


        DownloadManager mgr = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse(url); //url the file is downloaded from
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        request.setTitle(filename); //Title for notification
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,filename);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        mgr.enqueue(request);
    }
    /**
     * Compresses to JPEG at quality 90, so any transparency is lost. Base64.DEFAULT inserts line
     * breaks into the encoded text. A null bitmap returns null.
     */
    public static String encodeBitmapBase64(Bitmap bitmap) {
        String encodedImage;
        if(bitmap!=null) {
            ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayBitmapStream);
            byte[] b = byteArrayBitmapStream.toByteArray();
            encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
        }
        else{
            encodedImage=null;
        }
        return encodedImage;
    }

    /**
     * Converts yyyy-MM-dd to dd/MM/yyyy, both in the default locale. If parsing fails, the result
     * is an empty string rather than a placeholder.
     */
    public static  String reformatDate(String str){
             SimpleDateFormat spf=new SimpleDateFormat("yyyy-MM-dd");
        String  newDate="";
                try {
                     Date date = spf.parse(str);
                   spf= new SimpleDateFormat("dd/MM/yyyy");
                     newDate = spf.format(date);

                } catch (ParseException e) {
                e.printStackTrace();
            }

        return newDate;
    }

    /**
     * The selected dd/MM/yyyy date is measured against the current moment moved back one calendar
     * day. The millisecond difference is divided by 90000000 as a float, and that quotient is
     * compared with daysLimit. For example, a difference of 900000000 ms gives 10.0, which is
     * within a limit of 10. Dates earlier than the reference give a negative quotient, so they
     * always count as within the limit. The int cast affects only the log line, not the
     * comparison. Unparsable input returns false.
     */
    public static boolean isDateWithinLimit(String strSelectedDate, int daysLimit){
        Log.e("selected_date",""+strSelectedDate);
        Log.e("limit",""+daysLimit);
        boolean isWithinLimit = false;
        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy",Locale.ENGLISH);
        Date sSelected = null;
        try {
            sSelected = myFormat.parse(strSelectedDate);
            Calendar myCalendar = Calendar.getInstance();
            myCalendar.add(Calendar.DAY_OF_YEAR, -1);
            Date systemDate = myCalendar.getTime();

            float diff1 = (sSelected.getTime() - systemDate.getTime())/ 90000000f;
            Log.e("dayCount",""+(int)diff1);
            if(diff1<=daysLimit)
                isWithinLimit = true;
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return isWithinLimit;
    }

    /**
     * Adds each ancestor's getTop until the parent is the root view, so the result is relative to
     * the root. For example, a view 20 px into a parent that sits 100 px into the root returns
     * 120.
     */
    public static int getAbsoluteTop(View myView) {
        if(myView.getParent()==myView.getRootView())
            return myView.getTop();
        else
            return myView.getTop() + getAbsoluteTop((View) myView.getParent());
    }
    /**
     * The string must match the full timestamp pattern with a zone. It counts as future only when
     * it is strictly after the current instant. A parse failure returns false.
     */
    public static boolean isFutureDateTime(String currentDateTime){

        boolean isFuture=false;
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz",Locale.ENGLISH);
        DateFormat dateFormat2=new SimpleDateFormat("dd MMM",Locale.ENGLISH);
        Date dt = null;
        Date cDt=null;
        try {
            dt = dateFormat.parse(currentDateTime);
            cDt=  Calendar.getInstance().getTime();

            if(dt.after(cDt)){
                isFuture=true;
                Log.e("Im","in after");
            } else {
                isFuture=false;
                Log.e("Im","in before");

            }


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isFuture;
    }



    /**
     * The yyyy-MM-dd date is parsed as local midnight and compared with the current instant.
     * Today's date is therefore already past and gives false, while tomorrow's date gives true.
     * The input must parse; otherwise the date stays null and the after call throws.
     */
    public static boolean isDateAfterToday(String toExpireDate) {

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date mTxtExpiresOn = null;
        try {
            mTxtExpiresOn = dateFormat.parse(toExpireDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date2 = Calendar.getInstance().getTime();
        Log.e("date2", "" + date2);
        Log.e("mTxtExpiresOn", "" + mTxtExpiresOn);

        if (mTxtExpiresOn.after(date2)) {
            return true;
        } else {
            return false;
        }



    }






    /**
     * The local part is groups of letters, digits, underscores or hyphens joined by single dots.
     * The domain is letter-and-digit labels joined by dots, ending in a label of two or more
     * letters. A hyphen inside the domain is therefore rejected. A null text throws from matcher.
     */
    public static boolean isValidEmail(String text) {
        String emailVerifyRegex = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        Pattern pattern = Pattern.compile(emailVerifyRegex);
        Matcher matcher = pattern.matcher(text);
        return matcher.matches();
    }

    /**
     * This method itself builds no dialog; it only passes the three strings to the application's
     * sendEvent.
     */
    public static void showAlert(String title,String message,String comment){
        LorvarelApplication.getInstance().sendEvent(title,message,comment);
    }

    // Focuses the target and, if it is not visible inside the scroll view, scrolls it into view
    public static void scrollToViewIfHidden(View scrollView, View targetView) {
        // Focus is requested whether or not scrolling is needed.
        targetView.requestFocus();
        Rect scrollBounds = new Rect();
        // getHitRect fills the rect with the scroll view's bounds, and getLocalVisibleRect then
        // overwrites it. It returns false only when no part of the target is visible, so a partly
        // visible target is not scrolled.
        scrollView.getHitRect(scrollBounds);
        if (!targetView.getLocalVisibleRect(scrollBounds)) {
            // Posting defers the scroll until after pending layout work. The Handler binds to the
            // calling thread's Looper, so this must be called from a thread that has one, such as
            // the main thread.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // The offset is the target's position within the scroll view, found from the
                    // difference of the two root-relative tops. Scrolling to 120 pixels less
                    // leaves that much space above the target. The scroll view must be a
                    // NestedScrollView, or the cast throws.
                    int offset = CommonUtils.getAbsoluteTop(targetView) - CommonUtils.getAbsoluteTop(scrollView);
                    ((NestedScrollView) scrollView).smoothScrollTo(0, offset - 120);
                }
            });
        }
    }
}
