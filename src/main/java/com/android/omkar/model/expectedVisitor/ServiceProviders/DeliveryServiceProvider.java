/*
 * Holds one delivery or cab service provider entry, its id, name and icon address, as parsed by
 * Gson from the keys named in SerializedName.
 */
package com.android.omkar.model.expectedVisitor.ServiceProviders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of "delivery_service_providers" (cab companies and delivery services).
 */
public class DeliveryServiceProvider {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("icon_url")
    private String iconUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
