package com.android.omkar.model.UserModule;

import android.net.Uri;

/** A contact of the device's address book, or (id "99999") the header of an initial letter. */
public class Contact {

    public final String id;
    public final String name;
    public final String mobile;
    public final String type;
    public final String email;
    public final Uri photoUri;

    public Contact(String id, String name, String mobile, String type, String email, Uri photoUri) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
        this.type = type;
        this.email = email;
        this.photoUri = photoUri;
    }
}
