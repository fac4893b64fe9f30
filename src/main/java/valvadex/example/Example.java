/*
 * Builds a demo canvas with two layers of drawings: a line on layer 0, and a ray, a segment and a
 * point on layer 1, each shown with an editor so the mouse can drag it. The constructor paints a
 * checked background tile, adds the objects, and registers the point and segment with a
 * CollisionManager. processEvent lets the DisplayManager handle each event first, then prints the
 * id and object of every ObjectEvent. On the drop id 2102 it also prints whether the point and
 * segment collide.
 */
package valvadex.example;

import valvadex.core.event.ObjectEvent;
import valvadex.gui.CollisionManager;
import valvadex.gui.DisplayManager;
import valvadex.gui.DisplayObject;
import valvadex.gui.ObjectEditorSupport;
import valvadex.gui.displayobject.DisplayXLine;
import valvadex.gui.displayobject.DisplayXPoint;
import valvadex.gui.displayobject.DisplayXSegment;
import valvadex.x.XLine;
import valvadex.x.XPoint;
import valvadex.x.XRay;
import valvadex.x.XSegment;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

/**
 * Example: a point, a segment, a ray and a line that the mouse can drag. Prints the editors'
 * events, and on each drop whether the point collides with the segment.
 */
public class Example extends DisplayManager
{

    private DisplayXPoint _point = new DisplayXPoint(new XPoint(100, 300));
    private DisplayXSegment _segment = new DisplayXSegment(new XSegment(new XPoint(200, 250), new XPoint(450, 300)));
    private CollisionManager _collisions;


    public Example()
    {
        super(2);
        // a small checked tile for the background
        BufferedImage tile = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics g = tile.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 16, 16);
        g.setColor(new Color(225, 225, 240));
        // The two tinted squares fill the top-left and bottom-right quarters, giving a 2 by 2
        // checker of 8-pixel squares.
        g.fillRect(0, 0, 8, 8);
        g.fillRect(8, 8, 8, 8);
        g.dispose();
        setBackground(tile, new Rectangle(0, 0, 16, 16));

        // On layer 0 the line is drawn first, under the layer-1 objects.
        addWithEditor(new DisplayXLine(new XLine(new XPoint(0, 60), new XPoint(600, 200))), 0);
        // A DisplayXSegment also shows a ray, which the transformation extends past the screen
        // edge.
        addWithEditor(new DisplayXSegment(new XRay(new XPoint(150, 100), new XPoint(250, 150))), 1);
        addWithEditor(_segment, 1);
        // Painters of one layer are drawn in the order they were added, so the point is drawn over
        // the segment.
        addWithEditor(_point, 1);
        _collisions = new CollisionManager(this);
        // Only the point and the segment are registered, the pair checked on each drop.
        _collisions.register(_point);
        _collisions.register(_segment);
    }


    // shows the object on the layer, with its editor
    private void addWithEditor(DisplayObject o, int layer)
    {
        // PainterManager.add files the painter under getLayer() when it is added, so the layer
        // must be set before.
        o.setLayer(layer);
        layers().add(o);
        // The cast fails for a display object without ObjectEditorSupport; the shown
        // createObjectEditor methods also store the editor in the object.
        inputs().add(((ObjectEditorSupport) o).createObjectEditor());
    }


    protected void processEvent(AWTEvent e)
    {
        super.processEvent(e);
        if (e instanceof ObjectEvent)
        {
            System.out.println(e.getID() + " " + ((ObjectEvent) e).getObject());
            if (e.getID() == 2102)
            {
                System.out.println("point collides with segment: " + _collisions.collision(_point, _segment));
            }
        }
    }


    public static void main(String[] args)
    {
        Frame frame = new Frame("valvadex example");
        frame.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                // Without this, closing the window would leave the program running.
                System.exit(0);
            }
        });
        frame.add(new Example());
        frame.setSize(600, 400);
        frame.setVisible(true);
    }

}
