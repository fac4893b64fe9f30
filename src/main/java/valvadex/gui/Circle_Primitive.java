package valvadex.gui;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * A filled circle.
 */
public class Circle_Primitive implements GraphicPrimitive {

    public int x;
    public int y;
    public int radius;


    /**
     * Returns a textual representation of the object.
     *
     * @return the text
     */
    public java.lang.String toString()
    {
        return (new StringBuffer(getClass().getName())).append("[point=(").append(x).
                append(",").append(y).append("),radius=").append(radius).
                append("]").toString();
    }


    /**
     * Tests whether the point lies strictly inside the circle.
     *
     * @param px x of the point
     * @param py y of the point
     *
     * @return true if inside
     */
    public boolean in(int px, int py)
    {
        // Strictly inside: a point exactly on the rim counts as outside. Squared distances are
        // compared, so no square root is needed. Example: centre (0,0), radius 5, point (3,4)
        // gives 25 >= 25, so false.
        if (((x - px) * (x - px) + (y - py) * (y - py)) >= radius * radius)
        {
            return (false);
        }
        return (true);
    }


    /**
     * Translates the circle.
     *
     * @param dx offset in x
     * @param dy offset in y
     */
    public void translate(int dx, int dy)
    {
        x += dx;
        y += dy;
    }


    /**
     * Paints the circle filled and outlined.
     *
     * @param g the graphics context
     */
    public void paint(java.awt.Graphics g)
    {
        // The box spans x-radius+1 to x+radius-1, 2*radius-1 wide. Example: x=10, radius=3 draws
        // from 8 with width 5. It matches getBounds().
        g.fillOval(x - radius + 1, y - radius + 1, 2 * radius - 1, 2 * radius - 1);
        g.drawOval(x - radius + 1, y - radius + 1, 2 * radius - 1, 2 * radius - 1);
    }


    public Circle_Primitive()
    {
        x = y = radius = 0;
    }


    public Circle_Primitive(int x, int y, int radius)
    {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }


    /**
     * Copy constructor.
     *
     * @param copy the circle to copy
     */
    public Circle_Primitive(Circle_Primitive copy)
    {
        // With a null copy the fields keep their default of zero, the same as the no-argument
        // constructor.
        if (copy == null)
        {
            return;
        }
        x = copy.x;
        y = copy.y;
        radius = copy.radius;
    }


    /**
     * see: valvadex.gui.GraphicPrimitive.
     *
     * @return The center value
     */
    public Point getCenter()
    {
        return (new Point(x, y));
    }


    /**
     * see: valvadex.gui.GraphicPrimitive.
     *
     * @return The bounds value
     */
    public Rectangle getBounds()
    {
        // This is the same box that paint() uses. For radius 0 the width and height come out as
        // -1.
        return (new Rectangle_Primitive(x - radius + 1, y - radius + 1, 2 * radius - 1, 2 * radius - 1));
    }

}
