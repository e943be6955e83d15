/*
 * Loads device contacts on a background thread, optionally filtered by display name, and turns
 * each contact that has a phone number into a Contact holding its first phone, its first email and
 * a photo URI. After each provider row, publishProgress makes onProgressUpdate run on the UI
 * thread, and it hands the shared contacts buffer to the ContactsListener in batches of at least
 * 100 and then clears it. Access to that buffer is synchronized because both threads use it.
 * onPostExecute delivers whatever remains, hides the optional status view, and passes the
 * collected names list to the hosting context, which must implement ContactListCallback.
 */
package com.android.omkar.CommonFiles.Contact.activity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.omkar.CommonFiles.Contact.activity.callback.ContactListCallback;
import com.android.omkar.model.UserModule.Contact;

import java.util.ArrayList;

public class ContactLoader extends AsyncTask<String, Void, Void> {
    /**
     * Buffer shared by the background and UI threads; it is cleared after every hand-off, so the
     * listener only ever receives entries it has not seen before.
     */
    private ArrayList<Contact> contacts;
    Context context;
    ContactsListener listener;
    /**
     * Progress counters shown in the status text: processed counts provider rows, total is the
     * cursor's row count.
     */
    int processed;
    int total;
    /**
     * Starts as null; every use is null-checked, so status text appears only if something outside
     * sets this view.
     */
    TextView statusView;
    ContactListCallback contactNameListener;
    /**
     * Display names mixed with single-letter header entries; doInBackground replaces this list
     * before it fills it.
     */
    ArrayList<String> names=new ArrayList<>();

    ContactLoader(Context context, ContactsListener listener) {
        this.context = context;
        this.listener = listener;
        this.contacts = new ArrayList();
        this.processed = 0;
        this.total = 0;
        this.statusView = null;
    }

    protected Void doInBackground(String... args) {
        // args[0] must be present and non-null; an empty string selects every contact.
        String search = args[0];
        Cursor names;
        ContentResolver cr = this.context.getContentResolver();
        Uri uri = Contacts.CONTENT_URI;
        String[] projection = new String[]{"_id", "display_name", "has_phone_number", "photo_id"};
        if (search.length() > 0) {
            // The search text is bound as the whole LIKE pattern, so any % or _ wildcards have to
            // come from the caller.
            names = cr.query(uri, projection, "display_name LIKE ?", new String[]{search}, "display_name ASC");
        } else {
            names = cr.query(uri, projection, null, null, "display_name ASC");
        }
        // total includes rows without a phone number, so processed reaches total when the loop
        // ends.
        this.total = names != null ? names.getCount() : 0;
        if (names != null && names.moveToFirst()) {
            this.names=new ArrayList<>();
            this.names.clear();
            // These are declared outside the loop, so their values carry from one contact to the
            // next unless a phone row overwrites them.
            String newContactName = "";
            String id = "";
            String typeText = "";
            String mobile = "";
            do {
                // has_phone_number is read as a string and parsed; contacts with 0 are skipped but
                // still counted in processed.
                if (Integer.parseInt(names.getString(names.getColumnIndex("has_phone_number"))) > 0) {
                    String contactId = names.getString(names.getColumnIndex("_id"));
                    String name = names.getString(names.getColumnIndex("display_name"));
                    Integer phone = Integer.valueOf(names.getInt(names.getColumnIndex("has_phone_number")));
                    Uri photoUri = null;
                    try {
                        // The photo URI is built from the contact id for every contact, whatever
                        // photo_id holds.
                        photoUri = Uri.withAppendedPath(ContentUris.withAppendedId(Contacts.CONTENT_URI, Long.parseLong(contactId)), "photo");
                    } catch (Exception e) {
                        Log.e("ERR", "" + e);
                    }
                    String email = null;
                    // Only the first email row of the contact is used; the cursor is always closed.
                    Cursor emailCur = cr.query(Email.CONTENT_URI,null, "contact_id = ?", new String[]{contactId},  null);
                    if (emailCur != null && emailCur.moveToFirst()){
                         email=emailCur.getString(emailCur.getColumnIndex(Email.DATA));
                        Log.e("email",email);
                    }
                    if (emailCur != null) {
                        emailCur.close();
                    }



                    if (phone.intValue() > 0) {
                        Cursor phones = cr.query(Phone.CONTENT_URI, null, "contact_id=?", new String[]{contactId}, null);
                        if (phones != null && phones.moveToFirst()) {
                            // Only the first phone row is used, and id comes from that data row's
                            // _id, not from the contact id.
                            id = phones.getString(phones.getColumnIndex("_id"));
                            String label = phones.getString(phones.getColumnIndex("data3"));
                            // Resolves a readable label from the type code in data2, using the
                            // custom text in data3 when the type calls for it.
                            typeText = (String) Phone.getTypeLabel(this.context.getResources(), phones.getInt(phones.getColumnIndex("data2")), label);
                            mobile = phones.getString(phones.getColumnIndex("data1"));
                            this.names.add(name);
                            // a new initial letter gets its own header entry
                            String newname= name.substring(0, 1);
                            // Example: Alice, Amy, Bob gives names [Alice, A, Amy, Bob, B] and
                            // contacts [A header, Alice, Amy, B header, Bob]; the comparison is
                            // case-sensitive.
                            if(!newname.equals(newContactName)){
                                this.names.add(newname);
                                synchronized (this.contacts) {
                                    this.contacts.add(new Contact("99999",newname,"","","",null));
                                }
                                newContactName=newname;
                            }
                        }
                        if (phones != null) {
                            phones.close();
                        }
                    }
                    synchronized (this.contacts) {
                        // The suffix is appended as text, so phone row id "57" becomes "571".
                        this.contacts.add(new Contact(id + "1", name, mobile, typeText,email, photoUri));
                    }
                }
                this.processed++;
                // Each provider row posts one progress callback to the UI thread.
                publishProgress(new Void[0]);
            } while (names.moveToNext());
        }
        if (names != null) names.close();
        return null;
    }

    protected void onPostExecute(Void result) {
        // Delivers the last partial batch, which may be empty if a progress flush just ran.
        this.listener.onContactsReady(this.contacts);
        this.contacts.clear();
        if (this.statusView != null) {
            this.statusView.setText("");
            this.statusView.setVisibility(View.GONE);
        }
        // Throws ClassCastException if the context passed to the constructor does not implement
        // ContactListCallback.
        contactNameListener= (ContactListCallback) context;
        contactNameListener.onContactsLoaded(names);
    }

    protected void onProgressUpdate(Void... values) {
        synchronized (this.contacts) {
            // Progress callbacks run later than the rows that posted them, so a batch can hold
            // more than 100 entries.
            if (this.contacts.size() >= 100) {
                this.listener.onContactsReady(this.contacts);
                this.contacts.clear();

                if (this.statusView != null) {
                    this.statusView.setVisibility(View.VISIBLE);
                    // For example, 120 rows done out of 300 shows "Loading...(120/300)".
                    String str = "Loading...(" + this.processed + "/" + this.total + ")";
                    this.statusView.setText(str);
                }
            }
        }
    }
}
