/*
 * Runs the club facility screens from sign-in to the stored booking. It covers browsing, booking a
 * bookable facility, requesting one that needs approval, paying at the facility or online, leaving
 * the web payment page, cancelling the resident's own bookings, and the admin's booking detail.
 * bookingForm walks from the club list to the booking form with a fixed date and an optional slot.
 * seedBooking puts a complete booking straight into the server's store, so detail and cancel
 * screens have data without going through the form. Assertions read the stored booking objects,
 * which change in place, so a reference a test holds shows later updates.
 */
package com.omkar.android.payments;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.omkar.android.device.OnDevice;
import com.omkar.android.device.Ui;
import com.omkar.android.server.Store;
import com.paytm.pgsdk.PaytmPaid;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Club facilities: browse, book, request, pay, my bookings, cancel, and the admin's side. */
public class FacilityJobsTest extends OnDevice {

    /**
     * A fixed future date in day/month/year text, so slots are fetched for the same day in every
     * run. seedBooking's startdate of 2030-01-15 is this same day, which is how a seeded booking
     * takes a slot in the form.
     */
    private static final String DAY = "15/01/2030";

    /**
     * Resets the gateway to unpaid after each test, so a test that sets it to paid does not affect
     * the next one.
     */
    @After
    public void unpaid() {
        PaytmPaid.set(false);
    }

    private Activity openClub(String who) {
        signIn(who);
        start();
        waitFor("My Club");
        return tap("My Club");
    }

    /** From the club's facility list to the booking form of a facility, with date and slot chosen. */
    private Activity bookingForm(String facility, String slot) {
        openClub(RESIDENT);
        waitFor(facility);
        tap(facility);
        tap("mFacilityBook");
        // The facility is picked again in the form's own spinner, and settle lets the form load
        // its details before the date is set.
        Ui.pick(view("spinnerFacility"), facility);
        settle();
        ((TextView) view("txtFacilityDate")).setText(DAY);
        // Slots are fetched for the date text written into the field just above, which bypasses
        // the date picker.
        tap("txtGetSlots");
        // A null slot leaves the form with no slot chosen, which the missing-slot refusal test
        // relies on.
        if (slot != null) {
            tap(slot);
        }
        return phone.top();
    }

    /**
     * Returns the first stored booking for the given facility id.
     */
    private JsonObject booking(String facilityId) {
        return server.store().first("facility_bookings", "facility_id", facilityId);
    }

    /**
     * Builds a booking for facility 1, made by user 2, on the fixed day's 06:00 AM slot. It is
     * unpaid, set to pay at the facility, and has empty member and log lists; only the status
     * changes between callers.
     */
    private JsonObject seedBooking(String status) {
        JsonObject b = new JsonObject();
        b.addProperty("facility_id", 1);
        b.addProperty("facility_name", "Club House");
        b.addProperty("society_id", 1);
        b.addProperty("user_id", 2);
        b.addProperty("fac_type", "Bookable");
        b.addProperty("book_by_id", 1);
        b.addProperty("show_schedule", "06:00 AM - 08:00 AM");
        b.addProperty("startdate", "2030-01-15T00:00:00");
        b.addProperty("current_status", status);
        b.addProperty("payment_status", "Unpaid");
        b.addProperty("payment_method", "pay_on_facility");
        b.addProperty("pg_state", "NA");
        b.addProperty("amount_full", 100);
        b.addProperty("created_at", "2029-12-01T10:00:00");
        b.add("booked_members", new com.google.gson.JsonArray());
        b.add("osr_logs", new com.google.gson.JsonArray());
        // insert returns the stored object, and callers change its fields afterwards
        // (can_cancel_bool, booked_members, pg_state), which the screens then read.
        return server.store().insert("facility_bookings", b);
    }

    @Test
    public void residentBrowsesFacilitiesAndOpensOne() {
        openClub(RESIDENT);
        waitFor("Banquet Hall");
        assertTrue(view("Banquet Hall").isShown());
        Activity detail = tap("Club House");
        assertEquals("FacilityListDetailActivity", detail.getClass().getSimpleName());
        assertEquals("Club House", ((TextView) view("mFaciltiyName")).getText().toString());
    }

    @Test
    public void residentBooksSlotWithMembersAndPaysAtFacility() {
        bookingForm("Club House", "06:00 AM - 08:00 AM");
        // Two taps make the adult count 2, which the stored booked_members entry later records as
        // total 2.
        tap("addAdult");
        tap("addAdult");
        type("mEdtNotes", "Birthday");
        tap("checkTerms");
        Activity methods = tap("txtSubmit");
        assertEquals("FacilityPaymentMethodActivity", methods.getClass().getSimpleName());
        // The second txtSubmit accepts the preselected method, paying at the facility, which
        // confirms the booking without any gateway and returns to the society screen.
        tap("txtSubmit");
        JsonObject b = booking("1");
        assertEquals("Confirmed", Store.str(b, "current_status"));
        assertEquals("pay_on_facility", Store.str(b, "payment_method"));
        assertEquals("Birthday", Store.str(b, "book_purpose"));
        assertEquals(2, b.getAsJsonArray("booked_members").get(0).getAsJsonObject().get("total").getAsInt());
        assertEquals("MySocietyActivity", phone.top().getClass().getSimpleName());
    }

