/*
 * Wraps one SharedPreferences file behind typed getters and setters, with most stored keys held in
 * private String fields. Every setter goes through the one shared editor and writes at once, so a
 * value is on disk when the setter returns. Getters fall back to per-key defaults that differ: ""
 * for some strings, the literal "blank" for others, 0 for ints, and true or false for booleans.
 * isAdmin derives a permission from the stored roles JSON, addNotification builds a "|"-joined
 * log, and clear erases every key.
 */
package com.android.omkar.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * Keeps session and user settings in the private LORVAREL_PREFS file; every setter commits
 * synchronously.
 */
public class PreferenceStore {

  /**
   * Opened once in the constructor. Getters read from it directly, so they see every value a
   * setter has committed.
   */
  private SharedPreferences prefs;
  /**
   * A single editor is reused by every setter. Because each setter commits immediately, no edit
   * stays pending between calls.
   */
  private SharedPreferences.Editor editor;

  /**
   * These strings are the keys in the file, not values. Changing one makes data stored under the
   * old name unreachable.
   */
  private String token = "Lorvarel_Token";
  private String contactNumber = "Contact_Number";
  private String personalAvatar = "personal_avatar";
  private String lorvarelUserId = "Lorvarel_User_Id";
  private String firstName = "FirstName";
  private String lastName = "Last_Name";
  private String societyName = "societyame";
  private String logout = "Logout";
  private String email = "Email";
  private String notifyValue = "notyValue";
  private String rolesJson = "RolesJsonResp";
  private String societyId = "SocietyId";
  private String userSocietyId = "UserSocietyId";
  private String clubMembership = "club_membership";
  private String userApprovedInSociety = "IsUserApprovedInSociety";
  private String gcmId = "GCMID";
  private String groupList = "groupList";
  private String gateKeeperId = "gateKeeper_id";
  private String otpGenerated = "isOtpGenerated";
  private String customUrl = "customUrl";
  private String staffId = "staff_id";
  private String username = "username";
  private String password = "password";
  private String countryCode = "CountryCode";
  private String countryNameCode = "countryNameCode";
  private String videoUsername = "videousername";
  private String videoChannel = "videoChannel";
  private String videoCallEnable = "isVideoCallEnable";
  private String videoCallVendorToken = "videoCallVendorToken";
  private String videoCallSignKey = "VideoCallSignKey";
  private String videoCallSocietyId = "VideoCallSocietyId";
  private String videoCallUserSocietyId = "VideoCallUserSocietyId";
  private String osrStaffSubscription = "osrStaff_subscription";
  private String displayView = "diplay_view";
  private String primary = "is_primary";
  private String ownership = "ownership";
  private String projectType = "projectType";
  private String multipleSociety = "isMultipleSociety";
  private String approved = "isApproved";
  private String apiUserId = "user_id";
  private String societyUrl = "societyUrl";
  private String appMaintenance = "AppMainatainance";
  private String pendingUrl = "PendingUrl";
  private String notAssociatedUrl = "NotAssociatedUrl";
  private String associateFlatId = "associate_flat_id";
  private String societyFlatId = "SocietyFlatId";
  private String ivrCallEnabled = "ivrCallEnabled";
  private String hasResidences = "hasResidences";
  private String societySplashScreen = "societySplashScreen";
  private String selectedUserSociety = "selectedUserSociety";
  private String flatName = "flatName";
  private String fullName = "fullName";
  private String accountFlag = "accountFlag";
  private String refreshRequired = "refreshRequired";
  private String userStaffId = "userStaffId";


