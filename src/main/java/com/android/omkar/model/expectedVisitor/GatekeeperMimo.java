/*
 * Holds one record that Gson fills from JSON by the @SerializedName keys and that Android passes
 * between components as a Parcelable. A Parcel carries no keys, so the Parcel constructor and
 * writeToParcel must read and write the same fields in the same order. Nine fields travel through
 * the Parcel. Approve, approvedBy and active are not written, so a copy rebuilt from a Parcel
 * holds null in them. The documents list nests VisitorDocuments, which are parceled through that
 * class's own CREATOR.
 */
package com.android.omkar.model.expectedVisitor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GatekeeperMimo implements Parcelable {

    /**
     * The int fields keep 0 when the JSON key is missing or null, because Gson does not assign
     * null to a primitive, so 0 and absent look the same here.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("gatekeeper_id")
    private int gatekeeperId;
    @Expose
    @SerializedName("mimo_type")
    private String mimoType;
    @Expose
    @SerializedName("item_number")
    private int itemNumber;
    @Expose
    @SerializedName("details")
    private String details;
    @Expose
    @SerializedName("need_approval")
    private int needApproval;
    /**
     * Typed Object, so Gson stores whatever JSON value arrives: a number becomes a Double, a
     * string a String, an object a map; the same holds for approvedBy and active.
     */
    @Expose
    @SerializedName("approve")
    private Object approve;
    @Expose
    @SerializedName("approved_by")
    private Object approvedBy;
    @Expose
    @SerializedName("active")
    private Object active;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Gson finds no no-argument constructor here, so it allocates the object without running field
     * initializers, and a reply lacking "documents" leaves this list null rather than empty.
     */
    @Expose
    @SerializedName("documents")
    private ArrayList<VisitorDocuments> documents = new ArrayList<>();

    protected GatekeeperMimo(Parcel in) {
        id = in.readInt();
        gatekeeperId = in.readInt();
        mimoType = in.readString();
        itemNumber = in.readInt();
        details = in.readString();
        needApproval = in.readInt();
        createdAt = in.readString();
        updatedAt = in.readString();
        // Returns null when the writer stored a null list; otherwise it builds a new list element
        // by element with VisitorDocuments.CREATOR.
        documents = in.createTypedArrayList(VisitorDocuments.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<GatekeeperMimo> CREATOR = new Creator<GatekeeperMimo>() {
        @Override
        public GatekeeperMimo createFromParcel(Parcel in) {
            return new GatekeeperMimo(in);
        }

        @Override
        public GatekeeperMimo[] newArray(int size) {
            return new GatekeeperMimo[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGatekeeperId() {
        return gatekeeperId;
    }

    public void setGatekeeperId(int gatekeeperId) {
        this.gatekeeperId = gatekeeperId;
    }

    public String getMimoType() {
        return mimoType;
    }

    public void setMimoType(String mimoType) {
        this.mimoType = mimoType;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getNeedApproval() {
        return needApproval;
    }

    public void setNeedApproval(int needApproval) {
        this.needApproval = needApproval;
    }

    public Object getApprove() {
        return approve;
    }

    public void setApprove(Object approve) {
        this.approve = approve;
    }

    public Object getApprovedBy() {
        return approvedBy;
    }

    public void setApprovedBy(Object approvedBy) {
        this.approvedBy = approvedBy;
    }

    public Object getActive() {
        return active;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public ArrayList<VisitorDocuments> getDocuments() {
        return documents;
    }

    public void setDocuments(ArrayList<VisitorDocuments> documents) {
        this.documents = documents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format that the Parcel constructor reads back, so adding a
     * field means adding it at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(gatekeeperId);
        dest.writeString(mimoType);
        dest.writeInt(itemNumber);
        dest.writeString(details);
        dest.writeInt(needApproval);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeTypedList(documents);
    }
}
