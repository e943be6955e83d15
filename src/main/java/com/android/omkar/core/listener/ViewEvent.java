package com.android.omkar.core.listener;

/** A screen that hands itself to a dialog it opens, so the dialog knows who opened it. */
public interface ViewEvent {
}
