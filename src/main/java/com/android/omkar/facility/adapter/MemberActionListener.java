package com.android.omkar.facility.adapter;

import com.android.omkar.model.facility.FacilitySetup.MemberData;

/**
 * Callback for an action on a member
 **/
public interface MemberActionListener {
    /**
     * Called with the member the action applies to.
     */
    void onMemberAction(MemberData data);

}
