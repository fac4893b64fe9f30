package valvadex.x;

/**
 * A point of the model, with the y axis up.
 */
public class XPoint {

    public double x;
    public double y;


    public XPoint(double x, double y)
    {
        this.x = x;
        this.y = y;
    }


    /**
     * @param dx offset in x
     * @param dy offset in y
     */
    public void translate(double dx, double dy)
    {
        x += dx;
        y += dy;
    }


    /**
     * @param p the other point
     *
     * @return the distance to p
     */
    public double distance(XPoint p)
    {
        return (Math.hypot(p.x - x, p.y - y));
    }


    /**
     * Rotates counter-clockwise around a center.
     *
     * @param center center of the rotation
     * @param angle the angle in radians
     */
    public void rotate(XPoint center, double angle)
    {
        // The offsets are kept first because x is overwritten before y is computed.
        double dx = x - center.x;
        double dy = y - center.y;
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        // With y up, a positive angle turns counter-clockwise: (1,0) about the origin by pi/2 goes
        // to (0,1).
        x = center.x + dx * cos - dy * sin;
        y = center.y + dx * sin + dy * cos;
    }


    /**
     * Rotates around a center by the angle from center-to-from to center-to-to.
     *
     * @param center center of the rotation
     * @param from first point
     * @param to second point
     */
    public void rotate(XPoint center, XPoint from, XPoint to)
    {
        // From (1,0) to (0,1) about the origin gives pi/2; a result beyond -pi..pi turns the same.
        // A from or to equal to center counts as angle 0.
        rotate(center, Math.atan2(to.y - center.y, to.x - center.x)
                - Math.atan2(from.y - center.y, from.x - center.x));
    }


    /**
     * Applies x' = m00 x + m01 y + m02, y' = m10 x + m11 y + m12.
     */
    public void transform(double m00, double m10, double m01, double m11, double m02, double m12)
    {
        // x1 holds the new x because y still needs the old one.
        double x1 = m00 * x + m01 * y + m02;
        y = m10 * x + m11 * y + m12;
        x = x1;
    }


    /**
     * Scales by the factors sx and sy around a center.
     *
     * @param center center of the scaling
     * @param sx factor in x
     * @param sy factor in y
     */
    public void scale(XPoint center, double sx, double sy)
    {
        x = center.x + (x - center.x) * sx;
        y = center.y + (y - center.y) * sy;
    }


    /**
     * @return the text
     */
    public String toString()
    {
        return ("(" + x + "," + y + ")");
    }

}