    @Test
    public void residentRequestsFacilityNeedingApproval() {
        // Banquet Hall is a Request facility: submitting leads to the thank-you screen and stores
        // a Pending booking with the typed person count of 20.
        bookingForm("Banquet Hall", "Full Day");
        type("edtNumberOfPerson", "20");
        tap("checkTerms");
        Activity thanks = tap("txtSubmit");
        assertEquals("FacilityThankActivity", thanks.getClass().getSimpleName());
        JsonObject b = booking("2");
        assertEquals("Request", Store.str(b, "fac_type"));
        assertEquals("Pending", Store.str(b, "current_status"));
        assertEquals(20, Store.num(b, "person_no", 0));
    }

    @Test
    public void onlinePaymentIsUnpaidUnlessGatewaySaysPaid() {
        bookingForm("Club House", "06:00 AM - 08:00 AM");
        tap("addAdult");
        tap("checkTerms");
        tap("txtSubmit");
        // radio0 picks online payment. With the gateway unpaid, the booking's payment stays
        // Pending with amount_paid 0, and the OK dialog returns to the society screen.
        tap("radio0");
        tap("txtSubmit");
        tap("OK");
        JsonObject b = booking("1");
        assertEquals("Pending", Store.str(b, "payment_status"));
        assertEquals(0, Store.num(b, "amount_paid", -1));
        assertEquals("MySocietyActivity", phone.top().getClass().getSimpleName());

        PaytmPaid.set(true);
        bookingForm("Club House", "06:00 PM - 08:00 PM");
        tap("addAdult");
        tap("checkTerms");
        tap("txtSubmit");
        tap("radio0");
        tap("txtSubmit");
        // Facility 1 now has two bookings, so booking("1") would return the first one. The paid
        // booking is found by book_by_id instead.
        JsonObject paid = server.store().first("facility_bookings", "book_by_id", 2);
        assertEquals("Paid", Store.str(paid, "payment_status"));
        assertEquals("Confirmed", Store.str(paid, "current_status"));
    }

    @Test
    public void leavingCcavenuePageCancelsTheBooking() {
        // Setting society 1's pg field to ccavenue sends online payment to the in-app web page
        // instead of the payment SDK.
        server.store().find("societies", 1).addProperty("pg", "ccavenue");
        bookingForm("Club House", "06:00 AM - 08:00 AM");
        tap("addAdult");
        tap("checkTerms");
        tap("txtSubmit");
        tap("radio0");
        Activity web = tap("txtSubmit");
        assertEquals("WebViewActivity", web.getClass().getSimpleName());
        phone.back();
        // Confirming the leave prompt cancels the booking itself, marks its gateway state FAILED,
        // and returns to the society screen.
        tap("LEAVE THIS PAGE");
        JsonObject b = booking("1");
        assertEquals("Cancelled", Store.str(b, "current_status"));
        assertEquals("FAILED", Store.str(b, "pg_state"));
        assertEquals("MySocietyActivity", phone.top().getClass().getSimpleName());
    }

    @Test
    public void bookingWithoutSlotOrOverLimitIsRefusedAndTakenSlotIsNotOffered() {
        bookingForm("Club House", null);
        // Five taps against a limit of four: the fifth is refused with a toast and the adult count
        // stays at 4.
        for (int i = 0; i < 5; i++) {
            tap("addAdult");
        }
        assertEquals("You Exceeded Maximum Person Limit", ShadowToast.getTextOfLatestToast());
        assertEquals("4", ((TextView) view("adultCount")).getText().toString());
        tap("checkTerms");
        // With no slot chosen, submitting is refused on the screen before any request is sent, so
        // the store still holds no bookings.
        tap("txtSubmit");
        assertEquals("Please Select Slot", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().all("facility_bookings").size());

        // A Confirmed booking on the same day's morning slot is seeded, and fetching the slots
        // again offers only the evening slot.
        seedBooking("Confirmed");
        tap("txtGetSlots");
        assertTrue(view("06:00 PM - 08:00 PM").isShown());
        // view throws IllegalArgumentException when no view matches, so if the lookup returns, the
        // taken slot was still offered.
        try {
            view("06:00 AM - 08:00 AM");
            throw new AssertionError("a taken slot is offered");
        } catch (IllegalArgumentException expected) {
            // not offered
        }
    }

