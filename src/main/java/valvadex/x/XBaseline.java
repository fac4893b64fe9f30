package valvadex.x;

/**
 * The two points of a segment, a ray or a line.
 */
public class XBaseline {

    public XPoint p1;
    public XPoint p2;


    /**
     * Stores the given points themselves, not copies, so every operation here moves the caller's
     * points and anything else sharing them.
     */
    public XBaseline(XPoint p1, XPoint p2)
    {
        this.p1 = p1;
        this.p2 = p2;
    }


    /**
     * @see XPoint#rotate(XPoint, double)
     */
    public void rotate(XPoint center, double angle)
    {
        p1.rotate(center, angle);
        p2.rotate(center, angle);
    }


    /**
     * @see XPoint#rotate(XPoint, XPoint, XPoint)
     */
    public void rotate(XPoint center, XPoint from, XPoint to)
    {
        // from and to are read again for p2, so if either is p1 the angle used for p2 differs from
        // the one p1 turned by.
        p1.rotate(center, from, to);
        p2.rotate(center, from, to);
    }


    /**
     * @see XPoint#translate(double, double)
     */
    public void translate(double dx, double dy)
    {
        p1.translate(dx, dy);
        p2.translate(dx, dy);
    }


    /**
     * @see XPoint#transform(double, double, double, double, double, double)
     */
    public void transform(double m00, double m10, double m01, double m11, double m02, double m12)
    {
        p1.transform(m00, m10, m01, m11, m02, m12);
        p2.transform(m00, m10, m01, m11, m02, m12);
    }


    /**
     * @see XPoint#scale(XPoint, double, double)
     */
    public void scale(XPoint center, double sx, double sy)
    {
        p1.scale(center, sx, sy);
        p2.scale(center, sx, sy);
    }


    /**
     * @return the text
     */
    public String toString()
    {
        return (getClass().getName() + "[" + p1 + "," + p2 + "]");
    }

}
