package com.omkar.android.common;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.CommonFiles.utils.EndlessScrollListener;
import com.omkar.android.device.OnDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The paged lists (notices, events, complaints, bookings, members...) ask for each next page once. */
@RunWith(RobolectricTestRunner.class)
public class EndlessScrollListenerTest extends OnDevice {

    private int items;
    private int lastVisible;
    private final List<Integer> pages = new ArrayList<>();

    private void scroll(EndlessScrollListener listener, RecyclerView list, int count, int last) {
        items = count;
        lastVisible = last;
        listener.onScrolled(list, 0, 10);
    }

    @Test
    public void asksForEachNextPageOnceAfterTheListGrows() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()) {
            @Override
            public int getItemCount() {
                return items;
            }

            @Override
            public int findLastVisibleItemPosition() {
                return lastVisible;
            }
        });
        EndlessScrollListener listener = new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                pages.add(page);
            }
        };
        scroll(listener, list, 25, 5);    // top of page 1: nothing yet
        scroll(listener, list, 25, 22);   // near the end: page 2
        scroll(listener, list, 25, 24);   // still waiting for page 2: no repeat
        scroll(listener, list, 50, 47);   // page 2 came: page 3
        scroll(listener, list, 10, 9);    // refreshed to a shorter page 1: page 2 again
        assertEquals(List.of(2, 3, 2), pages);
    }
}
