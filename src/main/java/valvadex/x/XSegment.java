package valvadex.x;

/**
 * A segment between two points.
 */
public class XSegment extends XBaseline {

    /**
     * Holds the same two points as XLine and XRay; only the class differs.
     */
    public XSegment(XPoint p1, XPoint p2)
    {
        super(p1, p2);
    }

}
