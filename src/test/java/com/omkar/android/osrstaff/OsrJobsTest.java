package com.omkar.android.osrstaff;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.TextView;

import com.android.omkar.CommonFiles.pushnotification.PushNotificationGcmReceiver;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.omkar.android.device.OnDevice;
import com.omkar.android.device.Ui;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;

import static com.omkar.android.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Services (OSR) jobs, from the app's start. The society's OSR subscription date is checked before
 * any appointment is listed; the stand-in grants none, so the lists stop at that check. The admin's
 * add button and the OSR pushes are outside that check.
 */
public class OsrJobsTest extends OnDevice {

    /** The resident's services screen shows "not configured" and hides the booking button. */
    @Test
    public void residentServicesStopAtSubscriptionCheck() {
        signIn(RESIDENT);
        start();
        waitFor("Services");
        tap("Services");
        assertEquals("This module is not configured", ((TextView) view("mTxtError")).getText().toString());
        assertTrue(screen(), !screen().contains(" fab "));
        assertTrue(screen(), !screen().contains("Kitchen tap leaking")); // the server's appointment stays behind the check
    }

    /**
     * The admin's Services tab checks the same subscription; its add button books an
     * appointment on a free slot.
     */
    @Test
    public void adminServicesStopAtSubscriptionCheckAndAddButtonBooks() {
        openAdminBookingForm();
        Ui.pick(view("spinnerOsrSubCategory"), "Pipe fitting");
        settle();
        assertEquals("₹ 250/-", ((TextView) view("txtOsrPrice")).getText().toString());
        Ui.pick(view("spinnerOsrSubCategory"), "Tap repair");
        settle();
        tap("txtOsrPayment");
        assertEquals("Please Select Slot", ShadowToast.getTextOfLatestToast()); // the form checks before it sends
        tap("10:00 To 11:00");
        type("txtOsrAppointmentTitle", "Tap drips");
        tap("txtOsrPayment");
        settle();
        JsonObject booked = server.store().find("osr_appointments", 3);
        assertEquals(LocalDate.now().toString(), str(booked, "on_date"));
        assertEquals("1", str(booked, "osr_schedule_id"));
        assertEquals("1", str(booked, "user_id"));
        assertEquals("Tap drips", str(booked, "heading"));
        assertTrue(screen(), screen().contains("PaymentSuccessFragment")); // free: no payment, confirmed
    }

    /** A new-request push opens the admin's detail; a status and assignee change shows and is kept. */
    @Test
    public void adminOpensAppointmentFromPushAndChangesStatus() throws Exception {
        signIn(ADMIN);
        start();
        openPush("user_new_osr", "1", "2");
        assertEquals("OsrAdminAppointmentDetailActivity", phone.top().getClass().getSimpleName());
        assertEquals("Bedroom fan noisy", text("txtAppointmentTitle"));
        assertEquals("In Progress", text("txtAppointmentStatus"));
        tap("updatOsrStatus");
        Ui.pick(view("mSpinnerStatus"), "Closed");
        Ui.pick(view("mSpinnerAssignTo"), "Suresh Naik");
        tap("mSubmitOsr");
        settle();
        assertEquals("Closed", text("txtAppointmentStatus"));
        assertEquals("Suresh Naik", text("txtAppointmentAssignedTo"));
        assertEquals("closed", str(server.store().find("osr_appointments", 2), "current_status"));
    }

    /** A priority picked on the screen goes with the status dialog; adding a comment keeps the comments tab. */
    @Test
    public void adminSetsPriorityAndComments() throws Exception {
        signIn(ADMIN);
        start();
        openPush("user_new_osr", "1", "2");
        Ui.pick(view("mSpinnerPriority"), "High");
        tap("updatOsrStatus");
        tap("mSubmitOsr");
        settle();
        assertEquals("High", str(server.store().find("osr_appointments", 2), "priority"));
        tap("addCommentTXT");
        type("mEditCommentTitle", "Fan replaced");
        tap("commentButtonAdd");
        settle();
        assertTrue(screen(), view("mCommentContainerLL").isShown() && screen().contains("Fan replaced"));
    }

    /** A closed appointment opened from its push asks the resident to rate it; the rating is kept and shown. */
    @Test
    public void residentRatesClosedAppointmentFromPush() throws Exception {
        server.store().find("osr_appointments", 2).addProperty("current_status", "closed");
        signIn("member101@greenmeadows.example");
        start();
        openPush("osrstatuschange", "101", "2");
        assertEquals("Closed", text("txtAppointmentStatus"));
        Ui.rate(view("smile_ratings"), 4);
        type("mNewCategoryDescription", "Quick fix");
        tap("linearSubmit");
        settle();
        assertEquals(4, server.store().find("osr_appointments", 2).get("rating").getAsInt());
        assertEquals("Good", text("getRatings"));
    }

