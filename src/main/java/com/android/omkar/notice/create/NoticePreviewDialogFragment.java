/*
 * Shows a preview dialog with a notice's subject, description and end date, taken from the
 * fragment arguments under "subject", "description" and "enddate". The edit label only dismisses
 * the dialog. onCreateDialog inflates and fills the content, then builds a plain untitled Dialog
 * with a fixed width. onStart then dims the screen behind the dialog and sets a white background.
 */
package com.android.omkar.notice.create;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.omkar.android.R;

public class NoticePreviewDialogFragment extends DialogFragment implements View.OnClickListener {
    private View contentView;
    private TextView subjectText,descriptionText,endDateText,editButton;
    Window dialogWindow;
    /**
     * getArguments must be non-null before the dialog is created. A key that is missing makes
     * getString return null, and the TextView then shows empty text.
     */
    private void bindViews(View view){
        subjectText =(TextView)view.findViewById(R.id.mSubject);
        descriptionText= (TextView)view.findViewById(R.id.mDescription);
        // Lets a long description scroll inside its view instead of stretching the dialog.
        descriptionText.setMovementMethod(new ScrollingMovementMethod());
        endDateText =(TextView)view.findViewById(R.id.mEndDate);
        editButton =(TextView)view.findViewById(R.id.mEdit);

        subjectText.setText(getArguments().getString("subject"));
        descriptionText.setText(getArguments().getString("description"));
        endDateText.setText(getArguments().getString("enddate"));
        editButton.setOnClickListener(this);
    }
    /**
     * Only closes the dialog; nothing is passed back to the caller.
     */
    private void onEditClick() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Get existing layout params for the window
        dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();

        // Set background dim
        params.dimAmount = 0.75f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        dialogWindow.setAttributes(params);
        dialogWindow.setBackgroundDrawableResource(android.R.color.white);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A new LinearLayout is used as the parent only so the root's layout params resolve,
        // without attaching the view.
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_notice_preview, new LinearLayout(getActivity()), false);
        bindViews(contentView);
        final Dialog mBottomSheetDialog = new Dialog(getActivity());

        // A window feature has to be requested before content is set, so this runs ahead of
        // setContentView.
        mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(mBottomSheetDialog.getWindow().getAttributes());
        // The width is in raw pixels, so the dialog's physical size changes with screen density.
        // The height follows the content.
        layoutParams.width = 700;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mBottomSheetDialog.show();
        mBottomSheetDialog.getWindow().setAttributes(layoutParams);
        mBottomSheetDialog.setContentView(contentView);
        return mBottomSheetDialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.mEdit:
                onEditClick();
                break;
            default:
                break;

        }
    }
}
