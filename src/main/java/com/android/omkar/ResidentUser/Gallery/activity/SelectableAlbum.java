/*
 * Wraps a Gallery image with the UI state an album grid needs: whether it is selected, editable or
 * visible, and its position in the list. The constructor copies every field of the given Gallery
 * into the parent constructor, so later changes to that Gallery do not reach this one.
 */
package com.android.omkar.ResidentUser.Gallery.activity;

import com.android.omkar.model.Gallery.AlbumList.Gallery;

public class SelectableAlbum extends Gallery {
    private boolean selected=false;
    private boolean editable=false;
    private boolean visible=true;
    /**
     * Kept in step by AlbumViewHolder.setSelectionState, which writes the adapter position here on
     * each selection change.
     */
    private int position;

    /**
     * All four flags come from the caller, so the field defaults above are always overwritten.
     */
    SelectableAlbum(Gallery gallery, boolean selected, boolean editable, boolean visible, int position) {
        super(gallery.getId(),gallery.getCaption(),gallery.getCreatedAt(),gallery.getImageFileName(),gallery.getImageContentType(),gallery.getImageFileSize(),gallery.
        getAlbumName(),gallery.getEventDate(),gallery.getUrl(),gallery.getMedium(),gallery.getThumb());
        this.selected = selected;
        this.editable = editable;
        this.position = position;
        this.visible = visible;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isVisible(){
        return visible;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setVisible(boolean savedVisible) {
        this.visible = savedVisible;
    }
}
