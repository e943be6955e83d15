/*
 * Gson model for a JSON object that maps nine fixed keys, "micro" through "exec", each to an array
 * of strings. Each array is read into its own ArrayList field; keys not declared here are ignored,
 * and a missing key leaves its list empty because the field initializers run when Gson calls the
 * implicit no-argument constructor. Each field has one getter and one setter that pass the list
 * reference through unchanged, so readers and writers share the same list.
 */
package com.android.omkar.model.OlaCab.OlaCabCancelReason;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CancelReasons {

    @Expose
    @SerializedName("micro")
    private ArrayList<String> micro = new ArrayList<String>();
    @Expose
    @SerializedName("mini")
    private ArrayList<String> mini = new ArrayList<String>();
    @Expose
    @SerializedName("sedan")
    private ArrayList<String> sedan = new ArrayList<String>();
    @Expose
    @SerializedName("prime")
    private ArrayList<String> prime = new ArrayList<String>();
    @Expose
    @SerializedName("lux")
    private ArrayList<String> lux = new ArrayList<String>();
    @Expose
    @SerializedName("suv")
    private ArrayList<String> suv = new ArrayList<String>();
    @Expose
    @SerializedName("auto")
    private ArrayList<String> auto = new ArrayList<String>();
    @Expose
    @SerializedName("share")
    private ArrayList<String> share = new ArrayList<String>();
    @Expose
    @SerializedName("exec")
    private ArrayList<String> exec = new ArrayList<String>();

    /**
     *
     * @return
     * The micro
     */
    public ArrayList<String> getMicro() {
        // Returns the stored list itself, so adding or removing entries through it changes this
        // model.
        return micro;
    }

    /**
     *
     * @param micro
     * The micro
     */
    public void setMicro(ArrayList<String> micro) {
        // Stores the given reference without copying; passing null replaces the empty default, and
        // getMicro then returns null. The same holds for every setter below.
        this.micro = micro;
    }

    /**
     *
     * @return
     * The mini
     */
    public ArrayList<String> getMini() {
        return mini;
    }

    /**
     *
     * @param mini
     * The mini
     */
    public void setMini(ArrayList<String> mini) {
        this.mini = mini;
    }

    /**
     *
     * @return
     * The sedan
     */
    public ArrayList<String> getSedan() {
        return sedan;
    }

    /**
     *
     * @param sedan
     * The sedan
     */
    public void setSedan(ArrayList<String> sedan) {
        this.sedan = sedan;
    }

    /**
     *
     * @return
     * The prime
     */
    public ArrayList<String> getPrime() {
        return prime;
    }

    /**
     *
     * @param prime
     * The prime
     */
    public void setPrime(ArrayList<String> prime) {
        this.prime = prime;
    }

    /**
     *
     * @return
     * The lux
     */
    public ArrayList<String> getLux() {
        return lux;
    }

    /**
     *
     * @param lux
     * The lux
     */
    public void setLux(ArrayList<String> lux) {
        this.lux = lux;
    }

    /**
     *
     * @return
     * The suv
     */
    public ArrayList<String> getSuv() {
        return suv;
    }

    /**
     *
     * @param suv
     * The suv
     */
    public void setSuv(ArrayList<String> suv) {
        this.suv = suv;
    }

    /**
     *
     * @return
     * The auto
     */
    public ArrayList<String> getAuto() {
        return auto;
    }

    /**
     *
     * @param auto
     * The auto
     */
    public void setAuto(ArrayList<String> auto) {
        this.auto = auto;
    }

    /**
     *
     * @return
     * The share
     */
    public ArrayList<String> getShare() {
        return share;
    }

    /**
     *
     * @param share
     * The share
     */
    public void setShare(ArrayList<String> share) {
        this.share = share;
    }

    /**
     *
     * @return
     * The exec
     */
    public ArrayList<String> getExec() {
        return exec;
    }

    /**
     *
     * @param exec
     * The exec
     */
    public void setExec(ArrayList<String> exec) {
        this.exec = exec;
    }


}
