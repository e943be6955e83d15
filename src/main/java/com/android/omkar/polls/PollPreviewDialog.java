/*
 * Shows a read-only preview of a poll built from the Bundle that CreatePollsFragment puts
 * together: the subject, numbered options, a Yes or No for polling options taken from "duration",
 * and formatted start and end times. onCreateDialog inflates the layout, fills the views from the
 * arguments and builds a plain translucent dialog; onStart then dims what is behind it and sets a
 * white background. The Edit button only dismisses the dialog, and the form behind it keeps its
 * values.
 */
package com.android.omkar.polls;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

public class PollPreviewDialog extends DialogFragment implements View.OnClickListener {
   private View rootView;
    /**
     * Assigned in onStart, so it is null before the dialog starts.
     */
    Window dialogWindow;
    private TextView subjectView;
    private TextView option1View;
    private TextView option2View;
    private TextView option3View;
    private TextView option4View;
    private TextView pollingOptionsView;
    private TextView startDateView;
    private TextView endDateView;
    private TextView editButton;


    /**
     * Dims what is behind the dialog to 0.75 and gives the window a white background each time onStart
     * runs.
     */
    @Override
    public void onStart() {
        super.onStart();
        dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.75f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.white);
    }

    /**
     * Inflates against a new LinearLayout with attach set to false, so the layout's params resolve
     * without joining any parent. It then builds a no-title dialog with a white background sized
     * to its content and applies the size after show().
     */
    @Override
    public Dialog onCreateDialog(Bundle SavedInstanceState) {
        rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_polls_notice_preview, new LinearLayout(getActivity()), false);
        bindViews(rootView);
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        LayoutParams layoutParams = new LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;

        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setContentView(rootView);
        return dialog;
    }

    /**
     * Fills the views from the arguments when present. Both option keys must be non-null, which
     * holds because the preview builder always puts a value or "blank". A missing "duration", or
     * any value other than "0", shows "Yes".
     */
    private void bindViews(View rootView) {
        PreferenceStore session = new PreferenceStore(getActivity());
        ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.mProgressBarSmallView);
        this.subjectView = rootView.findViewById(R.id.mSubject);
        this.option1View = rootView.findViewById(R.id.mOption1);
        this.option2View = rootView.findViewById(R.id.mOption2);
        this.option3View = rootView.findViewById(R.id.mOption3);
        this.option4View = rootView.findViewById(R.id.mOption4);
        this.pollingOptionsView = rootView.findViewById(R.id.mPollingOptions);
        this.startDateView = rootView.findViewById(R.id.mStartDate);
        this.endDateView = rootView.findViewById(R.id.mEndDate);
        this.editButton = rootView.findViewById(R.id.mEdit);
        if (null != getArguments()) {

            if (null != getArguments().getString("duration") && getArguments().getString("duration").equals("0")) {
                pollingOptionsView.setText("No");
            } else {
                pollingOptionsView.setText("Yes");
            }
            subjectView.setText(getArguments().getString("subject"));
            option1View.setText("1." + getArguments().getString("option1"));
            option2View.setText("2." + getArguments().getString("option2"));
            if (!getArguments().getString("option3").equals("blank") && !getArguments().getString("option4").equals("blank")) {

                option3View.setText("3." + getArguments().getString("option3"));
                option4View.setText("4." + getArguments().getString("option4"));
            } else if (!getArguments().getString("option3").equals("blank") && getArguments().getString("option4").equals("blank")) {

                option3View.setText("3." + getArguments().getString("option3"));
                option4View.setVisibility(View.GONE);

            } else if (getArguments().getString("option3").equals("blank") && !getArguments().getString("option4").equals("blank")) {

                // With option 3 blank and option 4 given, option 4 is numbered "3." and option 3
                // is hidden, so options "a", "b", "" and "d" show as 1.a, 2.b, 3.d.
                option4View.setText("3." + getArguments().getString("option4"));
                option3View.setVisibility(View.GONE);

            } else {

                option4View.setVisibility(View.GONE);
                option3View.setVisibility(View.GONE);
            }
            // The strings arrive as date, "T", time and "5:30" joined together, and formatDateTime
            // turns them into display text.
            startDateView.setText(CommonUtils.formatDateTime(getArguments().getString("startdate")));
            endDateView.setText(CommonUtils.formatDateTime(getArguments().getString("enddate")));
        }
        editButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing only closes the preview; the dialog holds no link to the form, so nothing
        // there changes.
        if (v.getId() == R.id.mEdit) {
            dismiss();
        }

    }


}
