package com.omkar.android.osrstaff;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.omkar.android.device.OnDevice;
import com.omkar.android.R;
import com.omkar.android.device.Ui;
import com.omkar.android.device.PhoneFiles;
import com.omkar.android.server.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My staff jobs and the services screen's subscription check, from the app's start. */
public class StaffJobsTest extends OnDevice {

    /** My Account's "My staff", then the profile of the one staff member working for the resident's flat. */
    private Activity myStaff() {
        signIn(RESIDENT);
        start();
        tap("action_user");
        settle();
        return tap("myStuffTXT");
    }

    private JsonObject sunita() {
        return server.store().find("society_staffs", 11);
    }

    /** The list shows the staff working for my flat, no one else. */
    @Test
    public void listsStaffOfMyFlat() {
        assertEquals("MyStaffActivty", myStaff().getClass().getSimpleName());
        assertEquals(1, ((RecyclerView) view("listViewStaffManagement")).getAdapter().getItemCount());
        assertTrue(screen(), screen().contains("Sunita Pawar") && !screen().contains("Ramesh Gaikwad"));
    }

    /** Search finds a society staff member; from her profile she is added to my flat, then removed. */
    @Test
    public void searchesStaffThenAddsAndRemovesFromMyFlat() {
        myStaff();
        tap("addButtonLayout");
        tap("Search > floatin_action");
        type("mSearch", "Ram");
        settle();
        assertEquals(1, ((RecyclerView) view("societylist")).getAdapter().getItemCount());
        assertEquals("StaffDetailActivity", tap("Ramesh Gaikwad").getClass().getSimpleName());
        assertTrue(screen(), screen().contains("Driver"));
        assertEquals("MyStaffActivty", tap("associateWithTXT").getClass().getSimpleName());
        JsonObject working = server.store().first("staff_workings", "staff_id", "12");
        assertEquals("1", Store.str(working, "flat_id"));
        assertEquals(2, ((RecyclerView) view("listViewStaffManagement")).getAdapter().getItemCount());
        tap("Ramesh Gaikwad");
        tap("deassociateWithTXT");
        assertEquals("MyStaffActivty", tap("blockTXT").getClass().getSimpleName());
        assertNull(server.store().first("staff_workings", "staff_id", "12"));
    }

    /** A working of hers without a flat, listed before the one for my flat, does not stop removing her from my flat. */
    @Test
    public void removesStaffFromMyFlatBesideAWorkingWithoutFlat() {
        JsonObject mine = server.store().find("staff_workings", 11);
        server.store().delete("staff_workings", 11);
        JsonObject noFlat = new JsonObject();
        noFlat.addProperty("staff_id", 11);
        noFlat.add("flat_id", com.google.gson.JsonNull.INSTANCE);
        server.store().insert("staff_workings", noFlat);
        server.store().insert("staff_workings", mine);
        myStaff();
        tap("staffLayout");
        tap("deassociateWithTXT");
        tap("blockTXT");
        assertNull(server.store().find("staff_workings", 11));
    }

