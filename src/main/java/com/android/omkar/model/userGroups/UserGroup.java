/*
 * Builds one user group from a JSON object: its flags, owner id and name, the shares parsed
 * through SharedWith_, and, when present, the members parsed through Groupmember. All parsing
 * happens in the constructor. The getters and setters pass the same list objects in and out, so
 * changes made through either side are shared.
 */
package com.android.omkar.model.userGroups;

import com.android.omkar.model.userGroups.share.SharedWith_;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserGroup {
    private int id;
    private int is_shared;
    private int is_owner;
    private int is_admin;
    private int user_id;
    private String name;
    private String active;
    /**
     * Both lists start empty, so a group whose JSON lacks them returns empty lists rather than
     * null.
     */
    private ArrayList<SharedWith_> sharedwith = new ArrayList<>();
    private ArrayList<Groupmember> groupmembers = new ArrayList<>();

    public UserGroup(JSONObject jsonObject) {
        try {
            id = jsonObject.getInt("id");
            is_shared = jsonObject.getInt("is_shared");
            is_owner = jsonObject.getInt("is_owner");
            is_admin = jsonObject.getInt("is_admin");
            user_id = jsonObject.getInt("user_id");
            name = jsonObject.getString("name");
            active = jsonObject.getString("active");
            // "shared_with" is required: if it is missing or not an array, the exception also
            // skips the member loop, leaving groupmembers empty even when the JSON has members.
            JSONArray jsonArray = jsonObject.getJSONArray("shared_with");
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jsonObject0 = jsonArray.getJSONObject(j);
                SharedWith_ sharedWith_ = new SharedWith_(jsonObject0);
                sharedwith.add(sharedWith_);
            }
            // Unlike "shared_with", "groupmembers" is optional; has() is true even for a JSON null
            // value, in which case getJSONArray throws and the members list stays empty.
            if (jsonObject.has("groupmembers")) {
                JSONArray jsonArray1 = jsonObject.getJSONArray("groupmembers");
                for (int j = 0; j < jsonArray1.length(); j++) {
                    JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                    // Groupmember catches its own parse errors, so a malformed entry is still
                    // added with default fields instead of ending the loop.
                    Groupmember member = new Groupmember(jsonObject2);
                    groupmembers.add(member);
                }
            }
        } catch (JSONException e) {
            // Errors are only printed; fields read before the failing key keep their values, and
            // later ones stay 0, null or empty.
            e.printStackTrace();
        }

    }

    public String getActive() {
        return active;
    }

    public ArrayList<SharedWith_> getGroupSharedWith() {
        return sharedwith;
    }

    public ArrayList<Groupmember> getGroupmembers() {
        return groupmembers;
    }

    public int getId() {
        return id;
    }

    public int getIsOwner() {
        return is_owner;
    }

    public int getIsShared() {
        return is_shared;
    }

    public int getIsadmin() {
        return is_admin;
    }

    public String getName() {
        return name;
    }

    public int getUserId() {
        return user_id;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setGroupSharedWith(ArrayList<SharedWith_> shared_with) {
        this.sharedwith = shared_with;
    }

    public void setGroupmembers(ArrayList<Groupmember> groupmembers) {
        this.groupmembers = groupmembers;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAdmin(int is_admin) {
        this.is_admin = is_admin;
    }

    public void setIsOwner(int is_owner) {
        this.is_owner = is_owner;
    }

    public void setIsShared(int is_shared) {
        this.is_shared = is_shared;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(int user_id) {
        this.user_id = user_id;
    }


}
