/*
 * Finds the cached user society whose numeric id, as text, equals the id given at construction,
 * then writes that entry's society id and user society id to preferences. Nothing changes when the
 * cached list is empty or no entry matches. The loop does not stop at a match, so if several
 * entries match, the last one wins.
 */
package com.android.omkar.VideoCall;

import android.content.Context;
import android.util.Log;

import com.android.omkar.cache.SessionCache;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.userSocieties.UserSocieties;

import java.util.ArrayList;

public class SocietySelector {
    private String societyId;
    private SessionCache societyStore;
    private PreferenceStore preferences;

    public SocietySelector(Context mContext, String id){
        this.societyId = id;
        societyStore = SessionCache.getInstance();
        preferences = new PreferenceStore(mContext);
    }


    public void selectMatchingSociety(){
        ArrayList<UserSocieties> userSocieties = new ArrayList<>();
        userSocieties = societyStore.getSocieties();
        if(userSocieties.size() !=0){
            for(int i = 0; i < societyStore.getSocieties().size(); i ++){
                String id = String.valueOf(societyStore.getSocieties().get(i).getId());
                Log.e("id", "" + id);
                Log.e("mUserSociety", "" + societyId);
                if(societyId.equals(id)) {
                    preferences.setSocietyId(societyStore.getSocieties().get(i).getIdSociety());
                    preferences.setUserSocietyId(societyStore.getSocieties().get(i).getId());
                }
            }
        }
    }
}