    @Test
    public void residentSeesViewsSharesAndCancelsOwnBooking() {
        JsonObject b = seedBooking("Confirmed");
        b.addProperty("can_cancel_bool", true);
        // Two adults at 200 plus one child at 50 make 250, which the detail shows as 250.0.
        b.add("booked_members", com.google.gson.JsonParser.parseString(
                "[{\"oftype\":\"adult_member\",\"total\":2,\"total_charge\":200},{\"oftype\":\"child_member\",\"total\":1,\"total_charge\":50}]"));
        openClub(RESIDENT);
        tap("My Bookings");
        waitFor("06:00 AM - 08:00 AM");
        Activity detail = tap("06:00 AM - 08:00 AM");
        assertEquals("FacilityBookedDetailActivity", detail.getClass().getSimpleName());
        assertEquals("250.0", ((TextView) view("txtTotalPrice")).getText().toString());
        tap("txtShare");
        // Share hands a chooser intent to the phone, and the most recent external intent is the
        // one checked.
        assertEquals(Intent.ACTION_CHOOSER, phone.external.get(phone.external.size() - 1).getAction());
        tap("txtCancel");
        type("edtCancelReason", "Guests cancelled");
        tap("linearSubmit");
        assertEquals("Cancelled", Store.str(b, "current_status"));
        assertEquals("Guests cancelled", Store.str(b, "comment"));
        assertEquals("250.0", ((TextView) view("txtTotalPrice")).getText().toString()); // shown again after the cancel
        assertFalse(screen(), screen().contains("txtCancel "));
    }

    @Test
    public void adminIsNotOfferedToCancelCancelledBooking() {
        JsonObject b = seedBooking("Cancelled");
        signIn(ADMIN);
        start();
        // The admin detail is opened directly by class name, with the booking's id passed in the
        // facility_id extra.
        phone.launch(new Intent().setClassName(context(), "com.android.omkar.Admin.Facility.activity.AdminFacilityBookedDetailActivity")
                .putExtra("facility_id", Store.str(b, "id")));
        settle();
        // For a booking that is already Cancelled, the screen shows the status but offers no
        // Cancel Booking action.
        assertTrue(screen(), screen().contains("txtCurrentStatus \"Cancelled\"") && !screen().contains("Cancel Booking"));
    }

    @Test
    public void bookingWithoutGatewayStateIsShownPending() {
        // pg_state is removed entirely, not set, which shows that a missing gateway state is
        // displayed as Pending while the booking stays Confirmed.
        seedBooking("Confirmed").remove("pg_state");
        openClub(RESIDENT);
        tap("My Bookings");
        waitFor("06:00 AM - 08:00 AM");
        tap("06:00 AM - 08:00 AM");
        assertEquals("Pending", ((TextView) view("txtPaymentStatus")).getText().toString());
        assertEquals("Confirmed", ((TextView) view("txtCurrentStatus")).getText().toString());
    }

    @Test
    public void adminListsBookingsUpdatesStatusAndCancels() {
        JsonObject b = seedBooking("Pending");
        b.addProperty("fac_type", "Request"); // only a requested facility's booking has its status set by hand
        signIn(ADMIN);
        start();
        waitFor("Admin");
        tap("Admin");
        waitFor("My Club");
        tap("My Club");
        waitFor("Club House");
        assertTrue(view("Club House").isShown());
        tap("Bookings");
        Activity detail = tap("Club House");
        assertEquals("AdminFacilityBookedDetailActivity", detail.getClass().getSimpleName());
        // Choosing Rejected opens a second dialog for a reason, and the typed reason is stored as
        // the booking's comment.
        tap("imgEdit");
        Ui.pick(view("mSpinnerStatus"), "Rejected");
        tap("linearSubmit");
        type("reasonEDT", "Hall under repair");
        tap("blockTXT");
        assertEquals("Rejected", Store.str(b, "current_status"));
        assertEquals("Hall under repair", Store.str(b, "comment"));

        // A second, Confirmed and cancellable booking covers the admin's cancel path, on the same
        // detail screen reopened for its id.
        JsonObject other = seedBooking("Confirmed");
        other.addProperty("can_cancel_bool", true);
        phone.launch(new Intent().setClassName(context(), "com.android.omkar.Admin.Facility.activity.AdminFacilityBookedDetailActivity")
                .putExtra("facility_id", Store.str(other, "id")));
        settle();
        tap("txtCancel");
        type("edtCancelReason", "Society event");
        tap("linearSubmit");
        assertEquals("Cancelled", Store.str(other, "current_status"));
        assertTrue(((TextView) view("txtCurrentStatus")).getText().toString().contains("Cancelled"));
    }
}
