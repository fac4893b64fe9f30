package valvadex.gui;

import org.junit.Before;
import org.junit.Test;
import valvadex.gui.displayobject.DisplayXSegment;
import valvadex.x.XPoint;
import valvadex.x.XRay;
import valvadex.x.XSegment;

import java.awt.Point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Screen operations on a DisplayXSegment change its model; the screen is 100x100, so the pixel
 * x,y is the model point (x, 100 - y).
 */
public class DisplayXSegmentTest
{

    private DisplayManager _display = new DisplayManager(1);


    @Before
    public void setUp()
    {
        _display.getVirtualScreen().resize(100, 100);
    }


    private static void assertPoint(double x, double y, XPoint p)
    {
        assertEquals("x", x, p.x, 1e-9);
        assertEquals("y", y, p.y, 1e-9);
    }


    @Test
    public void affineTransformsWithScreenPointsChangeTheModel()
    {
        XSegment model = new XSegment(new XPoint(10, 20), new XPoint(30, 40));
        DisplayXSegment segment = new DisplayXSegment(model);
        _display.layers().add(segment);

        // Offsets are in pixels: 5 down is -5 in model y, so 10,20 becomes 20,15.
        segment.translate(10, 5);
        assertPoint(20, 15, model.p1);
        assertPoint(40, 35, model.p2);

        // a quarter turn about p1, counter-clockwise as seen on the screen
        segment.rotate(new Point(20, 85), Math.PI / 2);
        // Pixel 20,85 is model 20,15, which is p1; the offset of p2 from it, 20,20, turns to
        // -20,20.
        assertPoint(20, 15, model.p1);
        assertPoint(0, 35, model.p2);

        // The factors apply per model axis, so the offset -20,20 of p2 becomes -40,60.
        segment.scale(new Point(20, 85), 2, 3);
        assertPoint(20, 15, model.p1);
        assertPoint(-20, 75, model.p2);

        // x' = y + 1, y' = x + 2
        segment.transform(0, 1, 1, 0, 1, 2);
        // The matrix acts on the model coordinates, not on pixels.
        assertPoint(16, 22, model.p1);
        assertPoint(76, -18, model.p2);

        // about the lower-left corner, by the angle from its right to its top: a quarter turn
        segment.rotate(new Point(0, 100), new Point(10, 100), new Point(0, 90));
        // The given pixels are model 0,0, 10,0 and 0,10, so 16,22 turns to -22,16.
        assertPoint(-22, 16, model.p1);
        assertPoint(18, 76, model.p2);
    }


    @Test
    public void rayReachesPastTheScreenEdgeOnOneSideOnly()
    {
        DisplayXSegment ray = new DisplayXSegment(new XRay(new XPoint(20, 50), new XPoint(30, 50)));
        _display.layers().add(ray);
        _display.layers().getBounds();

        // From 20,50 through 30,50 the ray runs right: it reaches x 98 but not x 2.
        assertTrue(ray.hit(98, 50));
        assertFalse(ray.hit(2, 50));
    }

}
