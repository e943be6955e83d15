/*
 * Receives Firebase data messages and turns them into stored records and system notifications.
 * onMessageReceived hands the payload map to handleMessageData, which copies known keys into
 * locals or fields. It then proceeds only for a logged-in, approved user whose API user id equals
 * the payload's user_id. For such messages it inserts a NotificationRecord, picks a target
 * activity from the "ntype" value, sends a local "pushNotification" broadcast and shows a
 * notification through NotificationHelper. A "videocall_request" instead triggers a Volley GET,
 * whose response is handled by onResponse on this same object.
 */
package com.android.omkar.CommonFiles.pushnotification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.omkar.Admin.Event.activity.AdminEventDetailActivity;
import com.android.omkar.Admin.Facility.activity.AdminFacilityBookedDetailActivity;
import com.android.omkar.Admin.HelpDesk.activity.PendingComplaintsDetailViewActivity;
import com.android.omkar.Admin.ManageUser.activity.AdminUserManageActivity;
import com.android.omkar.Admin.Osr.activity.OsrAdminAppointmentDetailActivity;
import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.NotificationRecord;
import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.StaffDataBase;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.Home.activity.CRMActivity;
import com.android.omkar.Home.activity.MySocietyActivity;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.ResidentUser.BillPayment.activity.InvoiceDetailActivity;
import com.android.omkar.ResidentUser.Event.Activity.UserEventDetailActivity;
import com.android.omkar.ResidentUser.Facility.activity.FacilityBookedDetailActivity;
import com.android.omkar.ResidentUser.Helpdesk.activity.HelpDeskDetailViewActivity;
import com.android.omkar.ResidentUser.Notice.activity.NoticeDetailActivity;
import com.android.omkar.ResidentUser.Osr.activity.OsrAppointmentDetailActivity;
import com.android.omkar.ResidentUser.Visitor.activity.NewExpectedVisitorInDetailView;
import com.android.omkar.VideoCall.SocietySelector;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.omkar.android.R;

import java.util.Map;

import org.json.JSONObject;

/**
 * The service acts as its own Volley listener, so the request queued by requestVideoCall reports
 * back to onResponse and onErrorResponse in this class.
 */
public class PushNotificationGcmReceiver extends FirebaseMessagingService implements Response.ErrorListener, Response.Listener<JSONObject> {
    private NotificationHelper notificationHelper;
    /**
     * This field, complaintId and facilityBookingId are written only by the matching branches of
     * handleMessageData, where locals of the same names shadow them. The extras put on intents
     * read the locals, which hold the same payload values.
     */
    private String osrAppointmentId;
    private String complaintId;
    private PreferenceStore preferences;
    private String facilityBookingId;

    /**
     * Rebuilt for every videocall_request message, using the current recipientId.
     */
    private SocietySelector videoCallManager;
    private String videoCallTitle = "VIDEO CALL";
    /**
     * convId and recipientId keep the value of the last message that carried "conv_id" or
     * "recipient_id"; a message without the key does not reset them. requestVideoCall and
     * onResponse read them later, on the main thread.
     */
    private String convId = null;
    private String recipientId = null;

