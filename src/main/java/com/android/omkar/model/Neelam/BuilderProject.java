/*
 * Holds one builder project as parsed by Gson, including its list of GallaryDocument entries, and
 * makes it Parcelable so it can be handed to another screen. writeToParcel writes the eight scalar
 * fields and then the typed document list, and the Parcel constructor reads them back in the same
 * order. The nested documents are parcelled through GallaryDocument's own CREATOR, so the two
 * classes must each keep their layouts consistent.
 */
package com.android.omkar.model.Neelam;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One of the builder's other projects (key "builder_projects").
 */
public class BuilderProject implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("about")
    private String about;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * Kept as the int the server sends rather than a boolean.
     */
    @Expose
    @SerializedName("is_liked")
    private int isLiked;
    @Expose
    @SerializedName("total_likes")
    private int totalLikes;
    @Expose
    @SerializedName("project_image_main")
    private String projectImageMain;
    @Expose
    @SerializedName("project_logo_main")
    private String projectLogoMain;
    /**
     * May be null when the JSON has no documents key, as no initializer sets a default.
     */
    @Expose
    @SerializedName("documents")
    private ArrayList<GallaryDocument> documents;

    /**
     * Must mirror writeToParcel field for field; note that isLiked comes before totalLikes here,
     * the reverse of GallaryDocument's order.
     */
    protected BuilderProject(Parcel in) {
        id = in.readInt();
        name = in.readString();
        about = in.readString();
        address = in.readString();
        isLiked = in.readInt();
        totalLikes = in.readInt();
        projectImageMain = in.readString();
        projectLogoMain = in.readString();
        // Pairs with writeTypedList: a null list is written as a marker and comes back as null,
        // and each element is rebuilt through GallaryDocument.CREATOR.
        documents = in.createTypedArrayList(GallaryDocument.CREATOR);
    }

    public static final Creator<BuilderProject> CREATOR = new Creator<BuilderProject>() {
        @Override
        public BuilderProject createFromParcel(Parcel in) {
            return new BuilderProject(in);
        }

        @Override
        public BuilderProject[] newArray(int size) {
            return new BuilderProject[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAbout() {
        return about;
    }

    public String getAddress() {
        return address;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public String getProjectImageMain() {
        return projectImageMain;
    }

    public String getProjectLogoMain() {
        return projectLogoMain;
    }

    public ArrayList<GallaryDocument> getDocuments() {
        return documents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(about);
        dest.writeString(address);
        dest.writeInt(isLiked);
        dest.writeInt(totalLikes);
        dest.writeString(projectImageMain);
        dest.writeString(projectLogoMain);
        // The typed list goes last, so the constructor can read it after all fixed-size fields.
        dest.writeTypedList(documents);
    }
}
