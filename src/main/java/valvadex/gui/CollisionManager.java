package valvadex.gui;

import valvadex.core.KeyValueHolder;
import valvadex.core.ListItem;
import valvadex.core.SimpleList;
import valvadex.x.ScreenXTransformation;
import valvadex.x.XPoint;
import valvadex.x.XPolygon;

import java.awt.Rectangle;

/**
 * Detects collisions between registered display objects.
 */
public class CollisionManager {

    private SimpleList _items = new SimpleList();
    private ScreenXTransformation _transform = new ScreenXTransformation();


    /**
     * Tests whether the primitive collides with the outer shape of any registered object other than o1.
     *
     * @param o1 the object to skip
     * @param objectPrimitive the primitive to test
     *
     * @return true on collision
     */
    public boolean collision(DisplayObject o1, GraphicPrimitive objectPrimitive)
    {
        boolean collides = false;
        GraphicPrimitive objectPrimitive1 = null;
        DisplayObject o2 = null;
        if (objectPrimitive == null)
        {
            return (false);
        }
        ListItem l2 = _items.first();
        // The loop stops at the first collision. It skips o1 by identity, null entries, and
        // objects whose getOuterShape() is null, which includes invisible ones.
        for (; (l2 != null) && (collides == false); l2 = l2.next())
        {
            o2 = (DisplayObject) ((KeyValueHolder) l2).value();
            if ((o1 != o2) && (o2 != null) && ((objectPrimitive1 = o2.getOuterShape()) != null))
            {
                collides = collision(objectPrimitive, objectPrimitive1);
            }
        }
        return (collides);
    }


    /**
     * Tests whether the outer shapes of two objects collide.
     *
     * @param o1 the first object
     * @param o2 the second object
     *
     * @return true on collision
     */
    public boolean collision(DisplayObject o1, DisplayObject o2)
    {
        if ((o1 == null) || (o2 == null))
        {
            return (false);
        }
        GraphicPrimitive objectPrimitive = o1.getOuterShape();
        GraphicPrimitive objectPrimitive1 = o2.getOuterShape();
        if ((objectPrimitive == null) || (objectPrimitive1 == null))
        {
            return (false);
        }
        // The cheap bounding-box test runs first, so the exact test only runs on overlapping
        // boxes.
        if (objectPrimitive.getBounds().intersects(objectPrimitive1.getBounds()) == false)
        {
            return (false);
        }
        return (collision(objectPrimitive, objectPrimitive1));
    }


    /**
     * Tests two primitives for collision; only polygon/circle pairs are supported.
     *
     * @param g1 The first GraphicPrimitive.
     * @param g2 The second GraphicPrimitive.
     *
     * @return The collision value
     */
    public boolean collision(GraphicPrimitive g1, GraphicPrimitive g2)
    {
        // Only polygon/circle pairs, in either order, are tested. Two polygons, two circles or a
        // null argument always give false.
        if ((g1 instanceof Polygon_Primitive) && (g2 instanceof Circle_Primitive))
        {
            return (collision_impl((Polygon_Primitive) g1, (Circle_Primitive) g2));
        }
        if ((g1 instanceof Circle_Primitive) && (g2 instanceof Polygon_Primitive))
        {
            return (collision_impl((Polygon_Primitive) g2, (Circle_Primitive) g1));
        }
        return (false);
    }


    /**
     * Both shapes are compared in transformed coordinates. The circle radius is used as it stands.
     */
    private boolean collision_impl(Polygon_Primitive poly, Circle_Primitive circle)
    {
        // center inside the polygon, or the polygon's closest point within the radius
        XPolygon poly2 = _transform.transformXPolygon(poly);
        XPoint point2;
        // A centre inside the polygon is a collision even when every edge is farther away than the
        // radius.
        if (poly2.in(_transform.transformXPoint(circle.x, circle.y)))
        {
            return (true);
        }
        point2 = _transform.transformXPoint(circle.getCenter());
        // A distance exactly equal to the radius counts as a collision, unlike
        // Circle_Primitive.in(), which excludes the rim.
        if (poly2.closestPoint(point2).distance(point2) <= circle.radius)
        {
            return (true);
        }
        return (false);
    }


