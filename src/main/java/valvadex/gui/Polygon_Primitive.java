package valvadex.gui;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

/**
 * A filled polygon.
 */
public class Polygon_Primitive extends Polygon implements GraphicPrimitive {

    /**
     * The four-cornered polygon of the given width around the segment from x1,y1 to x2,y2. It
     * reaches at least one pixel to each side, so that a width of 1 still covers the pixels of the
     * line.
     */
    public static Polygon_Primitive getLinePolygon(int x1, int y1, int x2, int y2, int width)
    {
        // Scales the perpendicular (y1-y2, x2-x1) to length max(width,2)/2. For example, (0,0) to
        // (10,0) with width 1 gives half = 0.1, dx = 0 and dy = 1, so the corners lie at y = 1 and
        // y = -1.
        double half = Math.max(width, 2) / 2.0 / Math.hypot(x2 - x1, y2 - y1);
        // half the width across the segment
        int dx = (int) Math.round((y1 - y2) * half);
        int dy = (int) Math.round((x2 - x1) * half);
        Polygon_Primitive p = new Polygon_Primitive();
        p.addPoint(x1 + dx, y1 + dy);
        p.addPoint(x2 + dx, y2 + dy);
        p.addPoint(x2 - dx, y2 - dy);
        p.addPoint(x1 - dx, y1 - dy);
        return (p);
    }


    public boolean in(int x, int y)
    {
        return (contains(x, y));
    }


    public void paint(Graphics g)
    {
        g.fillPolygon(this);
    }


    /**
     * @return the center of the bounds
     */
    public Point getCenter()
    {
        Rectangle r = getBounds();
        // Integer division truncates: a width of 9 starting at x 0 gives a center x of 4.
        return (new Point(r.x + r.width / 2, r.y + r.height / 2));
    }

}
