// Stand-in for the SmileRating view library (not served by any registry): five faces from Terrible to Great, one of which the user picks.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the library, which draws smiley faces in its own custom view, this stub lays the five
 * names out as text labels of equal width and highlights the picked one.
 */
public class SmileRating extends LinearLayout {

    public interface OnSmileySelectionListener {
        /** smiley: 0 (terrible) to 4 (great). */
        void onSmileySelected(int smiley, boolean reselected);
    }

    public interface OnRatingSelectedListener {
        /** rating: 1 to 5. */
        void onRatingSelected(int rating, boolean reselected);
    }

    private static final String[] NAMES = {"Terrible", "Bad", "Okay", "Good", "Great"};

    private OnSmileySelectionListener smileyListener;
    private OnRatingSelectedListener ratingListener;
    private int selected = -1;

    /**
     * The library also offers a constructor taking only a Context; this stub has only this one,
     * which is used when inflating from XML.
     */
    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < NAMES.length; i++) {
            final int smiley = i;
            TextView face = new TextView(context);
            face.setText(NAMES[i]);
            face.setGravity(Gravity.CENTER);
            face.setPadding(8, 24, 8, 24);
            face.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(smiley);
                }
            });
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        paint();
    }

    private void select(int smiley) {
        boolean reselected = smiley == selected;
        selected = smiley;
        paint();
        if (smileyListener != null) {
            smileyListener.onSmileySelected(smiley, reselected);
        }
        if (ratingListener != null) {
            ratingListener.onRatingSelected(smiley + 1, reselected);
        }
    }

    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView face = (TextView) getChildAt(i);
            face.setBackgroundColor(i == selected ? Color.parseColor("#FBC02D") : Color.TRANSPARENT);
            face.setTextColor(Color.parseColor(i == selected ? "#212121" : "#757575"));
        }
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        this.smileyListener = listener;
    }

    public void setOnRatingSelectedListener(OnRatingSelectedListener listener) {
        this.ratingListener = listener;
    }
}