    /**
     * Needs the preferences field, which handleMessageData always assigns before reaching the
     * video-call branch. The URL joins the conversation id with the stored session token, and the
     * request is queued under the "VIDEO CALL" tag with this object as both listeners.
     */
    private void requestVideoCall(String conversationId) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            String URL = "https://www.society-app.example/videocalls/" + conversationId + ".json?token=" + preferences.getToken();
            Log.e(" VIDEO URL", "" + URL);
            VolleyManager.getInstance(this).addToRequestQueue(videoCallTitle, Request.Method.GET, URL, null, this, this);
        } else {
            // Without a network the user only sees a toast; no request is queued and onResponse
            // never runs.
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /***
     * Display notification
     */
    private void showNotification(Context context, String title, String message, String timeStamp, Intent intent) {
        Log.e("m", "showNotificationMessage");
        notificationHelper = new NotificationHelper(context);
        // getExtras is not null here because handleMessageData puts a "notification" extra on
        // every intent it passes in. Intents carrying "force_close" (the update-app intent) or
        // "userId" keep their flags. Others get a new task cleared on top of home, and because
        // setFlags replaces rather than adds, the CLEAR_TOP set on the fallback CRMActivity intent
        // is overwritten.
        if (!intent.getExtras().containsKey("force_close") && !intent.getExtras().containsKey("userId")) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        }
        notificationHelper.notifyIfLoggedIn(title, message, timeStamp, intent);
    }


    /***
     * Display notification along with image
     */
    private void showNotificationWithImage(Context context, String title, String message, String timeStamp, Intent intent, String imageUrl) {
        notificationHelper = new NotificationHelper(context);
        // Same flag rule as showNotification; only the final call differs, passing the image URL
        // on to the helper.
        if (!intent.getExtras().containsKey("force_close") && !intent.getExtras().containsKey("userId")) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        }
        notificationHelper.showNotification(title, message, timeStamp, intent, imageUrl);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            remoteMessage.getFrom();
            // Only the data payload is read; any notification block in the message is not used
            // here.
            Map data = remoteMessage.getData();
            Log.e("data", data.toString());
            // Any exception thrown while handling, such as from a non-numeric "dep_id", is logged
            // and swallowed, so one bad payload drops just that message.
            handleMessageData(data);

        } catch (Exception e) {
            Log.e("ERROR", "" + e);

        }

    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.e("GCMKEY", s);
        // The new token is stored the same way GcmIntentService.saveToken stores it, through
        // setGcmId.
        PreferenceStore preferenceStore = new PreferenceStore(getApplicationContext());
        preferenceStore.setGcmId(s);

    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
        Log.d("Error Firbase", e.getMessage());
    }

    @SuppressLint("LongLogTag")
    public void handleMessageData(Map data) {

        String title = null, message = null, image = null, timestamp = null, userId = null, noticeId = null, eventId = null, gatekeeper_id = null, cab_type, cab_model, driver_number, car_number;
        String ntype = null, peerName = null, senderId = null, dep_name = null;
        int dep_id = 0;

        boolean force_close = false;

        // The id strings default to "" while title, message and the other fields default to null.
        // An absent id therefore reaches the record and the extras as an empty string, but an
        // absent title reaches them as null.
        String invoiceId = "";
        if (data.containsKey("invoice_id")) {
            invoiceId = data.get("invoice_id").toString();
        }
        String osrAppointmentId = "";
        if (data.containsKey("osr_appointment_id")) {
            osrAppointmentId = data.get("osr_appointment_id").toString();
        }
        String complaintId = "";
        if (data.containsKey("complaint_id")) {
            complaintId = data.get("complaint_id").toString();
        }
        String facilityBookingId = "";
        if (data.containsKey("facility_booking_id")) {
            facilityBookingId = data.get("facility_booking_id").toString();
        }
        if (data.containsKey("title")) {
            title = data.get("title").toString();
        }
        if (data.containsKey("message")) {
            message = data.get("message").toString();
        }
        if (data.containsKey("image")) {
            image = data.get("image").toString();
        }
        if (data.containsKey("created_at")) {
            timestamp = data.get("created_at").toString();
        }
        if (data.containsKey("user_id")) {
            userId = data.get("user_id").toString();
        }
        if (data.containsKey("notice_id")) {
            noticeId = data.get("notice_id").toString();
        }
        if (data.containsKey("event_id")) {
            eventId = data.get("event_id").toString();
        }
        if (data.containsKey("gatekeeper_id")) {
            gatekeeper_id = data.get("gatekeeper_id").toString();
        }
        if (data.containsKey("cab_type")) {
            cab_type = data.get("cab_type").toString();
        }
        if (data.containsKey("cab_model")) {
            cab_model = data.get("cab_model").toString();
        }
        if (data.containsKey("driver_number")) {
            driver_number = data.get("driver_number").toString();
        }
        if (data.containsKey("car_number")) {
            car_number = data.get("car_number").toString();
        }
        if (data.containsKey("ntype")) {
            ntype = data.get("ntype").toString();
            Log.e("ntype", ntype);
        }
        if (data.containsKey(senderId)) {
            senderId = data.get("sender_id").toString();
        }
        if (data.containsKey("ntype")) {
            ntype = data.get("ntype").toString();
            Log.e("ntype", ntype);
        }
        if (data.containsKey("peer_name")) {
            peerName = data.get("peer_name").toString();
        }
        // Written to fields, not locals, because the posted video-call request reads convId later
        // and onResponse reads recipientId after the network reply.
        if (data.containsKey("conv_id")) {
            convId = data.get("conv_id").toString();
        }
        if (data.containsKey("sender_id")) {
            senderId = data.get("sender_id").toString();
        }
        if (data.containsKey("recipient_id")) {
            recipientId = data.get("recipient_id").toString();
        }
        if (data.containsKey("force_close")) {
            // Boolean.valueOf is true only for "true" in any letter case; "1", "yes" or an empty
            // value give false.
            force_close = Boolean.valueOf(data.get("force_close").toString());
        }


        // Re-created per message so it reflects the latest stored login state; requestVideoCall
        // and onResponse use this field afterwards.
        preferences = new PreferenceStore(this);


        Log.e("logout", "" + preferences.isLogout());

        // Messages are handled only while the user is logged in, has a non-empty token and is
        // approved. Otherwise they are dropped without a record or notification.
        if (!preferences.isLogout() && !preferences.getToken().equals("") && preferences.isApproved()) {
            Log.e("getId", "getId " + preferences.isApproved());
            // A missing "user_id" leaves userId null, so equals fails and the message is
            // discarded. A payload meant for another account ends up in the same else branch
            // below.
            if (preferences.getApiUserId().equals(userId)) {

                if (data.containsKey("dep_id")) {
                    // A present but null "dep_id" logs the user out through the application
                    // object, yet the message is still stored and shown.
                    if (data.get("dep_id") != null) {
                        // Integer.valueOf throws NumberFormatException for text such as "12a",
                        // which aborts the whole message in onMessageReceived.
                        dep_id = Integer.valueOf(data.get("dep_id").toString());
                    } else {
                        ((LorvarelApplication) getApplicationContext()).logout();
                    }
                }
                if (data.containsKey("dep_name")) {
                    if (data.get("dep_name") != null) {
                        dep_name = data.get("dep_name").toString();
                    }
                }
                StaffDataBase database = StaffDataBase.getInstance(getApplicationContext());

                // The record is inserted before routing, so every accepted message is stored,
                // including video-call requests that never show a notification. force_close is
                // saved as the text "true" or "false".
                NotificationRecord record = new NotificationRecord();
                record.setTitle(title);
                record.setMessage(message);
                record.setImage(image);
                record.setTimestamp(timestamp);
                record.setUserId(userId);
                record.setNtype(ntype);
                record.setNoticeId(noticeId);
                record.setEventId(eventId);
                record.setGatekeeperId(gatekeeper_id);
                record.setSenderId(senderId);
                record.setComplaintId(complaintId);
                record.setOsrAppointmentId(osrAppointmentId);
                record.setFacilityBookingId(facilityBookingId);
                record.setInvoiceId(invoiceId);
                if (force_close) {
                    record.setForceClose("true");
                } else {
                    record.setForceClose("false");
                }
                database.notificationDao().insert(record);

                Intent resultIntent = null;

                // The first matching branch wins and matching ignores case, so "AllNotices" opens
                // the notice screen. A null or unknown ntype falls through to the final else.
                if (ntype != null && ntype.equalsIgnoreCase("updateapp")) {
                    resultIntent = new Intent(getApplicationContext(), UpdateAppActivity.class);
                    // force_close travels as a boolean extra. UpdateAppActivity reads it to decide
                    // what "not now" does, and its presence also stops showNotification from
                    // replacing this intent's flags.
                    resultIntent.putExtra("force_close", force_close);
                    resultIntent.putExtra("message", message);

                } else if (ntype != null && ntype.equalsIgnoreCase("newmemberadmin")) {
                    // New members open the user management module, selected through the
                    // "moduleName" extra.
                    resultIntent = new Intent(getApplicationContext(), AdminUserManageActivity.class);
                    resultIntent.putExtra("moduleName", "Manage User");
                } else if (ntype != null && ntype.equalsIgnoreCase("rejectedonsociety")) {
                    // Both society approval outcomes set the notify value before opening
                    // CRMActivity.
                    preferences.setNotifyValue(true);
                    resultIntent = new Intent(getApplicationContext(), CRMActivity.class);
                } else if (ntype != null && ntype.equalsIgnoreCase("approvedonsociety")) {
                    preferences.setNotifyValue(true);
                    resultIntent = new Intent(getApplicationContext(), CRMActivity.class);
                } else if (ntype != null && ntype.equalsIgnoreCase("allnotices")) {
                    // The three notice types open the same screen. The "" + prefix turns a missing
                    // id into the text "null" rather than a null extra.
                    resultIntent = new Intent(getApplicationContext(), NoticeDetailActivity.class);
                    resultIntent.putExtra("notice_id", "" + noticeId);
                } else if (ntype != null && ntype.equalsIgnoreCase("approvednotice")) {
                    resultIntent = new Intent(getApplicationContext(), NoticeDetailActivity.class);
                    resultIntent.putExtra("notice_id", "" + noticeId);
                } else if (ntype != null && ntype.equalsIgnoreCase("rejectednotice")) {
                    resultIntent = new Intent(getApplicationContext(), NoticeDetailActivity.class);
                    resultIntent.putExtra("notice_id", "" + noticeId);
                } else if (ntype != null && ntype.equalsIgnoreCase("neweventadmin")) {
                    // New events for admins open the admin event detail, with the id passed as
                    // text in the same way as notice ids.
                    resultIntent = new Intent(getApplicationContext(), AdminEventDetailActivity.class);
                    resultIntent.putExtra("event_id", "" + eventId);
                } else if (ntype != null && ntype.equalsIgnoreCase("allevents")) {
                    // All three resident event types open the event detail with "from" set to
                    // "UPCOMING".
                    resultIntent = new Intent(getApplicationContext(), UserEventDetailActivity.class);
                    resultIntent.putExtra("event_id", "" + eventId);
                    resultIntent.putExtra("from", "UPCOMING");
                } else if (ntype != null && ntype.equalsIgnoreCase("approvedevent")) {
                    resultIntent = new Intent(getApplicationContext(), UserEventDetailActivity.class);
                    resultIntent.putExtra("event_id", "" + eventId);
                    resultIntent.putExtra("from", "UPCOMING");
                } else if (ntype != null && ntype.equalsIgnoreCase("rejectedevent")) {
                    resultIntent = new Intent(getApplicationContext(), UserEventDetailActivity.class);
                    resultIntent.putExtra("event_id", "" + eventId);
                    resultIntent.putExtra("from", "UPCOMING");
                } else if (ntype != null && ntype.equalsIgnoreCase("newpolladmin")) {
                    // All four poll types open MySocietyActivity at item position 0 with the
                    // module name "Polls".
                    resultIntent = new Intent(getApplicationContext(), MySocietyActivity.class);
                    resultIntent.putExtra("crmItemPosition", 0);
                    resultIntent.putExtra("moduleName", "Polls");
                } else if (ntype != null && ntype.equalsIgnoreCase("allpolls")) {
                    resultIntent = new Intent(getApplicationContext(), MySocietyActivity.class);
                    resultIntent.putExtra("crmItemPosition", 0);
                    resultIntent.putExtra("moduleName", "Polls");
                } else if (ntype != null && ntype.equalsIgnoreCase("approvedpoll")) {
                    resultIntent = new Intent(getApplicationContext(), MySocietyActivity.class);
                    resultIntent.putExtra("crmItemPosition", 0);
                    resultIntent.putExtra("moduleName", "Polls");
                } else if (ntype != null && ntype.equalsIgnoreCase("rejectedpoll")) {
                    resultIntent = new Intent(getApplicationContext(), MySocietyActivity.class);
                    resultIntent.putExtra("crmItemPosition", 0);
                    resultIntent.putExtra("moduleName", "Polls");
                } else if (ntype != null && ntype.equalsIgnoreCase("newcommentbyuser")) {
                    // New complaints, user comments and admin status changes open the
                    // pending-complaints screen, while plain status changes and admin comments
                    // open the resident helpdesk detail. In each case the id is added only when
                    // "complaint_id" is present.
                    resultIntent = new Intent(getApplicationContext(), PendingComplaintsDetailViewActivity.class);
                    if (data.containsKey("complaint_id")) {
                        this.complaintId = data.get("complaint_id").toString();
                        resultIntent.putExtra("complaint_id", complaintId);
                    }
                } else if (ntype != null && ntype.equalsIgnoreCase("newcomplaintadmin")) {
                    resultIntent = new Intent(getApplicationContext(), PendingComplaintsDetailViewActivity.class);
                    if (data.containsKey("complaint_id")) {
                        this.complaintId = data.get("complaint_id").toString();
                        resultIntent.putExtra("complaint_id", complaintId);
                    }
                } else if (ntype != null && ntype.equalsIgnoreCase("statuschangecomplaint")) {
                    resultIntent = new Intent(getApplicationContext(), HelpDeskDetailViewActivity.class);
                    if (data.containsKey("complaint_id")) {
                        this.complaintId = data.get("complaint_id").toString();
                        resultIntent.putExtra("complaint_id", complaintId);
                    }
                } else if (ntype != null && ntype.equalsIgnoreCase("statuschangecomplaintadmin")) {
                    resultIntent = new Intent(getApplicationContext(), PendingComplaintsDetailViewActivity.class);
                    if (data.containsKey("complaint_id")) {
                        this.complaintId = data.get("complaint_id").toString();
                        resultIntent.putExtra("complaint_id", complaintId);
                    }
                } else if (ntype != null && ntype.equalsIgnoreCase("newcommentbyadmin")) {
                    resultIntent = new Intent(getApplicationContext(), HelpDeskDetailViewActivity.class);
                    if (data.containsKey("complaint_id")) {
                        this.complaintId = data.get("complaint_id").toString();
                        resultIntent.putExtra("complaint_id", complaintId);
                    }
                } else if (ntype != null && ntype.equalsIgnoreCase("user_new_osr")) {
                    // Events raised by users (new, cancelled, second visit) and new assignments
                    // open the admin appointment screen. Status changes and admin cancellations or
                    // second visits open the user screen. The id is passed as "osr_id".
                    resultIntent = new Intent(getApplicationContext(), OsrAdminAppointmentDetailActivity.class);
                    if (data.containsKey("osr_appointment_id")) {
                        this.osrAppointmentId = data.get("osr_appointment_id").toString();
                        resultIntent.putExtra("osr_id", osrAppointmentId);
                    }
                } else if (ntype != null && ntype.equalsIgnoreCase("newosrassigned")) {
                    resultIntent = new Intent(getApplicationContext(), OsrAdminAppointmentDetailActivity.class);
                    if (data.containsKey("osr_appointment_id")) {
                        this.osrAppointmentId = data.get("osr_appointment_id").toString();
                        resultIntent.putExtra("osr_id", osrAppointmentId);
                    }
                } else if (ntype != null && ntype.equalsIgnoreCase("osrstatuschange")) {
                    resultIntent = new Intent(getApplicationContext(), OsrAppointmentDetailActivity.class);
                    if (data.containsKey("osr_appointment_id")) {
                        this.osrAppointmentId = data.get("osr_appointment_id").toString();
                        resultIntent.putExtra("osr_id", osrAppointmentId);
                    }
                } else if (ntype != null && ntype.equalsIgnoreCase("user_canceled_osr")) {
                    resultIntent = new Intent(getApplicationContext(), OsrAdminAppointmentDetailActivity.class);
                    if (data.containsKey("osr_appointment_id")) {
                        this.osrAppointmentId = data.get("osr_appointment_id").toString();
                        resultIntent.putExtra("osr_id", osrAppointmentId);
                    }
                } else if (ntype != null && ntype.equalsIgnoreCase("admin_canceled_osr")) {
                    resultIntent = new Intent(getApplicationContext(), OsrAppointmentDetailActivity.class);
                    if (data.containsKey("osr_appointment_id")) {
                        this.osrAppointmentId = data.get("osr_appointment_id").toString();
                        resultIntent.putExtra("osr_id", osrAppointmentId);
                    }
                } else if (ntype != null && ntype.equalsIgnoreCase("user_second_visit")) {
                    resultIntent = new Intent(getApplicationContext(), OsrAdminAppointmentDetailActivity.class);
                    if (data.containsKey("osr_appointment_id")) {
                        this.osrAppointmentId = data.get("osr_appointment_id").toString();
                        resultIntent.putExtra("osr_id", osrAppointmentId);
                    }
                } else if (ntype != null && ntype.equalsIgnoreCase("admin_second_visit")) {
                    resultIntent = new Intent(getApplicationContext(), OsrAppointmentDetailActivity.class);
                    if (data.containsKey("osr_appointment_id")) {
                        this.osrAppointmentId = data.get("osr_appointment_id").toString();
                        resultIntent.putExtra("osr_id", osrAppointmentId);
                    }
                } else if (ntype != null && (ntype.equalsIgnoreCase("newvisitoruser") ||
                        ntype.equalsIgnoreCase("newvisitorgatekeeper") ||
                        ntype.equalsIgnoreCase("moveinapproveduser") ||
                        ntype.equalsIgnoreCase("moveoutapproveduser") ||
                        ntype.equalsIgnoreCase("moveooutapproveduser"))) {
                    // Visitor and move-in/move-out types share one screen and pass the raw
                    // gatekeeper id, which is null if the payload lacked it.
                    resultIntent = new Intent(getApplicationContext(), NewExpectedVisitorInDetailView.class);
                    resultIntent.putExtra("gateKeeperId", gatekeeper_id);
                } else if (ntype != null && ntype.equalsIgnoreCase("complaintassigned")) {
                    // The gatekeeper id is also saved to preferences before the helpdesk module
                    // opens, including a null value.
                    preferences.setGateKeeperId(gatekeeper_id);
                    resultIntent = new Intent(getApplicationContext(), MySocietyActivity.class);
                    resultIntent.putExtra("crmItemPosition", 0);
                    resultIntent.putExtra("moduleName", "Helpdesk");
                } else if (ntype != null && ntype.equalsIgnoreCase("newcomplaintuser")) {
                    preferences.setGateKeeperId(gatekeeper_id);
                    resultIntent = new Intent(getApplicationContext(), MySocietyActivity.class);
                    resultIntent.putExtra("crmItemPosition", 0);
                    resultIntent.putExtra("moduleName", "Helpdesk");
                } else if (ntype != null && ntype.equalsIgnoreCase("user_new_facility_booking")) {

                    // Facility bookings pass their id as "facility_id". The user type opens the
                    // user detail screen and the admin type opens the admin one.
                    resultIntent = new Intent(getApplicationContext(), FacilityBookedDetailActivity.class);
                    if (data.containsKey("facility_booking_id")) {
                        this.facilityBookingId = data.get("facility_booking_id").toString();
                        resultIntent.putExtra("facility_id", facilityBookingId);
                    }
                } else if (ntype != null && ntype.equalsIgnoreCase("admin_new_facility_booking")) {
                    resultIntent = new Intent(getApplicationContext(), AdminFacilityBookedDetailActivity.class);
                    if (data.containsKey("facility_booking_id")) {
                        this.facilityBookingId = data.get("facility_booking_id").toString();
                        resultIntent.putExtra("facility_id", facilityBookingId);
                    }
                } else if (ntype != null && ntype.equalsIgnoreCase("user_new_invoice")) {
                    resultIntent = new Intent(getApplicationContext(), InvoiceDetailActivity.class);
                    if (data.containsKey("invoice_id")) {
                        // Only this branch reassigns the local invoiceId; the value equals the one
                        // read at the top of the method.
                        invoiceId = data.get("invoice_id").toString();
                        resultIntent.putExtra("invoice_id", invoiceId);
                    }
                } else if (ntype != null && ntype.equalsIgnoreCase("videocall_request")) {
                    // This branch leaves resultIntent null, so no notification is shown for it.
                    videoCallManager = new SocietySelector(getApplicationContext(), recipientId);
                    videoCallManager.selectMatchingSociety();
                    Log.e("appPreferences.getIsVideoCallEnable()", "" + preferences.getVideoCallEnable());
                    Log.e("appPreferences.token", "" + preferences.getVideoCallVendorToken());
                    Log.e("appPreferences.sign", "" + preferences.getVideoCallSignKey());
                    // The request only starts when the stored video-call setting equals 1 and this
                    // payload, or an earlier one, supplied conv_id.
                    if (preferences.getVideoCallEnable() == 1) {
                        Log.e("conv_id", "" + convId);
                        if (convId != null) {
                            // Posted to the main looper because onMessageReceived runs on a
                            // background thread and requestVideoCall may show a toast. convId is
                            // read when the runnable runs, not when it is posted.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    requestVideoCall(convId);
                                }
                            });
                        }
                    }
                } else {
                    // Fallback for any other ntype, including none.
                    resultIntent = new Intent(getApplicationContext(), CRMActivity.class);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }

                // Null only for videocall_request, the one branch that builds no intent.
                if (resultIntent != null) {
                    resultIntent.putExtra("notification", "true");

                }
                // Every branch except videocall_request assigns resultIntent, so it is non-null
                // inside this block. The broadcast carries no extras; listeners only learn that a
                // message arrived, and they learn it before the notification is posted.
                if (ntype == null || !ntype.equalsIgnoreCase("videocall_request")) {
                    resultIntent.putExtra("message", message);
                    Intent pushNotification = new Intent("pushNotification");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
                    // check for push notification image attachment
                    if (TextUtils.isEmpty(image)) {
                        showNotification(getApplicationContext(), title, message, timestamp, resultIntent);
                    } else {
                        showNotificationWithImage(getApplicationContext(), title, message, timestamp, resultIntent, image);
                    }
                }

            } else {
                // Reached when the payload's user_id does not equal the stored API user id.
                Log.e("Im in ", "here");
            }
        }
    }

    /**
     * A failed video-call request does nothing: there is no retry, toast or state change.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(JSONObject response) {
        // Only a status of 1 starts the call; optInt gives 0 for a non-numeric value, so such
        // replies are ignored as well.
        if (response.has("status")) {
            int status = response.optInt("status");
            if (status == 1) {
                LorvarelApplication lorvarelApplication = ((LorvarelApplication) getApplicationContext());
                // Names are built from the recipientId field: for example, recipient_id "42" gives
                // "app-user-42" and "app-channel-42". Both are stored before initVideoCall is
                // called.
                preferences.setVideoUsername("app-user-" + recipientId);
                preferences.setVideoChannel("app-channel-" + recipientId);
                Log.e("Username", "" + preferences.getVideoUsername());
                Log.e("Channel", "" + preferences.getVideoChannel());
                lorvarelApplication.initVideoCall();
            }


        }
    }
}
