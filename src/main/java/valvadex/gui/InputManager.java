package valvadex.gui;

import java.awt.AWTEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.List;

/**
 * The input handlers of a DisplayManager, in layers; hands them the mouse events.
 */
public class InputManager extends PainterManager<InputHandler> {

    /**
     * @param display the canvas
     */
    public InputManager(DisplayManager display)
    {
        // Starts with one layer; PainterManager adds more as handlers name higher layers.
        super(display, 1, DisplayManager.REPAINT_INPUTHANDLER);
    }


    /**
     * Adds the handler and enables it on the system side.
     */
    public void add(InputHandler h)
    {
        // The component is set before the handler joins the manager, and the handler is enabled
        // only once it has been added.
        h.setComponent(_display);
        super.add(h);
        h.system_enable();
    }


    /**
     * Disables the handler on the system side and removes it.
     */
    public void remove(InputHandler h)
    {
        // Disabled before removal, the reverse order of add().
        h.system_disable();
        super.remove(h);
    }


    /**
     * Hands a mouse event to the enabled handlers, top layer and last added first, until one
     * consumes it. Other events pass through.
     *
     * @param e the event
     */
    public void processEvent(AWTEvent e)
    {
        if ((e instanceof MouseEvent) == false)
        {
            return;
        }
        MouseEvent m = (MouseEvent) e;
        // painters() returns a fresh list, so handlers added or removed during dispatch do not
        // disturb this loop.
        List<InputHandler> handlers = painters();
        // Walking backwards gives the top layer, and the last added handler within it, the first
        // chance; once the event is consumed, no handler below sees it.
        for (int i = handlers.size() - 1; (i >= 0) && (m.isConsumed() == false); i--)
        {
            InputHandler h = handlers.get(i);
            // A disabled handler is skipped without ending the search.
            if (h.enabled() == false)
            {
                continue;
            }
            // A handler implementing both listeners is checked against both switches, and each
            // event id matches at most one case; wheel events match none.
            if (h instanceof MouseListener)
            {
                MouseListener l = (MouseListener) h;
                switch (m.getID())
                {
                    case MouseEvent.MOUSE_PRESSED:
                        l.mousePressed(m);
                        break;
                    case MouseEvent.MOUSE_RELEASED:
                        l.mouseReleased(m);
                        break;
                    case MouseEvent.MOUSE_CLICKED:
                        l.mouseClicked(m);
                        break;
                    case MouseEvent.MOUSE_ENTERED:
                        l.mouseEntered(m);
                        break;
                    case MouseEvent.MOUSE_EXITED:
                        l.mouseExited(m);
                        break;
                }
            }
            if (h instanceof MouseMotionListener)
            {
                MouseMotionListener l = (MouseMotionListener) h;
                switch (m.getID())
                {
                    case MouseEvent.MOUSE_MOVED:
                        l.mouseMoved(m);
                        break;
                    case MouseEvent.MOUSE_DRAGGED:
                        l.mouseDragged(m);
                        break;
                }
            }
        }
    }

}
