package valvadex.core;

/**
 * An item of a SimpleList.
 */
public class ListItem {

    /**
     * Package-private so SimpleList can link items directly; null ends the chain.
     */
    ListItem _next;


    /**
     * @return the next item, or null at the end
     */
    public ListItem next()
    {
        return (_next);
    }

}
