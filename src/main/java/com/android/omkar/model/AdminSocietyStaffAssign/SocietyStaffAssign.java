/*
 * Holds one page of society staff results that Gson decodes from the "current_page", "pages",
 * "count" and "society_staffs" JSON keys. As a Parcelable it carries only count and currentPage,
 * written and read in that order. An instance rebuilt from a parcel therefore has pages and
 * societyStaffs null, so anything that needs the staff list must pass it separately or use the
 * original object.
 */
package com.android.omkar.model.AdminSocietyStaffAssign;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SocietyStaffAssign implements Parcelable
{

    @Expose
    @SerializedName("current_page")
    private int currentPage = 0;
    @Expose
    @SerializedName("pages")
    private Object pages;
    @Expose
    @SerializedName("count")
    private int count = 0;
    @Expose
    @SerializedName("society_staffs")
    private ArrayList<SocietyStaff> societyStaffs = null;

    /**
     * Reads count then currentPage, the exact order writeToParcel uses.
     */
    protected SocietyStaffAssign(Parcel in)
    {
        count = in.readInt();
        currentPage = in.readInt();
    }

    public static final Creator<SocietyStaffAssign> CREATOR = new Creator<SocietyStaffAssign>()
    {
        @Override
        public SocietyStaffAssign createFromParcel(Parcel in)
        {
            return new SocietyStaffAssign(in);
        }

        @Override
        public SocietyStaffAssign[] newArray(int size)
        {
            return new SocietyStaffAssign[size];
        }
    };

    public int getCount()
    {
        return count;
    }

    public int getCurrentPage()
    {
        return currentPage;
    }

    public Object getPages()
    {
        return pages;
    }

    public ArrayList<SocietyStaff> getSocietyStaffs()
    {
        return societyStaffs;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public void setCurrentPage(int currentPage)
    {
        this.currentPage = currentPage;
    }

    public void setPages(Object pages)
    {
        this.pages = pages;
    }

    public void setSocietyStaffs(ArrayList<SocietyStaff> societyStaffs)
    {
        this.societyStaffs = societyStaffs;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Keep this order in step with the Parcel constructor.
        dest.writeInt(count);
        dest.writeInt(currentPage);
    }
}