    /** The resident accepts the admin's second visit, then cancels with a reason. */
    @Test
    public void residentAcceptsSecondVisitThenCancels() throws Exception {
        JsonObject a = server.store().find("osr_appointments", 2);
        a.addProperty("second_visit_schedule_id", 3);
        a.addProperty("second_visit_date", "2026-12-28");
        a.addProperty("second_schedule_by", 1);
        signIn("member101@greenmeadows.example");
        start();
        openPush("admin_second_visit", "101", "2");
        assertEquals("28 December 2026", text("txtAppointmentSecondDate"));
        tap("txtScheduleSecondApt");
        tap("txtGetSlots"); // before a date is chosen: the app's own toast, no request
        assertEquals("Please Select Category & SubCategory", ShadowToast.getTextOfLatestToast());
        tap("imageClose");
        tap("acceptButton");
        settle();
        assertEquals(1, a.get("ss_accepted").getAsInt());
        assertTrue(screen(), screen().contains("mCancelAppointment"));
        tap("mCancelAppointment");
        type("edtOsrCancelReason", "Fixed it myself");
        tap("linearOk");
        settle();
        assertEquals("Fixed it myself", str(a, "cancellation_reason"));
        assertEquals("Cancelled", text("txtAppointmentStatus"));
        assertTrue(screen(), !screen().contains("mCancelAppointment"));
    }

    /** A slot that another booking took meanwhile is refused; the wait ends and the server's reason shows. */
    @Test
    public void adminBookingOnATakenSlotShowsTheReason() {
        openAdminBookingForm();
        Ui.pick(view("spinnerOsrSubCategory"), "Tap repair");
        settle();
        tap("10:00 To 11:00");
        JsonObject other = new JsonObject();
        other.addProperty("osr_schedule_id", 1);
        other.addProperty("on_date", LocalDate.now().toString());
        other.addProperty("current_status", "pending");
        server.store().insert("osr_appointments", other);
        tap("txtOsrPayment");
        assertEquals("This slot is not available", ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.dialogs(phone.top()).stream().noneMatch(d -> d instanceof ProgressDialog));
    }

    /** The second visit's slots show their minutes, and a new date drops the slots of the last one. */
    @Test
    public void residentSecondVisitSlotsFollowTheDate() throws Exception {
        server.store().find("osr_schedules", 3).addProperty("start_minute", 5);
        Calendar day = openSecondVisitForTomorrow();
        tap("txtGetSlots");
        assertTrue(screen(), screen().contains("16:05 To 17:00"));
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(day);
        assertFalse(screen(), screen().contains("16:05 To 17:00"));
    }

    /** The slots cannot be fetched (no network); the second-visit dialog stays open. */
    @Test
    public void residentSecondVisitSlotsFailWithoutNetwork() throws Exception {
        openSecondVisitForTomorrow();
        server.close();
        tap("txtGetSlots");
        assertTrue(screen(), view("txtGetSlots").isShown());
    }

    /** member101 opens the second-visit dialog from its push and picks tomorrow; returns that day. */
    private Calendar openSecondVisitForTomorrow() throws Exception {
        signIn("member101@greenmeadows.example");
        start();
        openPush("osrstatuschange", "101", "2");
        tap("txtScheduleSecondApt");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(day);
        return day;
    }

    private void pickDate(Calendar day) {
        tap("mImageDate");
        List<Dialog> shown = Ui.dialogs(phone.top());
        ((DatePickerDialog) shown.get(shown.size() - 1)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap("button1");
    }

    /** The admin's Services tab past its subscription check, the add button's form open on Plumbing. */
    private void openAdminBookingForm() {
        signIn(ADMIN);
        start();
        waitFor("Admin");
        tap("Admin");
        waitFor("Services");
        tap("Services");
        waitFor("Services are not configured for your society");
        tap("fab");
        settle();
        Ui.pick(view("spinnerOsrCategory"), "Plumbing");
        settle();
    }

    /** Delivers an OSR push for the signed-in user and taps its notification. */
    private void openPush(String ntype, String userId, String appointmentId) throws Exception {
        ServiceController<PushNotificationGcmReceiver> c = Robolectric.buildService(PushNotificationGcmReceiver.class).create();
        c.get().onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(java.util.Map.of("ntype", ntype,
                "title", "Services", "message", "Appointment " + appointmentId, "user_id", userId, "osr_appointment_id", appointmentId)).build());
        c.destroy();
        shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0).contentIntent.send();
        settle();
    }

    private String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }
}
