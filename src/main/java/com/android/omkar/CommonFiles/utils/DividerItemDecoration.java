/*
 * Draws the theme's list divider drawable beside every attached child of a RecyclerView, and
 * reserves matching space for it. With orientation 1 a horizontal line is drawn under each child,
 * and with orientation 0 a vertical line is drawn to its right. getItemOffsets adds the drawable's
 * intrinsic height or width on that same side, so onDraw paints into space that layout has already
 * left empty.
 */
package com.android.omkar.CommonFiles.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration
{
    private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

    private Drawable divider;

    private int orientation;

    public DividerItemDecoration(Context context, int orientation)
    {
        // The context's theme must supply listDivider, because every drawing and offset call uses
        // divider with no null check.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The drawable has already been read, so the TypedArray can be released here, and it must
        // not be read from after this point.
        a.recycle();
        setOrientation(orientation);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        if (orientation == 1)
            drawHorizontal(c, parent);
        else
            drawVertical(c, parent);
    }

    private void drawVertical(Canvas c, RecyclerView parent)
    {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        int childCount = parent.getChildCount();
        // Only attached children are walked, so items outside the visible area get no divider
        // until they are laid out.
        for (int i = 0; i < childCount; i++)
        {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();

            // Adding the right margin starts the line just past the child's margin box, inside the
            // inset that getItemOffsets reserved.
            int left = child.getRight() + params.rightMargin;
            // The vertical line's width uses the intrinsic width, matching what getItemOffsets
            // reserves.
            int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent)
    {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();

            // The line starts just below the child's bottom margin and spans the full padded width
            // of the list.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private void setOrientation(int orientation)
    {
        // Only 0 and 1 are accepted, and anything else throws, so the two-way branch in onDraw
        // never sees a third value.
        if (orientation != 0 && orientation != 1)
            throw new IllegalArgumentException("invalid orientation");

        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // The reserved inset matches what drawHorizontal or drawVertical paints, so the dividers
        // never overlap the next child.
        if (orientation == 1)
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        else
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
    }
}
