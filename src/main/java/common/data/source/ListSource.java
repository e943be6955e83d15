package common.data.source;

import java.util.ArrayList;

/**
 * A source that holds a list of items.
 */
public interface ListSource<T> {

    ArrayList<T> getSlots();
}
