/*
 * Wraps java.awt.Rectangle as a GraphicPrimitive: hits use contains, painting fills it, and
 * getCenter rounds half sizes down.
 */
package valvadex.gui;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * A filled rectangle.
 */
public class Rectangle_Primitive extends Rectangle implements GraphicPrimitive {

    public Rectangle_Primitive(int x, int y, int width, int height)
    {
        super(x, y, width, height);
    }


    public boolean in(int px, int py)
    {
        return (contains(px, py));
    }


    public void paint(Graphics g)
    {
        g.fillRect(x, y, width, height);
    }


    public Point getCenter()
    {
        // With x 0 and width 11, the center x is 5.
        return (new Point(x + width / 2, y + height / 2));
    }

}
