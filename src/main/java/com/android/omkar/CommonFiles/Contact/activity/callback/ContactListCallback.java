/*
 * Implemented by the hosting context to receive ContactLoader's names list, including the
 * initial-letter headers.
 */
package com.android.omkar.CommonFiles.Contact.activity.callback;

import java.util.ArrayList;

public interface ContactListCallback {
    void onContactsLoaded(ArrayList<String> contactList);
}
