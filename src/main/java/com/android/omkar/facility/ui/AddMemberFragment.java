/*
 * Collects a new member's name, mobile number, member type and charge in a full-width, untitled
 * dialog. The dialog then hands the member to a listener as a MemberData. The facility passed in
 * the "data" argument supplies the member and guest prices, which fill the charge field when a
 * type is picked. On submit, the input is checked in order (name, then ten-character contact, then
 * a real type). Only then is the member built and the dialog closed.
 */
package com.android.omkar.facility.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.facility.adapter.MemberActionListener;
import com.android.omkar.model.facility.FacilitySetup.FacilitySetup;
import com.android.omkar.model.facility.FacilitySetup.MemberData;
import com.omkar.android.R;

/**
 * Dialog for entering a member's name, contact, type and charge; the result goes to the listener
 * set by setMemberPresenter, or else the host activity when it is one.
 */
public class AddMemberFragment extends DialogFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private Spinner memberTypeSpinner;
    private EditText nameEdit, contactEdit, chargeEdit;
    private ImageView closeButton;
    private TextView submitButton;
    /**
     * Read from the "data" argument in bindViews; its member and guest prices fill the charge
     * field.
     */
    private FacilitySetup facilitySetup;
    /**
     * Set from outside through setMemberPresenter, or taken from the host activity at submit time
     * when it is still null.
     */
    private MemberActionListener memberPresenter;

    private void bindViews(View view) {
        closeButton = (ImageView) view.findViewById(R.id.mclose);
        nameEdit = (EditText) view.findViewById(R.id.mEditMemberName);
        contactEdit = (EditText) view.findViewById(R.id.mEditMemberContact);
        chargeEdit = (EditText) view.findViewById(R.id.mEditMemberCharge);
        memberTypeSpinner = (Spinner) view.findViewById(R.id.mSpinnerMemberType);
        submitButton = (TextView) view.findViewById(R.id.mSubmit);
        LinearLayout mLinearButtonLayout = (LinearLayout) view.findViewById(R.id.mLinearButtonLayout);
        // Without arguments facilitySetup stays null, yet onItemSelected reads its prices, so the
        // "data" argument must be supplied before a type is picked.
        if (getArguments() != null) {
            facilitySetup = getArguments().getParcelable("data");
            String name = facilitySetup.getFacType();
        }
        memberTypeSpinner.setOnItemSelectedListener(this);
        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * The checks run in order and stop at the first failure with a toast. A contact of "98765"
     * fails because its length is 5, not 10. The charge is not checked and may be empty.
     */
    private void submitMember() {
        String name = nameEdit.getText().toString();
        String contact = contactEdit.getText().toString();
        String charge = chargeEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            CommonUtils.showToast(getActivity(), "Please Enter Name");
        } else if (TextUtils.isEmpty(contact) || contact.length() != 10) {
            CommonUtils.showToast(getActivity(), "Please Enter Mobile Number");
        } else {
            // Position 0 of the type spinner is treated as the unselected placeholder.
            if (memberTypeSpinner.getSelectedItemPosition() == 0) {
                CommonUtils.showToast(getActivity(), "Please Select Member Type");
            } else {
                // The selected item is turned into text by concatenation, so the type is stored as
                // the spinner's display string.
                MemberData member = new MemberData(name, contact,
                        memberTypeSpinner.getSelectedItem() + "",
                        charge);
                // After a rotation the framework recreates the dialog without the listener; the
                // host activity is then the listener.
                if (memberPresenter == null && getActivity() instanceof MemberActionListener) {
                    memberPresenter = (MemberActionListener) getActivity();
                }
                if (memberPresenter != null) {
                    memberPresenter.onMemberAction(member);
                }
                // The dialog closes after a valid submit even when no listener was found, so the
                // member is then dropped.
                dismiss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The two-argument inflate attaches the layout to container only when container is
        // non-null.
        View view = inflater.inflate(R.layout.fragment_add_member, container);
        bindViews(view);
        return view;
    }

    /**
     * Sizing is done in onStart because the dialog's window exists by then. copyFrom keeps the
     * window's other attributes while only width and height change.
     */
    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getDialog().getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    public void setMemberPresenter(MemberActionListener memberPresenter) {
        this.memberPresenter = memberPresenter;
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Picking the placeholder at position 0 leaves the charge field untouched.
        if (position != 0) {
            // Pre-fill the charge with the price for the chosen member type
            if (adapterView.getSelectedItem().equals("Member")) {
                chargeEdit.setText(facilitySetup.getMemberPrice() + "");
            } else {
                // Any real choice other than exactly "Member" (a case-sensitive match) gets the
                // guest price.
                chargeEdit.setText(facilitySetup.getGuestPrice() + "");
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.mSubmit:
                submitMember();
                break;
            case R.id.mclose:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 lets the framework pick its default dialog theme, with the title bar removed.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
