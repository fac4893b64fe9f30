package valvadex.gui;

import org.junit.Before;
import org.junit.Test;
import valvadex.gui.displayobject.DisplayXPoint;
import valvadex.gui.displayobject.DisplayXSegment;
import valvadex.x.XPoint;
import valvadex.x.XSegment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * A round point of radius 5 against a segment from 10,50 to 90,50 on the screen; its line polygon
 * spans y 49 to 51.
 */
public class CollisionManagerTest
{

    private DisplayManager _display = new DisplayManager(1);
    private XPoint _at = new XPoint(50, 50);
    private DisplayXPoint _point = new DisplayXPoint(_at);
    private DisplayXSegment _segment = new DisplayXSegment(new XSegment(new XPoint(10, 50), new XPoint(90, 50)));
    private CollisionManager _collisions;


    @Before
    public void setUp()
    {
        _display.getVirtualScreen().resize(100, 100);
        _display.layers().add(_point);
        _display.layers().add(_segment);
        _collisions = new CollisionManager(_display);
        _collisions.register(_point);
        _collisions.register(_segment);
    }


    // moves the point to the pixel x,y and recalculates the shapes as the DisplayManager does
    private void moveTo(int x, int y)
    {
        _at.x = x;
        // The model y axis is up on a screen 100 high, so pixel row y is model y 100 - y.
        _at.y = 100 - y;
        _point.makeDirty();
        _display.layers().getBounds();
    }


    @Test
    public void pointCollidesTouchesAndIsHit()
    {
        moveTo(50, 50);
        assertTrue(_collisions.collision(_point));
        assertFalse(_collisions.isTouching(_point, _segment));
        // Both cover 50,50, and the point is the one returned.
        assertSame(_point, _collisions.hit(50, 50));
        assertSame(_segment, _collisions.hit(30, 50));

        moveTo(50, 40);
        assertFalse(_collisions.collision(_point, _segment));

        // 4,4 beyond the corner 90,51: farther than the radius, within it one pixel up
        moveTo(94, 55);
        assertFalse(_collisions.collision(_point, _segment));
        // The distance, about 5.66, is over the radius 5 but under 6.
        assertTrue(_collisions.isTouching(_point, _segment));

        moveTo(50, 50);
        // Once hidden and recalculated, the point leaves both checks, and 50,50 then hits the
        // segment.
        _point.hide();
        _display.layers().getBounds();
        assertFalse(_collisions.collision(_point));
        assertSame(_segment, _collisions.hit(50, 50));
    }


    @Test
    public void polygonEdgesInsideAndRegistration()
    {
        // a line 20 wide: its polygon spans y 40 to 60, its closing edge is the one at x 10
        _segment.width = 20;
        _segment.makeDirty();
        // Pixel 6,50 is 4 left of the closing edge at x 10, inside the radius 5.
        moveTo(6, 50);
        assertTrue(_collisions.collision(_point, _segment));

        // the centre inside, farther than the radius from every edge
        _point.radius = 2;
        moveTo(50, 50);
        assertTrue(_collisions.collision(_point, _segment));

        // Unregistering removes the segment from hit and collision alike; registering it again
        // restores both.
        _collisions.unregister(_segment);
        assertNull(_collisions.hit(30, 50));
        assertFalse(_collisions.collision(_point));
        _collisions.register(_segment);
        assertSame(_segment, _collisions.hit(30, 50));
    }

}