    /**
     * A staff member registered with photo, ID document, work type, validity and working hours is stored and
     * works for my flat; her profile shows the photo and the document again; no name is refused.
     */
    @Test
    public void registersNewStaff() throws Exception {
        PhoneFiles.putAllowed(context(), 1);
        myStaff();
        tap("addButtonLayout");
        Activity create = tap("floatin_action");
        assertEquals("CreateStaffActivity", create.getClass().getSimpleName());
        tap("mSubmit");
        assertEquals("Please enter first name", ShadowToast.getTextOfLatestToast());
        type("mEditFirstName", "Meena");
        type("mEditLastName", "Shinde");
        type("mEditTextMobileNumber", "9800000099");
        Ui.pick(view("spinnerStaffType"), "Personal");
        settle();
        Ui.pick(view("spinnerWorkType"), "Cook");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickDate("txtValidFrom", day);
        day.add(Calendar.DAY_OF_MONTH, 30);
        pickDate("txtValidTill", day);
        tap("monCHK");
        pickTime("txtStartTIME", 9);
        pickTime("txtEndTIME", 11);
        tap("mImageView");
        tap("Gallery");
        tap("photo1.png");
        tap("Done");
        tap("mStaffAttachImage");
        tap("Document"); // the phone's document picker hands back an ID card
        File card = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "aadhaar.pdf");
        Files.write(card.toPath(), "%PDF-1.4 ID card".getBytes());
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(card)));
        settle();
        assertEquals("MyStaffActivty", tap("mSubmit").getClass().getSimpleName());
        JsonObject meena = server.store().first("society_staffs", "first_name", "Meena");
        assertEquals("Cook", Store.str(meena, "work_type"));
        JsonObject monday = meena.getAsJsonArray("helpdesk_operations").get(0).getAsJsonObject();
        assertEquals("monday 09-11", Store.str(monday, "dayofweek") + " " + Store.str(monday, "start_hour") + "-" + Store.str(monday, "end_hour"));
        assertEquals("1", Store.str(server.store().first("staff_workings", "staff_id", Store.str(meena, "id")), "flat_id"));
        assertTrue(fetch(Store.str(meena, "document")).length > 0);
        JsonObject document = meena.getAsJsonArray("attachments").get(0).getAsJsonObject();
        assertEquals("application/pdf", Store.str(document, "doc_type"));
        assertArrayEquals(Files.readAllBytes(card.toPath()), fetch(Store.str(document, "attachment_url")));
        assertEquals("StaffDetailActivity", tap("Meena Shinde").getClass().getSimpleName());
        ImageView photo = (ImageView) view("mStaffImageView");
        assertTrue(Ui.idleUntil(() -> photo.getDrawable() != null // the uploaded photo, loaded from the server
                && !Arrays.asList(R.drawable.no_image, R.drawable.staff_icon).contains(shadowOf(photo.getDrawable()).getCreatedFromResId()), 10_000));
        RecyclerView documents = (RecyclerView) view("mRecyclerAttachments");
        assertEquals(1, documents.getAdapter().getItemCount());
        assertEquals(R.drawable.pdf, shadowOf(((ImageView) documents.getChildAt(0).findViewById(R.id.attachmentImage)).getDrawable()).getCreatedFromResId());
    }

    /** A file the server serves at its URL. */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private void pickDate(String field, Calendar day) {
        tap(field);
        List<Dialog> shown = Ui.dialogs(phone.top());
        ((DatePickerDialog) shown.get(shown.size() - 1)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap("button1");
    }

    private void pickTime(String field, int hour) {
        tap(field);
        List<Dialog> shown = Ui.dialogs(phone.top());
        ((TimePickerDialog) shown.get(shown.size() - 1)).updateTime(hour, 0);
        tap("button1");
    }

    /** The home grid's Visitors, tab Attendance: this month's calendar of my flat's staff; a day with records lists its in/out times. */
    @Test
    public void showsAttendanceCalendarOfMyStaff() {
        signIn(RESIDENT);
        start();
        tap("Visitors");
        tap("Attendance");
        String month = YearMonth.now().format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
        assertTrue(screen(), Ui.idleUntil(() -> screen().contains(month) && screen().contains("Sunita Pawar"), 10_000));
        tap("1"); // the 1st of this month, when she came and went, then came again
        String day = screen();
        assertTrue(day, day.contains("Maid") && day.contains("08:05 AM") && day.contains("10:55 AM") && day.contains("05:00 PM") && day.contains("Not Available"));
    }

    /** Asking to block a staff member sends the reason; the profile then shows the request. */
    @Test
    public void asksToBlockStaff() {
        myStaff();
        assertEquals("StaffDetailActivity", tap("staffLayout").getClass().getSimpleName());
        tap("blacklistTXT");
        type("reasonEDT", "Comes late");
        tap("blockTXT");
        assertEquals("Comes late", Store.str(sunita(), "block_reason"));
        assertEquals("2", Store.str(sunita(), "block_requested_by"));
    }

    /** Rating with stars and a comment stores the resident's rating; no stars is refused on the screen. */
    @Test
    public void ratesStaff() {
        myStaff();
        tap("staffLayout");
        tap("mTextStaffMYRatings");
        tap("mRateNowButton");
        assertEquals("Please select a rating.", ShadowToast.getTextOfLatestToast().trim());
        Ui.rate(view("mStaffRatingBar"), 5);
        type("mEditFeedBack", "Very good");
        tap("mRateNowButton");
        List<JsonObject> mine = server.store().list("staff_ratings", r -> Store.same(r.get("created_by"), "2"));
        assertEquals(1, mine.size());
        assertEquals(5, Store.num(mine.get(0), "ratings", 0));
        assertEquals("Very good", Store.str(mine.get(0), "reviews"));
    }
}
