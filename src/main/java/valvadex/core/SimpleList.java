package valvadex.core;

/**
 * Singly linked list of KeyValueHolder items, in the order they were added.
 */
public class SimpleList {

    private ListItem _first;
    private ListItem _last;


    /**
     * Appends the object.
     *
     * @param o the object
     */
    public void add(Object o)
    {
        // Every item is a KeyValueHolder, which remove() relies on when it casts.
        ListItem item = new KeyValueHolder(o);
        // An empty list has both ends null, so the first add sets both to the same item.
        if (_last == null)
        {
            _first = item;
        }
        else
        {
            _last._next = item;
        }
        _last = item;
    }


    /**
     * Removes the first item holding the object.
     *
     * @param o the object
     */
    public void remove(Object o)
    {
        ListItem before = null;
        for (ListItem item = _first; item != null; before = item, item = item._next)
        {
            // Matches by identity (==), not equals(); only the first match is removed, and an
            // object not in the list changes nothing.
            if (((KeyValueHolder) item).value() == o)
            {
                if (before == null)
                {
                    _first = item._next;
                }
                else
                {
                    before._next = item._next;
                }
                // Removing the tail moves _last back to its predecessor, or to null when the list
                // becomes empty.
                if (_last == item)
                {
                    _last = before;
                }
                return;
            }
        }
    }


    /**
     * @return the first item, or null when empty
     */
    public ListItem first()
    {
        return (_first);
    }

}
