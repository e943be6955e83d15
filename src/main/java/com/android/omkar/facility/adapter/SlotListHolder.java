/*
 * Hands a package-visible slot list out through ListSource; slots is never assigned in this class,
 * so it stays null until code in the same package sets it.
 */
package com.android.omkar.facility.adapter;

import com.android.omkar.model.facility.FacilitySlot.Slot;

import common.data.source.ListSource;

import java.util.ArrayList;

/**
 * Holds a list of slots.
 */
public class SlotListHolder implements ListSource<Slot> {

    ArrayList<Slot> slots;

    @Override
    public ArrayList<Slot> getSlots() {
        return slots;
    }


}
