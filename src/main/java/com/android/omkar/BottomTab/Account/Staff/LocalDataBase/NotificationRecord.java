/*
 * Holds one notification as an int notId plus fifteen String fields, each read and written through
 * a plain getter and setter with no checks or conversion. Its fields line up with the columns of
 * the NotificationDatabase table that StaffDataBase_Impl creates, and NotificationDao inserts and
 * returns these objects.
 */
package com.android.omkar.BottomTab.Account.Staff.LocalDataBase;

public class NotificationRecord {

        /**
         * Being an int, notId can't be null and reads 0 until setNotId is called; in the table it
         * backs not_id, declared INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL.
         */
        private int notId;

        private String title;

        private String message;

        private String image;

        /**
         * Kept as text and never parsed here, so whatever format the caller stores comes back
         * unchanged.
         */
        private String timestamp;

        private String userId;

        private String ntype;

        private String noticeId;

        private String eventId;

        private String gatekeeperId;

        private String senderId;

        /**
         * A String rather than a boolean; this class gives no meaning to its values.
         */
        private String forceClose;

        private String complaintId;

        private String osrAppointmentId;

        private String facilityBookingId;

        private String invoiceId;

        /**
         * Setters store the argument as given, null included; every String column in the table is
         * nullable TEXT, so null is a valid value.
         */
        public void setNtype(String ntype) {
                this.ntype = ntype;
        }

        public void setOsrAppointmentId(String osrAppointmentId) {
                this.osrAppointmentId = osrAppointmentId;
        }

        public void setSenderId(String senderId) {
                this.senderId = senderId;
        }

        public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
        }

        public void setTitle(String title) {
                this.title = title;
        }

        public void setUserId(String userId) {
                this.userId = userId;
        }

        public String getComplaintId() {
                return complaintId;
        }

        public String getEventId() {
                return eventId;
        }

        public String getFacilityBookingId() {
                return facilityBookingId;
        }

        public String getForceClose() {
                return forceClose;
        }

        public String getGatekeeperId() {
                return gatekeeperId;
        }

        public String getImage() {
                return image;
        }

        public String getInvoiceId() {
                return invoiceId;
        }

        public String getMessage() {
                return message;
        }

        /**
         * Returns the stored key; the same int type is what NotificationDao.deleteById takes.
         */
        public int getNotId() {
                return notId;
        }

        public String getNoticeId() {
                return noticeId;
        }

        public String getNtype() {
                return ntype;
        }

        public String getOsrAppointmentId() {
                return osrAppointmentId;
        }

        public String getSenderId() {
                return senderId;
        }

        public String getTimestamp() {
                return timestamp;
        }

        public String getTitle() {
                return title;
        }

        public String getUserId() {
                return userId;
        }

        public void setComplaintId(String complaintId) {
                this.complaintId = complaintId;
        }

        public void setEventId(String eventId) {
                this.eventId = eventId;
        }

        public void setFacilityBookingId(String facilityBookingId) {
                this.facilityBookingId = facilityBookingId;
        }

        public void setForceClose(String forceClose) {
                this.forceClose = forceClose;
        }

        public void setGatekeeperId(String gatekeeperId) {
                this.gatekeeperId = gatekeeperId;
        }

        public void setImage(String image) {
                this.image = image;
        }

        public void setInvoiceId(String invoiceId) {
                this.invoiceId = invoiceId;
        }

        public void setMessage(String message) {
                this.message = message;
        }

        /**
         * The only way to change notId; nothing in this class keeps it unique, that comes from the
         * table's primary key.
         */
        public void setNotId(int notId) {
                this.notId = notId;
        }

        public void setNoticeId(String noticeId) {
                this.noticeId = noticeId;
        }

}
