package valvadex.x;

/**
 * An open chain of vertices.
 */
public class XPolyline {

    protected XPoint[] _points;


    public XPolyline(XPoint[] points)
    {
        // Keeps the given array itself, so later changes to it show here.
        _points = points;
    }


    /**
     * @return true if an edge joins the last vertex to the first
     */
    protected boolean closed()
    {
        return (false);
    }


    /**
     * @param p the point
     *
     * @return the nearest point on the edges
     */
    public XPoint closestPoint(XPoint p)
    {
        int n = _points.length;
        // An empty array throws here; a single vertex has no edges and returns a copy of itself.
        XPoint best = new XPoint(_points[0].x, _points[0].y);
        for (int i = 0; i < (closed() ? n : n - 1); i++)
        {
            XPoint a = _points[i];
            XPoint b = _points[(i + 1) % n];
            double dx = b.x - a.x;
            double dy = b.y - a.y;
            // the projection onto the edge, limited to its ends; NaN for an edge of length 0
            double t = Math.max(0, Math.min(1, ((p.x - a.x) * dx + (p.y - a.y) * dy) / (dx * dx + dy * dy)));
            XPoint q = new XPoint(a.x + t * dx, a.y + t * dy);
            // A NaN distance compares false, so an edge of length 0 is never chosen.
            if (q.distance(p) < best.distance(p))
            {
                best = q;
            }
        }
        return (best);
    }

}
