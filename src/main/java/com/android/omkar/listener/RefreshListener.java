/*
 * Callback with no arguments that asks the implementer to refresh.
 */
package com.android.omkar.listener;

public interface RefreshListener {
    public void onRefresh();
}
