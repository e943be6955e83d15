package com.android.omkar.model.usermodel.Classified.AllClassified;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * Same keys as MyClassifiedMain, but "publish" is an int and "user" is an AllClassifiedUser.
 */
public class AllClassifiedList {

    @a_2
    @c_2("classified_category")
    private String classifiedCategory;

    @a_2
    @c_2("description")
    private String description;

    @a_2
    @c_2("expire")
    private String expire;

    /**
     * A missing "id" leaves this at 0.
     */
    @a_2
    @c_2("id")
    private int id;

    @a_2
    @c_2("medium")
    private String medium;

    @a_2
    @c_2("original")
    private String original;

    @a_2
    @c_2("price")
    private String price;

    /**
     * An int here, unlike the Object in MyClassifiedMain, so a non-numeric "publish" value will
     * not fit this field.
     */
    @a_2
    @c_2("publish")
    private int publish;

    @a_2
    @c_2("purpose")
    private String purpose;

    @a_2
    @c_2("status")
    private String status;

    @a_2
    @c_2("thumb")
    private String thumb;

    @a_2
    @c_2("title")
    private String title;

    /**
     * Null when the "user" key is absent.
     */
    @a_2
    @c_2("user")
    private AllClassifiedUser user;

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

    public AllClassifiedUser getUser() {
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

    public void setUser(AllClassifiedUser user) {
        this.user = user;
    }
}
