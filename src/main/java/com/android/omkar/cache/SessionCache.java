/*
 * Holds account and society lists in one lazily created, process-wide instance reached through
 * getInstance. clear empties only the account list, so the society list survives it, and
 * setAddresses discards its argument.
 */
package com.android.omkar.cache;

import com.android.omkar.model.AccountApiData.AccountData;
import com.android.omkar.model.AccountApiData.AddressMain;
import com.android.omkar.model.userSocieties.UserSocieties;

import java.util.ArrayList;

public class SessionCache {

    public ArrayList<AccountData> accounts = new ArrayList<>();
    public ArrayList<UserSocieties> societies;
    public static SessionCache instance = null;

    public SessionCache() {
        new ArrayList<>();
        societies = new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    public static SessionCache getInstance(){
        if(instance == null){
            // The object is created on the first call only; every later call returns the same
            // object.
            instance = new SessionCache();
        }
        return instance;
    }

    public void clear() {
        accounts.clear();

    }

    public ArrayList<UserSocieties> getSocieties() {
        return societies;
    }

    public ArrayList<AccountData> getAccounts() {

        return accounts;
    }

    public void setAddresses(ArrayList<AddressMain> addresses) {
    }
}