  public PreferenceStore(Context context) {
    // MODE_PRIVATE limits the file to this app. getSharedPreferences returns the same instance for
    // the same name within a process, so several PreferenceStore objects share data.
    prefs = context.getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE);
    editor = prefs.edit();
  }

  public void setToken(String token) {
    // commit blocks the calling thread until the write finishes and returns a success flag, which
    // these setters do not check.
    editor.putString(this.token, token).commit();
  }

  public String getToken() {
    // An unset token reads as the empty string.
    return prefs.getString(token, "");
  }

  public void setContactNumber(String contactNumber) {
    editor.putString(this.contactNumber, contactNumber).commit();
  }

  public String getContactNumber() {
    return prefs.getString(contactNumber, "");
  }

  public void setPersonalAvatar(String avatar) {
    editor.putString(personalAvatar, avatar).commit();
  }

  public String getPersonalAvatar() {
    return prefs.getString(personalAvatar, "");
  }

  public void setUserId(String userId) {
    editor.putString(lorvarelUserId, userId).commit();
  }

  public String getUserId() {
    return prefs.getString(lorvarelUserId, "");
  }

  public void setFirstName(String firstName) {
    editor.putString(this.firstName, firstName).commit();
  }

  public String getFirstName() {
    return prefs.getString(firstName, "");
  }

  public void setLastName(String lastName) {
    editor.putString(this.lastName, lastName).commit();
  }

  public String getLastName() {
    return prefs.getString(lastName, "");
  }

  public void setSocietyName(String societyName) {
    editor.putString(this.societyName, societyName).commit();
  }

  public String getSocietyName() {
    // An unset value reads as the literal "blank" rather than "", so an empty-string check does
    // not detect a missing society name.
    return prefs.getString(societyName, "blank");
  }

  public void setEmail(String email) {
    editor.putString(this.email, email).commit();
  }

  public String getEmail() {
    return prefs.getString(email, "");
  }

  public void setLogout(boolean logout) {
    editor.putBoolean(this.logout, logout).commit();
  }

  public boolean isLogout() {
    // Defaults to true, so the user reads as logged out until setLogout(false) is stored, and
    // again after clear.
    return prefs.getBoolean(logout, true);
  }

  public void setNotifyValue(boolean notifyValue) {
    editor.putBoolean(this.notifyValue, notifyValue).commit();
  }

  public boolean isNotifyValue() {
    return prefs.getBoolean(notifyValue, false);
  }

  public void setFirstVisit(boolean firstVisit) {
    // This key is a literal rather than a field, so isFirstVisit must use exactly the same text.
    editor.putBoolean("FirstVisit", firstVisit).commit();
  }

  public boolean isFirstVisit() {
    // Reads true until setFirstVisit(false) is stored, and true again after clear.
    return prefs.getBoolean("FirstVisit", true);
  }

  public void setRolesJson(String rolesJson) {
    editor.putString(this.rolesJson, rolesJson).commit();
  }

  public String getRolesJson() {
    return prefs.getString(rolesJson, "blank");
  }

  /**
   * True when the stored roles give the society admin section its "admin" right.
   */
  public boolean isAdmin() {
    // Example: roles stored as {"permissions":[{"section":<admin
    // section>,"permission":{"admin":true}}]} give true. Only the first entry whose section
    // matches decides; later matches are never consulted. The unset default "blank" is not valid
    // JSON, so the parse throws JSONException and the method returns false. A matching entry
    // without a "permission" object ends the same way.
    try {
      org.json.JSONArray permissions = new JSONObject(getRolesJson()).getJSONArray("permissions");
      for (int i = 0; i < permissions.length(); i++) {
        // optString yields "" when an entry has no section, so such entries simply fail the
        // comparison.
        if ("spree_society_admin".equals(permissions.getJSONObject(i).optString("section"))) {
          // optBoolean returns false when the admin key is absent or cannot be converted to a
          // boolean.
          return permissions.getJSONObject(i).getJSONObject("permission").optBoolean("admin");
        }
      }
    } catch (org.json.JSONException e) {
      e.printStackTrace();
    }
    return false;
  }

  public void setSocietyId(String societyId) {
    editor.putString(this.societyId, societyId).commit();
  }

  public String getSocietyId() {
    return prefs.getString(societyId, "blank");
  }

  public void saveUserGroups(org.json.JSONObject userGroups) {
    // Stored under the literal key "userGroups", which is separate from the groupList key that
    // setGroupList writes. A null argument throws NullPointerException on toString.
    editor.putString("userGroups", userGroups.toString()).commit();
  }

  public void setClubMembership(boolean clubMembership) {
    editor.putBoolean(this.clubMembership, clubMembership).commit();
  }

  public boolean isClubMembership() {
    // An unset club membership reads as true.
    return prefs.getBoolean(clubMembership, true);
  }

  public void setUserApprovedInSociety(Boolean userApprovedInSociety) {
    // The Boolean is unboxed for putBoolean, so a null argument throws NullPointerException.
    editor.putBoolean(this.userApprovedInSociety, userApprovedInSociety).commit();
  }

  public void setGcmId(String gcmId) {
    editor.putString(this.gcmId, gcmId).commit();
  }

  public String getGcmId() {
    return prefs.getString(gcmId, "blank");
  }

  /**
   * Example: with "a|b" stored, adding "c" stores "a|b|c". With nothing stored, getNotifications
   * returns null and the first entry is stored alone as "c".
   */
  public void addNotification(String notification) {
    // get old notifications
    String oldNotifications = getNotifications();

    if (oldNotifications != null) {
      // Entries can be split apart again on "|" only if no notification text itself contains that
      // character.
      oldNotifications += "|" + notification;
    }
    else {
      oldNotifications = notification;
    }

    editor.putString("notifications", oldNotifications);
    editor.commit();
  }

  public String getNotifications() {
    // Unlike the other string getters, this one defaults to null, and addNotification relies on
    // that to detect an empty log.
    return prefs.getString("notifications", null);
  }

  public void clear() {
    // Removes every key in the file, including FirstVisit and the logout flag. Their getters then
    // return true again, and most string getters fall back to "" or "blank".
    editor.clear();
    editor.commit();
  }

  public void setGroupList(JSONObject groups) {
    // Uses a different key from the one saveUserGroups writes, so the two methods do not overwrite
    // each other.
    editor.putString(this.groupList, groups.toString()).commit();
  }

  public void setPrimary(int primary) {
    editor.putInt(this.primary, primary).commit();
  }

  public int getPrimary() {
    // Returns 0 when unset, so a stored 0 and a missing value cannot be told apart.
    return prefs.getInt(primary, 0);
  }


  public void setGateKeeperId(String gateKeeperId) {
    editor.putString(this.gateKeeperId, gateKeeperId).commit();
  }


  public void setOtpGenerated(boolean isOtpGenerated) {
    editor.putBoolean(this.otpGenerated, isOtpGenerated).commit();
  }

  public boolean isOtpGenerated() {
    return prefs.getBoolean(otpGenerated, false);
  }

  public void setCustomUrl(String customUrl) {
    editor.putString(this.customUrl, customUrl).commit();
  }


  /**
   * staffId and userStaffId are two separate keys; setting one leaves the other unchanged.
   */
  public void setStaffId(int staffId) {
    editor.putInt(this.staffId,staffId).commit();
  }

  public int getStaffId() {
    return prefs.getInt(staffId,  0);
  }

  public void setUsername(String username) {
    editor.putString(this.username,username).commit();
  }

  public void setPassword(String password) {
    editor.putString(this.password,password).commit();
  }

  public void setCountryCode(String countryCode) {
    editor.putString(this.countryCode,countryCode).commit();
  }

  public String getCountryCode() {
    // The country codes, username, password and video settings all read "blank" when unset.
    return prefs.getString(countryCode, "blank");
  }

  public void setCountryNameCode(String countryNameCode) {
    editor.putString(this.countryNameCode,countryNameCode).commit();
  }

  public String getCountryNameCode() {
    return prefs.getString(countryNameCode, "blank");
  }

  public String getUsername() {
    return prefs.getString(username, "blank");
  }

  public String getPassword() {
    return prefs.getString(password, "blank");
  }

  public void setVideoUsername(String videoUsername) {
    editor.putString(this.videoUsername, videoUsername).commit();
  }

  public String getVideoUsername() {
    return prefs.getString(videoUsername, "blank");
  }

  public void setVideoChannel(String videoChannel) {
    editor.putString(this.videoChannel, videoChannel).commit();
  }

  public String getVideoChannel() {
    return prefs.getString(videoChannel, "blank");
  }

  public void setVideoCallEnable(int videoCallEnable) {
    // Stored as an int, not a boolean; an unset value reads 0.
    editor.putInt(this.videoCallEnable, videoCallEnable).commit();
  }

  public int getVideoCallEnable() {
    return prefs.getInt(videoCallEnable, 0);
  }

  public String getVideoCallVendorToken() {
    return prefs.getString(videoCallVendorToken, "blank");
  }

  public String getVideoCallSignKey() {
    return prefs.getString(videoCallSignKey, "blank");
  }

  public void setVideoCallSocietyId(String videoCallSocietyId) {
    editor.putString(this.videoCallSocietyId, videoCallSocietyId).commit();
  }


  public void setVideoCallUserSocietyId(String videoCallUserSocietyId) {
    editor.putString(this.videoCallUserSocietyId, videoCallUserSocietyId).commit();
  }

  public void setOsrStaffSubscription(String osrStaffSubscription) {
    editor.putString(this.osrStaffSubscription,osrStaffSubscription).commit();
  }

  public String getOsrStaffSubscription() {
    return prefs.getString(osrStaffSubscription, "blank");
  }

  public void setDisplayView(int displayView) {
    editor.putInt(this.displayView,displayView).commit();
  }

  public int getDisplayView() {
    return prefs.getInt(displayView,  0);
  }

  public void setOwnership(String ownership) {
    editor.putString(this.ownership,ownership).commit();
  }

  public String getOwnership() {
    return prefs.getString(ownership, "blank");
  }


  public void setProjectType(String projectType) {
    editor.putString(this.projectType,projectType).commit();
  }

  public String getProjectType() {
    return prefs.getString(projectType, "blank");
  }


  public void setMultipleSociety(boolean multipleSociety) {
    editor.putBoolean(this.multipleSociety, multipleSociety).commit();
  }

  public void setApproved(boolean approved) {
    editor.putBoolean(this.approved, approved).commit();
  }

  public boolean isApproved() {
    return prefs.getBoolean(approved, false);
  }


  public String getApiUserId() {
    return prefs.getString(apiUserId, "black");
  }

  public void setApiUserId(String apiUserId) {
    editor.putString(this.apiUserId,apiUserId).commit();
  }

  public void setSocietyUrl(String societyUrl) {
    editor.putString(this.societyUrl,societyUrl).commit();
  }

  /**
   * societyFlatId holds an int, while setAssociateFlatId stores a String under its own key.
   */
  public void setSocietyFlatId(int societyFlatId) {
    editor.putInt(this.societyFlatId,societyFlatId).commit();
  }

  public int getSocietyFlatId() {
    return prefs.getInt(societyFlatId,  0);
  }


  /**
   * userSocietyId is an int key distinct from societyId, which holds a String.
   */
  public void setUserSocietyId(int userSocietyId) {
    editor.putInt(this.userSocietyId,userSocietyId).commit();
  }

  public int getUserSocietyId() {
    return prefs.getInt(userSocietyId,  0);
  }

  public void setAppMaintenance(boolean appMaintenance) {
    editor.putBoolean(this.appMaintenance, appMaintenance).commit();
  }

  public boolean isAppMaintenance() {
    return prefs.getBoolean(appMaintenance, false);
  }

  public String getPendingUrl() {
    return prefs.getString(pendingUrl, "");
  }

  public String getNotAssociatedUrl() {
    return prefs.getString(notAssociatedUrl, "");
  }

  public void setAssociateFlatId(String associateFlatId) {
    editor.putString(this.associateFlatId,associateFlatId).commit();
  }

  public String getAssociateFlatId() {
    // An unset value reads "" rather than "blank".
    return prefs.getString(associateFlatId, "");
  }

  public void setIvrCallEnabled(boolean ivrCallEnabled) {
    editor.putBoolean(this.ivrCallEnabled, ivrCallEnabled).commit();
  }

  public boolean isIvrCallEnabled() {
    return prefs.getBoolean(ivrCallEnabled, false);
  }

  public void setHasResidences(boolean hasResidences) {
    editor.putBoolean(this.hasResidences, hasResidences).commit();
  }

  public void setSocietySplashScreen(String societySplashScreen) {
    editor.putString(this.societySplashScreen, societySplashScreen).commit();
  }

  public void setSelectedUserSociety(int selectedUserSociety) {
    editor.putInt(this.selectedUserSociety, selectedUserSociety).commit();
  }

  public void setFlatName(String flatName) {
    editor.putString(this.flatName, flatName).commit();
  }

  public void setFullName(String fullName) {
    editor.putString(this.fullName, fullName).commit();
  }

  public void setAccountFlag(boolean accountFlag) {
    editor.putBoolean(this.accountFlag, accountFlag).commit();
  }

  public void setRefreshRequired(boolean refreshRequired) {
    editor.putBoolean(this.refreshRequired, refreshRequired).commit();
  }

  public boolean isRefreshRequired() {
    // Reads false unless setRefreshRequired(true) has been committed since the last clear.
    return prefs.getBoolean(refreshRequired, false);
  }

  public void setUserStaffId(int userStaffId) {
    editor.putInt(this.userStaffId, userStaffId).commit();
  }

  public int getUserStaffId() {
    // Returns 0 when unset or after clear.
    return prefs.getInt(userStaffId, 0);
  }
}
