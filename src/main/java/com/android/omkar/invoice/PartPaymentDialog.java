/*
 * Shows an invoice payment dialog where the user pays either the full amount due or a part of it,
 * and passes the choice to a PairSelectionListener. Building the dialog binds the views, reads the
 * invoice from the fragment arguments and loads the fee settings for the invoice module. Choosing
 * a radio button or editing the amount recomputes the convenience charge and total from those fee
 * settings through refreshCharges and showCharges. The pay button checks the chosen mode and
 * amount before calling the listener with "full" or "part" and the amount as text.
 */
package com.android.omkar.invoice;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.access.ModuleType;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.listener.view.PairSelectionListener;
import com.android.omkar.model.Invoice.AdminInvoice;
import com.android.omkar.model.modulepermission.LockFee;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

public class PartPaymentDialog extends DialogFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextWatcher {

    /**
     * The two mode flags are both false until a radio button is chosen, and onCheckedChanged keeps
     * at most one true; onClick refuses to pay while both are false.
     */
    boolean outstandingSelected = false;
    boolean partPaymentSelected = false;

    private RadioGroup paymentModeGroup;
    private TextView payButton;
    private Window dialogWindow;
    private EditText amountInput;
    private TextView netPayableText;
    private AdminInvoice invoice;
    private TextView convenienceChargeText;
    private TextView totalAmountText;
    /**
     * Fee settings filled by loadFee; showCharges adds feeRate as a flat charge when feeType is
     * "fixed" and treats it as a percentage for any other value, null included.
     */
    private String feeType;
    private float feeRate;
    private PairSelectionListener paymentListener;

    /**
     * Runs on every keystroke and when part payment is chosen; an empty field shows a toast and
     * zero totals, and text that will not parse counts as 0, which showCharges also shows as zero.
     */
    private void refreshCharges() {
        String amountRaw = amountInput.getText().toString();
        if (TextUtils.isEmpty(amountRaw)) {
            CommonUtils.showToast(getContext(), "Please Enter Amount");
            convenienceChargeText.setText(getString(R.string.rupees_symbol) + " 0.0/-");
            totalAmountText.setText(getString(R.string.rupees_symbol) + "  0.0/-");
        } else {
            float amount;
            try {
                amount = Float.parseFloat(amountRaw);
            } catch (NumberFormatException e) {
                amount = 0.0f;
            }
            showCharges(amount);
        }
    }

    /**
     * Reads the fee type and rate for the invoice module once, when the views are bound, so the
     * charges shown use the settings present when the dialog opened.
     */
    private void loadFee() {
        LockFee lockFee = ModulePermissionManager.getInstance().getLockFee(ModuleType.INVOICE);
        lockFee.getCcaSubAccount();
        feeType = lockFee.getFeeType();
        feeRate = lockFee.getRate();
    }

    /**
     * Needs an arguments bundle holding an AdminInvoice under "data"; the net payable text shows
     * the invoice's amount due.
     */
    private void bindViews(View view) {
        invoice = (AdminInvoice) getArguments().getParcelable("data");
        new PreferenceStore(getActivity());
        SessionCache.getInstance();

        paymentModeGroup = (RadioGroup) view.findViewById(R.id.mRadioGroupPaymentMode);
        RadioButton outstandingRadioButton = (RadioButton) view.findViewById(R.id.mOutStandingRadioButton);
        RadioButton partRadioButton = (RadioButton) view.findViewById(R.id.mPartPaymentRadioButton);


        payButton = (TextView) view.findViewById(R.id.txtPayButton);
        netPayableText = (TextView) view.findViewById(R.id.txtNetPayable);
        amountInput = (EditText) view.findViewById(R.id.edtAmountPaid);
        convenienceChargeText = (TextView) view.findViewById(R.id.mTxtConvenienceCharge);
        totalAmountText = (TextView) view.findViewById(R.id.mTxtTotalAmount);

        netPayableText.setText(getActivity().getResources().getString(R.string.rupees_symbol) + " " + invoice.getAmount_due());

        payButton.setOnClickListener(this);
        paymentModeGroup.setOnCheckedChangeListener(this);
        amountInput.addTextChangedListener(this);
        // The fee settings load after the listeners are registered but before any user input can
        // reach showCharges.
        loadFee();
    }

