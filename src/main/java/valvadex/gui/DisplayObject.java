package valvadex.gui;

import java.awt.Color;
import java.awt.Rectangle;

/**
 * Base class of objects displayed on screen.
 */
public abstract class DisplayObject extends Painter {
    private Shape _shape;

    // recalculates the shape and returns its bounds
    public final synchronized Rectangle calculateBounds()
    {
        // The shape is replaced from the current transformation. A null result makes hit() false,
        // getOuterShape() null and isContainedIn() false.
        _shape = calculateShape(getTransformation());
        if (_shape != null)
        {
            return (_shape.getBounds());
        }
        return (null);
    }


    public void setBackground(Color c)
    {
    }

    /**
     * @return the text
     */
    public java.lang.String toString()
    {
        return (new StringBuffer(getClass().getName()).append("[").append(getDOString()).append("]").toString());
    }


    public void restoreColors(Color[] c)
    {
    }


    /**
     * Tests whether the point hits the shape.
     *
     * @param x x of the point
     * @param y y of the point
     *
     * @return true on hit
     */
    public final boolean hit(int x, int y)
    {
        // Any result other than NO_HIT counts as a hit.
        if ((_shape != null) && (_shape.hit(x, y) != Shape.NO_HIT))
        {
            return (true);
        }
        else
        {
            return (false);
        }
    }


    public void setColor(Color c)
    {
    }


    /**
     * @return The dOString value
     */
    public final java.lang.String getDOString()
    {
        return (new StringBuffer(getPainterString()).append(",Shape=").append(((_shape == null) ? "null" : _shape.toString())).toString());
    }


    /**
     * Used by the collision manager.
     *
     * @return the last area of the shape, or null
     */
    public GraphicPrimitive getOuterShape()
    {
        // The last area of the shape is the outer shape. An empty shape or an invisible object
        // gives null, so the collision checks ignore the object.
        if ((_shape == null) || (_shape.length() < 1) || (visible() == false))
        {
            return (null);
        }
        return (_shape.getArea(_shape.length() - 1));
    }


    public final Shape getShape()
    {
        return (_shape);
    }


    /**
     * see calculateBounds().
     */
    public final void setShape(Shape s)
    {
        _shape = s;
    }


    /**
     * @return The allColors value
     */
    public Color[] getAllColors()
    {
        return (new Color[0]);
    }


    public abstract Shape calculateShape(ScreenTransformation t);


    /**
     * Tests whether the bounds of the shape lie inside the given rectangle.
     *
     * @param maxBounds the rectangle
     *
     * @return The containedin value
     */
    public boolean isContainedIn(Rectangle maxBounds)
    {
        if ((_shape == null) || (_shape.getBounds() == null))
        {
            return (false);
        }
        Rectangle bb = _shape.getBounds();
        int x1 = bb.x;
        int y1 = bb.y;
        // The far corner is inclusive. Example: x=10, width=5 gives x2=14. Checking the two
        // opposite corners is enough for one rectangle inside another.
        int x2 = bb.x + bb.width - 1;
        int y2 = bb.y + bb.height - 1;

        if ((maxBounds.contains(x1, y1) == false) ||
                (maxBounds.contains(x2, y2) == false))
        {
            return (false);
        }
        return (true);
    }

}
