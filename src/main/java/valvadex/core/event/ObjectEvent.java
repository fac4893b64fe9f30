package valvadex.core.event;

import java.awt.AWTEvent;

/**
 * Event about a model object, such as one picked (2100), dragged (2101) or dropped (2102) by an
 * editor.
 */
public class ObjectEvent extends AWTEvent {

    /**
     * The type is separate from the event id; EditorXSegment passes 5 for all three of its events.
     */
    private int _type;
    private Object _object;


    /**
     * @param source the sender
     * @param id the event id, above AWTEvent.RESERVED_ID_MAX
     * @param type the type given by the sender
     * @param object the model object
     */
    public ObjectEvent(Object source, int id, int type, Object object)
    {
        // AWTEvent reserves ids up to RESERVED_ID_MAX (1999), so ids such as 2100 to 2102 stay
        // clear of the standard ones.
        super(source, id);
        _type = type;
        _object = object;
    }


    /**
     * @return the type given by the sender
     */
    public int getType()
    {
        return (_type);
    }


    /**
     * @return the model object
     */
    public Object getObject()
    {
        return (_object);
    }

}