    /**
     * Example with "fixed" and rate 10 on amount 500: charge 10.0, total 510.0; with any other
     * type and rate 2: 500 * 2 / 100 = 10.0, total 510.0; a rate of 0 leaves the charge at 0.0.
     */
    private void showCharges(float amount) {
        if (amount != 0.0) {

            float totalAmount = Float.parseFloat(String.valueOf(amount));
            float convenienceCharge = 0.0f, totalPayable = 0.0f;

            if (feeType != null && feeType.equals("fixed")) {
                if (feeRate != 0) {
                    convenienceCharge = Float.valueOf(feeRate);
                    totalPayable = totalAmount + convenienceCharge;
                } else {
                    totalPayable = totalAmount + convenienceCharge;
                }

                convenienceChargeText.setText(getString(R.string.rupees_symbol) + " " + convenienceCharge + "/-");
                totalAmountText.setText(getString(R.string.rupees_symbol) + " " + totalPayable + "/-");

            } else {
                if (feeRate != 0) {
                    convenienceCharge = (float) totalAmount * feeRate / 100;
                }
                totalPayable = totalAmount + convenienceCharge;

                convenienceChargeText.setText(getString(R.string.rupees_symbol) + " " + convenienceCharge + "/-");
                totalAmountText.setText(getString(R.string.rupees_symbol) + " " + totalPayable + "/-");
            }


        } else {
            convenienceChargeText.setText(getString(R.string.rupees_symbol) + " 0.0/-");
            totalAmountText.setText(getString(R.string.rupees_symbol) + "  0.0/-");
        }
    }

    /**
     * Runs after onCreateDialog, so the transparent background set here replaces the white one set
     * there, and the area behind the dialog is dimmed to 0.75.
     */
    @Override
    public void onStart() {
        super.onStart();
        dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.dimAmount = 0.75f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The temporary LinearLayout gives the inflater a parent for the layout's root parameters
        // without attaching the view to it.
        View rootView = inflater.inflate(R.layout.fragment_invoice_part_payment, new LinearLayout(getActivity()), false);
        bindViews(rootView);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The copied attributes keep the window's other settings and change only the width to full
        // screen and the height to fit the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(rootView);

        return dialog;
    }

    /**
     * Must be set before the pay button is tapped with a mode chosen, because onClick calls this
     * listener without checking it.
     */
    public void setPaymentListener(PairSelectionListener paymentListener) {
        this.paymentListener = paymentListener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        if (group.getId() == R.id.mRadioGroupPaymentMode) {
            if (id == R.id.mOutStandingRadioButton) {
                outstandingSelected = true;
                partPaymentSelected = false;
                amountInput.setEnabled(false);
                showCharges(invoice.getAmount_due());
            } else if (id == R.id.mPartPaymentRadioButton) {
                partPaymentSelected = true;
                outstandingSelected = false;
                amountInput.setEnabled(true);
                // recompute the charges from the amount currently entered
                refreshCharges();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtPayButton) {
            if (outstandingSelected || partPaymentSelected) {
                if (outstandingSelected && !partPaymentSelected) {
                    // if outstanding is selected and partpayment isn't
                    // simply charge the entire amount
                    paymentListener.onPairSelected("full", "" + invoice.getAmount_due());

                } else if (partPaymentSelected) {
                    float partAmount;
                    try {
                        partAmount = Float.parseFloat(amountInput.getText().toString());
                    } catch (NumberFormatException e) {
                        CommonUtils.showToast(getActivity(), "Please Enter Amount");
                        return;
                    }
                    if (partAmount < invoice.getAmount_due()) {
                        paymentListener.onPairSelected("part", amountInput.getText().toString());
                    } else {
                        CommonUtils.showToast(getActivity(), "Payment Exceeds Due Amount");
                    }
                }
                // The dialog closes whenever a mode is selected, even when the part amount was
                // refused as too high; an amount that cannot be read keeps it open.
                getDialog().dismiss();
            } else {
                CommonUtils.showToast(getActivity(), "Please Select Payment Mode");

            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        refreshCharges();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
