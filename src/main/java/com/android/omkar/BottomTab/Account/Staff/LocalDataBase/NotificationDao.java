/*
 * Declares the operations on NotificationRecord rows: one insert, single-record lookups each keyed
 * by one String id, and deletion of one row or of all rows.
 */
package com.android.omkar.BottomTab.Account.Staff.LocalDataBase;

public interface NotificationDao {

    void insert(NotificationRecord notificationRecord);

    NotificationRecord getBySenderId(String senderId);

    NotificationRecord getByUserId(String user_id);

    NotificationRecord getByNoticeId(String notice_id);

    NotificationRecord getByEventId(String event_id);

    NotificationRecord getByGatekeeperId(String gatekeeper_id);

    NotificationRecord getByOsrId(String osr_appointment_id);

    /**
     * Keyed by the int not_id, unlike the String lookups above.
     */
    void deleteById(int not_id);

    void deleteAll();
}
