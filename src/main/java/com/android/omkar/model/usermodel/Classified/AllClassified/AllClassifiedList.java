/*
 * Maps one element of the "classifieds" array onto typed fields, each bound to its JSON key by
 * @SerializedName; @Expose matters only when the Gson instance is set to skip unannotated fields.
 * Gson fills the fields directly, so the setters serve code that builds or edits entries by hand.
 * The nested "user" object is parsed into the User type from the notices model.
 */
package com.android.omkar.model.usermodel.Classified.AllClassified;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.android.omkar.model.AdminModel.Notices.User;

/**
 * Same keys as MyClassifiedMain, but "publish" is an int and "user" is the same User.
 */
public class AllClassifiedList {

    @Expose
    @SerializedName("classified_category")
    private String classifiedCategory;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("expire")
    private String expire;

    /**
     * A missing "id" key leaves this primitive at 0, so 0 cannot be told apart from an absent id.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("medium")
    private String medium;

    @Expose
    @SerializedName("original")
    private String original;

    /**
     * Price is kept as the JSON text; callers needing a number must parse it themselves.
     */
    @Expose
    @SerializedName("price")
    private String price;

    /**
     * Declared as int, unlike the Object in MyClassifiedMain, so a value Gson cannot read as an
     * integer, such as true, makes the whole parse fail; a missing key leaves 0.
     */
    @Expose
    @SerializedName("publish")
    private int publish;

    @Expose
    @SerializedName("purpose")
    private String purpose;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("thumb")
    private String thumb;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Parsed from a nested JSON object; stays null when the key is absent or null.
     */
    @Expose
    @SerializedName("user")
    private User user;

    public String getClassifiedCategory() {
        return classifiedCategory;
    }

    public String getDescription() {
        return description;
    }

    public String getExpire() {
        return expire;
    }

    public int getId() {
        return id;
    }

    public String getMedium() {
        return medium;
    }

    public String getOriginal() {
        return original;
    }

    public String getPrice() {
        return price;
    }

    public int getPublish() {
        return publish;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getStatus() {
        return status;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public User getUser() {
        return user;
    }

    public void setClassifiedCategory(String classifiedCategory) {
        this.classifiedCategory = classifiedCategory;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPublish(int publish) {
        this.publish = publish;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
