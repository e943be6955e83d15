package com.android.omkar.CommonFiles.Contact.activity;

import com.android.omkar.model.UserModule.Contact;

import java.util.ArrayList;

/** Receives the device contacts that ContactLoader reads, a chunk at a time. */
public interface ContactsListener {
    void onContactsReady(ArrayList<Contact> contacts);
}
