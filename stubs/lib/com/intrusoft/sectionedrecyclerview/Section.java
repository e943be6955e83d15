// Stand-in for the intrusoft SectionedRecyclerView library (not served by any registry): a section of a sectioned list.
package com.intrusoft.sectionedrecyclerview;

import java.util.List;

public interface Section<C> {
    List<C> getChildItems();
}