    public CollisionManager(DisplayManager displays)
    {
        _transform.setVirtualScreen(displays.getVirtualScreen());
    }


    /**
     * Returns the first visible registered object whose shape is hit, so registration order
     * decides which of two overlapping objects wins. Returns null if none is hit.
     */
    public DisplayObject hit(int x, int y)
    {
        ListItem l1 = _items.first();
        DisplayObject o1 = null;
        for (; (l1 != null) && (o1 == null); l1 = l1.next())
        {
            if ((((DisplayObject) ((KeyValueHolder) l1).value()).visible() == true)
                    && (((DisplayObject) ((KeyValueHolder) l1).value()).hit(x, y) == true))
            {
                o1 = (DisplayObject) ((KeyValueHolder) l1).value();
            }
        }
        return (o1);
    }


    public void unregister(DisplayObject o)
    {
        _items.remove(o);
    }


    public void register(DisplayObject o)
    {
        _items.add(o);
    }


    /**
     * Tests whether two objects touch without overlapping.
     *
     * @param o1 the first object
     * @param o2 the second object
     *
     * @return true if they touch
     */
    public boolean isTouching(DisplayObject o1, DisplayObject o2)
    {
        GraphicPrimitive objectPrimitive;
        GraphicPrimitive objectPrimitive1;
        if ((o1 == null) || (o2 == null))
        {
            return (false);
        }
        objectPrimitive = o1.getOuterShape();
        objectPrimitive1 = o2.getOuterShape();
        if ((objectPrimitive == null) || (objectPrimitive1 == null))
        {
            return (false);
        }
        java.awt.Rectangle r1 = objectPrimitive.getBounds();
        java.awt.Rectangle r2 = objectPrimitive1.getBounds();

        // Overlapping objects are never reported as touching.
        if (r1.intersects(r2) == true)
        {
            if (collision(objectPrimitive, objectPrimitive1) == true)
            {
                return (false);
            }

        }
        // grow the bounds by one pixel on each side
        r1.x--;
        r1.y--;
        r1.width += 2;
        r1.height += 2;

        if (r1.intersects(r2) == false)
        {
            return (false);
        }

        // probe the eight neighbouring positions
        o1.makeDirty();

        // Each translate is relative to the previous probe. The cumulative offsets run N (0,-1),
        // NE (1,-1), E (1,0), SE (1,1), S (0,1), SW (-1,1), W (-1,0), NW (-1,-1). o1 is marked
        // dirty before its primitive is moved.
        objectPrimitive.translate(0, -1);
        if (collision(objectPrimitive, objectPrimitive1) == true)
        {
            return (true);
        }
        objectPrimitive.translate(1, 0);
        if (collision(objectPrimitive, objectPrimitive1) == true)
        {
            return (true);
        }
        objectPrimitive.translate(0, 1);
        if (collision(objectPrimitive, objectPrimitive1) == true)
        {
            return (true);
        }
        objectPrimitive.translate(0, 1);
        if (collision(objectPrimitive, objectPrimitive1) == true)
        {
            return (true);
        }
        objectPrimitive.translate(-1, 0);
        if (collision(objectPrimitive, objectPrimitive1) == true)
        {
            return (true);
        }
        objectPrimitive.translate(-1, 0);
        if (collision(objectPrimitive, objectPrimitive1) == true)
        {
            return (true);
        }
        objectPrimitive.translate(0, -1);
        if (collision(objectPrimitive, objectPrimitive1) == true)
        {
            return (true);
        }
        objectPrimitive.translate(0, -1);
        if (collision(objectPrimitive, objectPrimitive1) == true)
        {
            return (true);
        }
        return (false);
    }


    /**
     * Tests whether the object collides with any other registered object.
     *
     * @param o1 the object
     *
     * @return The collision value
     */
    public boolean collision(DisplayObject o1)
    {
        if (o1 == null)
        {
            return (false);
        }
        // An invisible o1 has a null outer shape and so never collides.
        return (collision(o1, o1.getOuterShape()));
    }

}
