package valvadex.x;

import valvadex.gui.Polygon_Primitive;
import valvadex.gui.ScreenTransformation;
import valvadex.gui.VirtualScreen;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Maps the model to the screen: the pixel x,y is the model point (b.x + x, b.y + b.height - y),
 * where b is the bounds of the virtual screen.
 */
public class ScreenXTransformation implements ScreenTransformation {

    private VirtualScreen _vscreen;


    /**
     * @param vscreen the virtual screen, read at each call
     */
    public void setVirtualScreen(VirtualScreen vscreen)
    {
        _vscreen = vscreen;
    }


    // moves o in place to the screen (sign -1) or back to the model (sign 1)
    private boolean convert(Object o, int sign)
    {
        if (o instanceof XBaseline)
        {
            return (convert(((XBaseline) o).p1, sign) && convert(((XBaseline) o).p2, sign));
        }
        if ((o instanceof XPoint) == false)
        {
            return (false);
        }
        // Requires setVirtualScreen() first. For example, with bounds (100,50,600,400), pixel
        // (10,20) is model (110,430), and the reverse conversion gives (10,20) again.
        Rectangle b = _vscreen.getBounds();
        XPoint p = (XPoint) o;
        p.x += sign * b.x;
        // The y mapping is its own inverse, so only x depends on sign.
        p.y = b.y + b.height - p.y;
        return (true);
    }


    private static Point round(double x, double y)
    {
        return (new Point((int) Math.round(x), (int) Math.round(y)));
    }


    /**
     * A segment gives its two points, a ray its first point and one beyond the edge of the virtual
     * screen, a line two points beyond the edges.
     */
    public Point[] transform(XBaseline b)
    {
        // Works on copies, so the model points are left unchanged.
        XPoint p1 = new XPoint(b.p1.x, b.p1.y);
        XPoint p2 = new XPoint(b.p2.x, b.p2.y);
        convert(p1, -1);
        convert(p2, -1);
        if (b instanceof XSegment)
        {
            return (new Point[] {round(p1.x, p1.y), round(p2.x, p2.y)});
        }
        // Farther from p1 than any pixel of the screen, in units of p1-p2.
        Rectangle v = _vscreen.getBounds();
        // The distance from p1 to the center plus the diagonal puts the far point more than a
        // diagonal from the center, and so off the screen. For example, on 600x400 with p1 at the
        // center and p2 10 to its right, l = 721.1 / 10 and the far point lands at about x 1021.
        double l = (Math.hypot(p1.x - v.width / 2.0, p1.y - v.height / 2.0) + Math.hypot(v.width, v.height))
                / p1.distance(p2);
        double dx = (p2.x - p1.x) * l;
        double dy = (p2.y - p1.y) * l;
        if (b instanceof XRay)
        {
            return (new Point[] {round(p1.x, p1.y), round(p1.x + dx, p1.y + dy)});
        }
        return (new Point[] {round(p1.x - dx, p1.y - dy), round(p1.x + dx, p1.y + dy)});
    }


    public Point transform(XPoint p)
    {
        XPoint s = new XPoint(p.x, p.y);
        convert(s, -1);
        return (round(s.x, s.y));
    }


    public Object transformPoint(int x, int y)
    {
        return (transformXPoint(x, y));
    }


    public Object transformVector(int dx, int dy)
    {
        // Only the y direction flips, and the screen origin does not apply to a displacement.
        return (new XPoint(dx, -dy));
    }


    public boolean transformObjectToPseudoScreen(Object o)
    {
        return (convert(o, -1));
    }


    public boolean transformObjectFromPseudoScreen(Object o)
    {
        return (convert(o, 1));
    }


    /**
     * @return the model point at the pixel x,y
     */
    public XPoint transformXPoint(int x, int y)
    {
        XPoint p = new XPoint(x, y);
        convert(p, 1);
        return (p);
    }


    /**
     * @return the model point at the pixel p
     */
    public XPoint transformXPoint(Point p)
    {
        return (transformXPoint(p.x, p.y));
    }


    /**
     * @return the polygon with its vertices in model coordinates
     */
    public XPolygon transformXPolygon(Polygon_Primitive p)
    {
        XPoint[] points = new XPoint[p.npoints];
        for (int i = 0; i < p.npoints; i++)
        {
            points[i] = transformXPoint(p.xpoints[i], p.ypoints[i]);
        }
        return (new XPolygon(points));
    }

}
