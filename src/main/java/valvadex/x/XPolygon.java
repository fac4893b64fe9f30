package valvadex.x;

/**
 * A closed polygon.
 */
public class XPolygon extends XPolyline {

    public XPolygon(XPoint[] points)
    {
        super(points);
    }


    protected boolean closed()
    {
        return (true);
    }


    /**
     * Even-odd test.
     *
     * @param p the point
     *
     * @return true if p is inside
     */
    public boolean in(XPoint p)
    {
        boolean in = false;
        // j trails i, so the closing edge, from the last vertex to the first, is checked first.
        for (int i = 0, j = _points.length - 1; i < _points.length; j = i++)
        {
            XPoint a = _points[i];
            XPoint b = _points[j];
            // Edges that do not cross the horizontal through p are skipped first, so b.y - a.y is
            // never 0 here.
            if (((a.y > p.y) != (b.y > p.y)) && (p.x < a.x + (b.x - a.x) * (p.y - a.y) / (b.y - a.y)))
            {
                in = !in;
            }
        }
        return (in);
    }

}
