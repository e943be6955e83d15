/*
 * Handles swipes on member rows and leaves the data change to the caller by passing the swiped
 * holder, direction and adapter position to a SwipeListener. Every drawing hook casts the holder
 * to MemberAdapter.MemberViewHolder and moves only its foreground layout through the default
 * ItemTouchHelper UI util, so anything behind the foreground stays in place and shows through
 * while the row slides. As a result this callback only works with MemberAdapter rows; any other
 * holder type throws ClassCastException.
 */
package com.android.omkar.facility.adapter;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe to delete callback for member rows
 */

public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    public interface SwipeListener {
        void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }

    private SwipeListener listener;

    public SwipeToDeleteCallback(int dragDirs, int swipeDirs, SwipeListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Reports every move as accepted without reordering anything, so drags change no data
        // here.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The holder is null when the drag or swipe ends, so nothing is selected in that case.
        if (viewHolder != null) {
            final RelativeLayout foregroundView = ((MemberAdapter.MemberViewHolder) viewHolder).foregroundLayout;
            ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(foregroundView);
        }
    }
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder,
                          int direction) {
        // The position is read now, when the swipe finishes, so the listener gets the row's
        // current adapter index.
        listener.onItemSwiped(viewHolder, direction,viewHolder.getAdapterPosition());

    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        final RelativeLayout foregroundView = ((MemberAdapter.MemberViewHolder) viewHolder).foregroundLayout;
        // Resets the translation on the foreground so a reused view does not stay shifted.
        ItemTouchHelper.Callback.getDefaultUIUtil().clearView(foregroundView);
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        final RelativeLayout foregroundView = ((MemberAdapter.MemberViewHolder) viewHolder).foregroundLayout;

        ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);

    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        final RelativeLayout foregroundView = ((MemberAdapter.MemberViewHolder) viewHolder).foregroundLayout;

        ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

}
