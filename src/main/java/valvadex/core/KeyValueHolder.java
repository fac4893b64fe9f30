package valvadex.core;

/**
 * A list item that holds an object.
 */
public class KeyValueHolder extends ListItem {

    private Object _value;


    /**
     * Holds any object, null included; SimpleList matches it by identity, not equals().
     */
    public KeyValueHolder(Object value)
    {
        _value = value;
    }


    /**
     * @return the held object
     */
    public Object value()
    {
        return (_value);
    }

}
