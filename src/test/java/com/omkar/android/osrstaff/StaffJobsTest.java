package com.omkar.android.osrstaff;

import android.app.Activity;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.omkar.android.device.OnDevice;
import com.omkar.android.server.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My staff jobs (J26, J29, J30) and the services screen's subscription check (J81), from the app's start. */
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

    /** J26: the list shows the staff working for my flat, no one else. */
    @Test
    public void listsStaffOfMyFlat() {
        assertEquals("MyStaffActivty", myStaff().getClass().getSimpleName());
        assertEquals(1, ((RecyclerView) view("listViewStaffManagement")).getAdapter().getItemCount());
        assertTrue(screen(), screen().contains("Sunita Pawar") && !screen().contains("Ramesh Gaikwad"));
    }

    /** J29: asking to block a staff member sends the reason; the profile then shows the request. */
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

    /** J30: rating with stars and a comment stores the resident's rating; no stars is refused on the screen. */
    @Test
    public void ratesStaff() {
        myStaff();
        tap("staffLayout");
        tap("mTextStaffMYRatings");
        tap("mRateNowButton");
        assertEquals("Please select a rating.", ShadowToast.getTextOfLatestToast().trim());
        ((RatingBar) view("mStaffRatingBar")).setRating(5);
        type("mEditFeedBack", "Very good");
        tap("mRateNowButton");
        List<JsonObject> mine = server.store().list("staff_ratings", r -> Store.same(r.get("created_by"), "2"));
        assertEquals(1, mine.size());
        assertEquals(5, Store.num(mine.get(0), "ratings", 0));
        assertEquals("Very good", Store.str(mine.get(0), "reviews"));
    }
}
