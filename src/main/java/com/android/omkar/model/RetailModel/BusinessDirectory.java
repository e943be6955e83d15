/*
 * Holds one business entry's company, contact, phone, email, category, description and image
 * fields as Gson fills them from JSON, and makes the entry Parcelable so it can be passed between
 * components. Its gallery is a list of GalleryImage objects that are parceled through their own
 * CREATOR, so both classes must keep their write and read pairs consistent. writeToParcel and the
 * Parcel constructor share one fixed sequence: ints and strings, then a boolean byte, more ints
 * and strings, and the typed list last. The two methods must change together.
 */
package com.android.omkar.model.RetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BusinessDirectory implements Parcelable {
    /**
     * The primitive int and boolean fields default to 0 and false when the JSON omits their keys,
     * unlike the nullable Integers in Referral. A missing value therefore cannot be told apart
     * from a real 0 or false.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("society_id")
    private int societyId;
    @Expose
    @SerializedName("company_name")
    private String companyName;
    @Expose
    @SerializedName("contact_name")
    private String contactName;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("landline_1")
    private String landline1;
    @Expose
    @SerializedName("landline_2")
    private String landline2;
    @Expose
    @SerializedName("extension")
    private String extension;
    @Expose
    @SerializedName("primary_email")
    private String primaryEmail;
    @Expose
    @SerializedName("secondary_email")
    private String secondaryEmail;
    @Expose
    @SerializedName("website")
    private String website;
    @Expose
    @SerializedName("category_id")
    private int categoryId;
    @Expose
    @SerializedName("sub_category_id")
    private int subCategoryId;
    @Expose
    @SerializedName("key_offering")
    private String keyOffering;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("profile")
    private String profile;
    @Expose
    @SerializedName("active")
    private boolean active;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("created_by")
    private int createdBy;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("sub_category")
    private String subCategory;
    /**
     * This field stays null when the JSON has no gallery_images key. writeTypedList and
     * createTypedArrayList carry that null through a parcel as null, not as an empty list.
     */
    @Expose
    @SerializedName("gallery_images")
    private ArrayList<GalleryImage> galleryImages = null;
    /**
     * This field is declared after galleryImages but parceled before it. The read side must match
     * the parcel order, not the declaration order.
     */
    @Expose
    @SerializedName("image")
    private String image;


    /**
     * Rebuilds a listing by reading the parcel in the same sequence writeToParcel wrote it. One
     * misplaced read shifts every later field. For example, swapping the mobile and landline1
     * reads would show the landline number as the mobile.
     */
    protected BusinessDirectory(Parcel in) {
        id = in.readInt();
        societyId = in.readInt();
        companyName = in.readString();
        contactName = in.readString();
        mobile = in.readString();
        landline1 = in.readString();
        landline2 = in.readString();
        extension = in.readString();
        primaryEmail = in.readString();
        secondaryEmail = in.readString();
        website = in.readString();
        categoryId = in.readInt();
        subCategoryId = in.readInt();
        keyOffering = in.readString();
        description = in.readString();
        profile = in.readString();
        // Decodes the flag written at the matching step of writeToParcel, where 1 becomes true and
        // 0 becomes false.
        active = in.readByte() != 0;
        createdAt = in.readString();
        updatedAt = in.readString();
        address = in.readString();
        createdBy = in.readInt();
        category = in.readString();
        subCategory = in.readString();
        image = in.readString();
        // The list is read last because it was written last. GalleryImage.CREATOR rebuilds each
        // element, and a list written as null comes back null.
        galleryImages = in.createTypedArrayList(GalleryImage.CREATOR);
    }

    /**
     * Parcel and Intent extras use this to rebuild a BusinessDirectory, including when one is
     * nested in the list that Retails carries.
     */
    public static final Creator<BusinessDirectory> CREATOR = new Creator<BusinessDirectory>() {
        @Override
        public BusinessDirectory createFromParcel(Parcel in) {
            return new BusinessDirectory(in);
        }

        @Override
        public BusinessDirectory[] newArray(int size) {
            return new BusinessDirectory[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getCategory() {
        return category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getDescription() {
        return description;
    }

    public String getExtension() {
        return extension;
    }

    /**
     * Returns the field's own list, not a copy, so a caller that changes it changes this listing.
     */
    public ArrayList<GalleryImage> getGalleryImages() {
        return galleryImages;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getKeyOffering() {
        return keyOffering;
    }

    public String getLandline1() {
        return landline1;
    }

    public String getLandline2() {
        return landline2;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public String getProfile() {
        return profile;
    }

    public String getSecondaryEmail() {
        return secondaryEmail;
    }

    public int getSocietyId() {
        return societyId;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getWebsite() {
        return website;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setGalleryImages(ArrayList<GalleryImage> galleryImages) {
        this.galleryImages = galleryImages;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKeyOffering(String keyOffering) {
        this.keyOffering = keyOffering;
    }

    public void setLandline1(String landline1) {
        this.landline1 = landline1;
    }

    public void setLandline2(String landline2) {
        this.landline2 = landline2;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setSecondaryEmail(String secondaryEmail) {
        this.secondaryEmail = secondaryEmail;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes form the sequence the Parcel constructor reads. A new field must be added
        // at the same position in both methods.
        dest.writeInt(id);
        dest.writeInt(societyId);
        dest.writeString(companyName);
        dest.writeString(contactName);
        dest.writeString(mobile);
        dest.writeString(landline1);
        dest.writeString(landline2);
        dest.writeString(extension);
        dest.writeString(primaryEmail);
        dest.writeString(secondaryEmail);
        dest.writeString(website);
        dest.writeInt(categoryId);
        dest.writeInt(subCategoryId);
        dest.writeString(keyOffering);
        dest.writeString(description);
        dest.writeString(profile);
        // The boolean is stored as byte 1 or 0 so the constructor can read it back with readByte.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(address);
        dest.writeInt(createdBy);
        dest.writeString(category);
        dest.writeString(subCategory);
        dest.writeString(image);
        // Writes the list size followed by each GalleryImage through its writeToParcel. A null
        // list is written as size -1.
        dest.writeTypedList(galleryImages);
    }
}
