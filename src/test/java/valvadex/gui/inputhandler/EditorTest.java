/*
 * Drives each editor with mouse events dispatched to a DisplayManager whose processEvent also
 * records every ObjectEvent, then checks the model and the recorded events. The helper add resizes
 * the screen, puts the object on its layer, adds the editor from createObjectEditor to the inputs
 * and calculates the shapes before any mouse event. A drag is a move, a press, two drag steps and
 * a release, all with the first button down except the move.
 */
package valvadex.gui.inputhandler;

import org.junit.Test;
import valvadex.core.event.ObjectEvent;
import valvadex.gui.DisplayManager;
import valvadex.gui.DisplayObject;
import valvadex.gui.InputHandler;
import valvadex.gui.ObjectEditorSupport;
import valvadex.gui.displayobject.DisplayXLine;
import valvadex.gui.displayobject.DisplayXPoint;
import valvadex.gui.displayobject.DisplayXSegment;
import valvadex.x.XLine;
import valvadex.x.XPoint;
import valvadex.x.XSegment;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * Dragging with the mouse through a DisplayManager; the screen is 100x100, so the pixel x,y is the
 * model point (x, 100 - y).
 */
public class EditorTest
{

    private List<ObjectEvent> _events = new ArrayList<>();
    private DisplayManager _display = new DisplayManager(2)
    {
        protected void processEvent(AWTEvent e)
        {
            // Calls super first, so the event is handled as usual before it is recorded.
            super.processEvent(e);
            if (e instanceof ObjectEvent)
            {
                _events.add((ObjectEvent) e);
            }
        }
    };


    // adds the object on the layer with its editor, and calculates the shapes
    private InputHandler add(DisplayObject o, int layer)
    {
        _display.getVirtualScreen().resize(100, 100);
        o.setLayer(layer);
        _display.layers().add(o);
        // The object must implement ObjectEditorSupport, or this cast throws.
        InputHandler editor = ((ObjectEditorSupport) o).createObjectEditor();
        _display.inputs().add(editor);
        _display.layers().getBounds();
        return (editor);
    }


    private void mouse(int id, int x, int y)
    {
        // Move events carry no button, while press, drag and release carry the first button.
        int buttons = (id == MouseEvent.MOUSE_MOVED) ? 0 : InputEvent.BUTTON1_MASK;
        _display.dispatchEvent(new MouseEvent(_display, id, 0, buttons, x, y, 1, false));
    }


    // moves onto x,y, presses, drags by dx,dy in two steps and releases
    private void drag(int x, int y, int dx, int dy)
    {
        mouse(MouseEvent.MOUSE_MOVED, x, y);
        mouse(MouseEvent.MOUSE_PRESSED, x, y);
        // These are integer halves, so a drag by 15 passes through x + 7 before it reaches x + 15.
        mouse(MouseEvent.MOUSE_DRAGGED, x + dx / 2, y + dy / 2);
        mouse(MouseEvent.MOUSE_DRAGGED, x + dx, y + dy);
        mouse(MouseEvent.MOUSE_RELEASED, x + dx, y + dy);
    }


    private void assertEvents(Object model)
    {
        // Exactly four events must arrive, in this order, each naming the dragged model itself.
        int[] ids = {2100, 2101, 2101, 2102};
        assertEquals(ids.length, _events.size());
        for (int i = 0; i < ids.length; i++)
        {
            assertEquals(ids[i], _events.get(i).getID());
            assertSame(model, _events.get(i).getObject());
        }
    }


    @Test
    public void dragPoint()
    {
        XPoint model = new XPoint(20, 80);
        add(new DisplayXPoint(model), 0);
        // Pixel 20,20 is the model point 20,80, and dragging by 15,5 pixels ends at pixel 35,25,
        // the model point 35,75.
        drag(20, 20, 15, 5);
        assertEquals(35, model.x, 1e-9);
        assertEquals(75, model.y, 1e-9);
        assertEvents(model);
    }


    @Test
    public void dragLineFarFromItsPoints()
    {
        XLine model = new XLine(new XPoint(0, 50), new XPoint(10, 50));
        add(new DisplayXLine(model), 0);
        // The line is grabbed at x 80, far past both points, and dragged 10 pixels down. Both
        // points drop to y 40 and p2 keeps x 10, so the line moves without turning.
        drag(80, 50, 0, 10);
        assertEquals(40, model.p1.y, 1e-9);
        assertEquals(40, model.p2.y, 1e-9);
        assertEquals(10, model.p2.x, 1e-9);
        assertEvents(model);
    }


    @Test
    public void dragSegment()
    {
        XSegment model = new XSegment(new XPoint(20, 50), new XPoint(60, 50));
        add(new DisplayXSegment(model), 0);
        // Six pixels up is six up in the model, so p1 goes from 20,50 to 30,56.
        drag(40, 50, 10, -6);
        assertEquals(30, model.p1.x, 1e-9);
        assertEquals(56, model.p1.y, 1e-9);
        assertEquals(70, model.p2.x, 1e-9);
        assertEvents(model);
    }


    @Test
    public void enabledEditorShowsItsStyleAndDisabledOneIgnoresTheMouse()
    {
        XSegment model = new XSegment(new XPoint(20, 50), new XPoint(60, 50));
        DisplayXSegment segment = new DisplayXSegment(model);
        InputHandler editor = add(segment, 0);
        // The enabled editor draws the segment dark gray, and disabling it restores black.
        assertEquals(Color.darkGray, segment.linecolor);
        editor.disable();
        assertEquals(Color.black, segment.linecolor);
        drag(40, 50, 10, 0);
        assertEquals(20, model.p1.x, 1e-9);
        // The disabled editor neither moves the model nor sends any event.
        assertEquals(0, _events.size());
        editor.enable();
        assertEquals(Color.darkGray, segment.linecolor);
    }


    @Test
    public void pickedPressIsNotPickedBelow()
    {
        XPoint upper = new XPoint(50, 50);
        XPoint lower = new XPoint(50, 50);
        // the upper layer is served first, though its editor was added first
        add(new DisplayXPoint(upper), 1);
        add(new DisplayXPoint(lower), 0);
        drag(50, 50, 10, 0);
        // Both points sit at 50,50, and only the one on layer 1 follows the drag.
        assertEquals(60, upper.x, 1e-9);
        assertEquals(50, lower.x, 1e-9);
    }

}
