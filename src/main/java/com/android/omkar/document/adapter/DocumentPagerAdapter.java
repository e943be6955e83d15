/*
 * Supplies the pages of the document tab pager: the page count follows the length of the titles
 * array, and each requested position builds a new fragment, the common-files list at 0 and the
 * flat-files list at 1.
 */
package com.android.omkar.document.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.omkar.document.fragment.CommonFilesFragment;
import com.android.omkar.document.fragment.FlatFilesFragment;

public class DocumentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    private String[] titles;

    public DocumentPagerAdapter(FragmentManager fragmentManager, String[] titles, Context context) {
        super(fragmentManager);
        this.fragmentManager = this.fragmentManager;
        this.titles = titles;
    }

    // Number of pages, one per tab title.
    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 build a page; any other position returns null.
        switch (position) {
            case 0:
                return new CommonFilesFragment();
            case 1:
                return new FlatFilesFragment();
        }
        return null;
    }

}
