/*
 * Callback that receives the contacts the user picked as three separate lists of names, numbers
 * and emails.
 */
package com.android.omkar.listener;

import java.util.ArrayList;

public interface ContactSelectionListener {
    public void onContactsSelected(ArrayList<String> names, ArrayList<String> numbers, ArrayList<String> emails);
}
