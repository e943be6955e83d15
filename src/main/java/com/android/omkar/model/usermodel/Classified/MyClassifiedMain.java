/*
 * Maps one element of a "classifieds" array onto typed fields keyed by @SerializedName, for Gson
 * to fill during parsing. Its keys and most types match AllClassifiedList, so code that reads both
 * must handle "publish" differently. The setters let callers build or change an entry without
 * JSON.
 */
package com.android.omkar.model.usermodel.Classified;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.android.omkar.model.AdminModel.Notices.User;

public class MyClassifiedMain {

    @Expose
    @SerializedName("classified_category")
    private String classifiedCategory;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Kept as the raw JSON text; no date parsing happens here.
     */
    @Expose
    @SerializedName("expire")
    private String expire;

    /**
     * A primitive, so a missing "id" stays 0.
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

    @Expose
    @SerializedName("price")
    private String price;

    /**
     * Typed as Object, so Gson keeps whatever JSON type arrives: a number such as 1 becomes the
     * Double 1.0, text stays a String, and null or a missing key leaves null. Callers must check
     * the runtime type before casting.
     */
    @Expose
    @SerializedName("publish")
    private Object publish;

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

    /**
     * Returns the raw parsed value; casting it straight to Integer fails for numbers, since Gson
     * gives them as Double.
     */
    public Object getPublish() {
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

    /**
     * Accepts any object, so a caller can store a type that readers of getPublish do not expect.
     */
    public void setPublish(Object publish) {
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
