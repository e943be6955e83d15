/*
 * A plain record of a notice board id and its read flag, which NoticeBoardDaoImpl maps to and from
 * the two table columns.
 */
package com.android.omkar.CommonFiles.LocalData;

public class NoticeBoardRead {
    private boolean isRead;
    private int noticeBoardId;

    public int getNoticeBoardId() {
        return this.noticeBoardId;
    }

    public boolean isRead() {
        return this.isRead;
    }

    public void setNoticeBoardId(int noticeBoardId) {
        this.noticeBoardId = noticeBoardId;
    }

    public void setRead(boolean read) {
        this.isRead = read;
    }
}
