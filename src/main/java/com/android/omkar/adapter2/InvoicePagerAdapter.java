/*
 * Supplies the pages of the invoice tabs: position 0 is InvoiceListFragment, position 1 is
 * ReceiptListFragment, and any other position falls back to an invoice list. The page count comes
 * from the caller, and titles must hold at least that many entries or getPageTitle throws
 * ArrayIndexOutOfBoundsException.
 */
package com.android.omkar.adapter2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.omkar.invoice.InvoiceListFragment;
import com.android.omkar.invoice.ReceiptListFragment;

public class InvoicePagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private int pageCount;

    public InvoicePagerAdapter(FragmentManager manager, int tabCount, String[] titles, Context context) {
        super(manager);
        this.pageCount = tabCount;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public int getItemPosition(Object object) {
        // Both getItemPosition and getItemId keep the default FragmentPagerAdapter behaviour.
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new InvoiceListFragment();
            case 1:
                return new ReceiptListFragment();
            default:
                return new InvoiceListFragment();
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
