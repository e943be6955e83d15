/*
 * Holds one cart or order record read from JSON: monetary totals and their display strings as
 * text, identifiers, timestamps, state, a token, the checkout steps, and loosely typed Object or
 * List<Object> fields for addresses, payments, shipments, adjustments and line items. The Parcel
 * pair carries only the int and String fields plus checkoutSteps, canCancel and statusId. The
 * Object-typed fields and permissions are not written, so a Cart rebuilt from a Parcel has them
 * null. The constructor must read fields in the same order that writeToParcel writes them, and
 * CREATOR calls the constructor when Android unparcels a Cart.
 */
package com.android.omkar.model.AccountApiData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Like AccountData, this class has only a Parcel constructor, so Gson allocates instances without
 * running a constructor. Keys absent from the JSON leave null, 0 or false in the corresponding
 * fields.
 */
public class Cart implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("number")
    private String number;
    /**
     * Monetary amounts are kept as the strings the JSON supplies, such as "12.50", and nothing
     * here parses them. Any comparison or arithmetic needs the caller to convert the value first.
     */
    @Expose
    @SerializedName("item_total")
    private String itemTotal;
    @Expose
    @SerializedName("total")
    private String total;
    @Expose
    @SerializedName("ship_total")
    private String shipTotal;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("adjustment_total")
    private String adjustmentTotal;
    @Expose
    @SerializedName("user_id")
    private int userId;
    /**
     * Timestamps are stored as raw strings; no date parsing or time zone handling happens in this
     * class.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("payment_total")
    private String paymentTotal;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("channel")
    private String channel;
    @Expose
    @SerializedName("included_tax_total")
    private String includedTaxTotal;
    @Expose
    @SerializedName("additional_tax_total")
    private String additionalTaxTotal;
    /**
     * The display_ fields are separate strings taken from the JSON and are not derived from the
     * plain totals. Calling setTotal, for example, does not change displayTotal.
     */
    @Expose
    @SerializedName("display_included_tax_total")
    private String displayIncludedTaxTotal;
    @Expose
    @SerializedName("display_additional_tax_total")
    private String displayAdditionalTaxTotal;
    @Expose
    @SerializedName("tax_total")
    private String taxTotal;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("display_item_total")
    private String displayItemTotal;
    /**
     * totalQuantity is a primitive int, so it reads as 0 both when the cart is empty and when the
     * key is missing from the JSON.
     */
    @Expose
    @SerializedName("total_quantity")
    private int totalQuantity;
    @Expose
    @SerializedName("display_total")
    private String displayTotal;
    @Expose
    @SerializedName("display_ship_total")
    private String displayShipTotal;
    @Expose
    @SerializedName("display_tax_total")
    private String displayTaxTotal;
    @Expose
    @SerializedName("token")
    private String token;
    /**
     * checkoutSteps is the only list that crosses the parcel. It is written as a string list and
     * comes back null if it was null.
     */
    @Expose
    @SerializedName("checkout_steps")
    private List<String> checkoutSteps = null;
    @Expose
    @SerializedName("can_cancel")
    private boolean canCancel;
    /**
     * With a declared type of Object, Gson stores a JSON object as a map, an array as a list, a
     * number as a Double and a string as a String. Callers must check the runtime type before
     * using these values.
     */
    @Expose
    @SerializedName("bill_address")
    private Object billAddress;
    @Expose
    @SerializedName("ship_address")
    private Object shipAddress;
    /**
     * Gson fills the elements of each List<Object> field the same way, typically as maps for JSON
     * objects. None of these lists is written to a Parcel.
     */
    @Expose
    @SerializedName("payments")
    private List<Object> payments = null;
    @Expose
    @SerializedName("shipments")
    private List<Object> shipments = null;
    @Expose
    @SerializedName("adjustments")
    private List<Object> adjustments = null;
    @Expose
    @SerializedName("credit_cards")
    private List<Object> creditCards = null;
    @Expose
    @SerializedName("payment_state")
    private Object paymentState;
    @Expose
    @SerializedName("shipment_state")
    private Object shipmentState;
    @Expose
    @SerializedName("order_details")
    private List<Object> orderDetails = null;
    @Expose
    @SerializedName("line_items")
    private List<Object> lineItems = null;
    @Expose
    @SerializedName("special_instructions")
    private Object specialInstructions;
    @Expose
    @SerializedName("status_id")
    private int statusId;
    @Expose
    @SerializedName("completed_at")
    private Object completedAt;
    /**
     * permissions is a typed nested object, but it is not written to the parcel either, so it is
     * null on any Cart rebuilt by CREATOR.
     */
    @Expose
    @SerializedName("permissions")
    private Permissions permissions;

    /**
     * Reads the 28 parceled fields in the exact order writeToParcel writes them. Every field not
     * listed here keeps its default after unparceling: null for the Object and List fields and for
     * permissions. Changing this order, or the write order, without changing the other shifts
     * every later value.
     */
    protected Cart(Parcel in) {
        id = in.readInt();
        number = in.readString();
        itemTotal = in.readString();
        total = in.readString();
        shipTotal = in.readString();
        state = in.readString();
        adjustmentTotal = in.readString();
        userId = in.readInt();
        createdAt = in.readString();
        updatedAt = in.readString();
        paymentTotal = in.readString();
        email = in.readString();
        channel = in.readString();
        includedTaxTotal = in.readString();
        additionalTaxTotal = in.readString();
        displayIncludedTaxTotal = in.readString();
        displayAdditionalTaxTotal = in.readString();
        taxTotal = in.readString();
        currency = in.readString();
        displayItemTotal = in.readString();
        totalQuantity = in.readInt();
        displayTotal = in.readString();
        displayShipTotal = in.readString();
        displayTaxTotal = in.readString();
        token = in.readString();
        // createStringArrayList returns null when writeStringList was given a null list, so
        // checkoutSteps may be null on the rebuilt object.
        checkoutSteps = in.createStringArrayList();
        // Reads one byte and treats any nonzero value as true, matching the 1 or 0 that
        // writeToParcel writes.
        canCancel = in.readByte() != 0;
        statusId = in.readInt();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getItemTotal() {
        return itemTotal;
    }

    public void setItemTotal(String itemTotal) {
        this.itemTotal = itemTotal;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getShipTotal() {
        return shipTotal;
    }

    public void setShipTotal(String shipTotal) {
        this.shipTotal = shipTotal;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAdjustmentTotal() {
        return adjustmentTotal;
    }

    public void setAdjustmentTotal(String adjustmentTotal) {
        this.adjustmentTotal = adjustmentTotal;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public String getPaymentTotal() {
        return paymentTotal;
    }

    public void setPaymentTotal(String paymentTotal) {
        this.paymentTotal = paymentTotal;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getIncludedTaxTotal() {
        return includedTaxTotal;
    }

    public void setIncludedTaxTotal(String includedTaxTotal) {
        this.includedTaxTotal = includedTaxTotal;
    }

    public String getAdditionalTaxTotal() {
        return additionalTaxTotal;
    }

    public void setAdditionalTaxTotal(String additionalTaxTotal) {
        this.additionalTaxTotal = additionalTaxTotal;
    }

    public String getDisplayIncludedTaxTotal() {
        return displayIncludedTaxTotal;
    }

    public void setDisplayIncludedTaxTotal(String displayIncludedTaxTotal) {
        this.displayIncludedTaxTotal = displayIncludedTaxTotal;
    }

    public String getDisplayAdditionalTaxTotal() {
        return displayAdditionalTaxTotal;
    }

    public void setDisplayAdditionalTaxTotal(String displayAdditionalTaxTotal) {
        this.displayAdditionalTaxTotal = displayAdditionalTaxTotal;
    }

    public String getTaxTotal() {
        return taxTotal;
    }

    public void setTaxTotal(String taxTotal) {
        this.taxTotal = taxTotal;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDisplayItemTotal() {
        return displayItemTotal;
    }

    public void setDisplayItemTotal(String displayItemTotal) {
        this.displayItemTotal = displayItemTotal;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getDisplayTotal() {
        return displayTotal;
    }

    public void setDisplayTotal(String displayTotal) {
        this.displayTotal = displayTotal;
    }

    public String getDisplayShipTotal() {
        return displayShipTotal;
    }

    public void setDisplayShipTotal(String displayShipTotal) {
        this.displayShipTotal = displayShipTotal;
    }

    public String getDisplayTaxTotal() {
        return displayTaxTotal;
    }

    public void setDisplayTaxTotal(String displayTaxTotal) {
        this.displayTaxTotal = displayTaxTotal;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect this Cart and any
     * parcel written from it later.
     */
    public List<String> getCheckoutSteps() {
        return checkoutSteps;
    }

    public void setCheckoutSteps(List<String> checkoutSteps) {
        this.checkoutSteps = checkoutSteps;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public Object getBillAddress() {
        return billAddress;
    }

    public void setBillAddress(Object billAddress) {
        this.billAddress = billAddress;
    }

    public Object getShipAddress() {
        return shipAddress;
    }

    public void setShipAddress(Object shipAddress) {
        this.shipAddress = shipAddress;
    }

    public List<Object> getPayments() {
        return payments;
    }

    public void setPayments(List<Object> payments) {
        this.payments = payments;
    }

    public List<Object> getShipments() {
        return shipments;
    }

    public void setShipments(List<Object> shipments) {
        this.shipments = shipments;
    }

    public List<Object> getAdjustments() {
        return adjustments;
    }

    public void setAdjustments(List<Object> adjustments) {
        this.adjustments = adjustments;
    }

    public List<Object> getCreditCards() {
        return creditCards;
    }

    public void setCreditCards(List<Object> creditCards) {
        this.creditCards = creditCards;
    }

    public Object getPaymentState() {
        return paymentState;
    }

    public void setPaymentState(Object paymentState) {
        this.paymentState = paymentState;
    }

    public Object getShipmentState() {
        return shipmentState;
    }

    public void setShipmentState(Object shipmentState) {
        this.shipmentState = shipmentState;
    }

    public List<Object> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(List<Object> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public List<Object> getLineItems() {
        return lineItems;
    }

    public void setLineItems(List<Object> lineItems) {
        this.lineItems = lineItems;
    }

    public Object getSpecialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(Object specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public Object getCompletedAt() {
        return completedAt;
    }

    public void setCompletedAt(Object completedAt) {
        this.completedAt = completedAt;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    public void setPermissions(Permissions permissions) {
        this.permissions = permissions;
    }

    /**
     * Writes id, the string totals and metadata, totalQuantity, checkoutSteps, canCancel and
     * statusId in the sequence the constructor reads them. The flags value is unused here because
     * no nested parcelables are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(number);
        dest.writeString(itemTotal);
        dest.writeString(total);
        dest.writeString(shipTotal);
        dest.writeString(state);
        dest.writeString(adjustmentTotal);
        dest.writeInt(userId);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(paymentTotal);
        dest.writeString(email);
        dest.writeString(channel);
        dest.writeString(includedTaxTotal);
        dest.writeString(additionalTaxTotal);
        dest.writeString(displayIncludedTaxTotal);
        dest.writeString(displayAdditionalTaxTotal);
        dest.writeString(taxTotal);
        dest.writeString(currency);
        dest.writeString(displayItemTotal);
        dest.writeInt(totalQuantity);
        dest.writeString(displayTotal);
        dest.writeString(displayShipTotal);
        dest.writeString(displayTaxTotal);
        dest.writeString(token);
        // writeStringList writes the size, or -1 for a null list, followed by each string.
        dest.writeStringList(checkoutSteps);
        // Stores canCancel as byte 1 for true and 0 for false.
        dest.writeByte((byte) (canCancel ? 1 : 0));
        // statusId is written last and must stay last in the constructor's reads, or the preceding
        // byte and this int would be swapped.
        dest.writeInt(statusId);
    }

    /**
     * Android calls createFromParcel to rebuild a Cart from a Parcel and newArray to allocate a
     * typed array when unparceling several Carts.
     */
    public static final Creator<Cart> CREATOR = new Creator<Cart>() {
        @Override
        public Cart createFromParcel(Parcel in) {
            return new Cart(in);
        }

        @Override
        public Cart[] newArray(int size) {
            return new Cart[size];
        }
    };
}
