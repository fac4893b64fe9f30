package valvadex.x;

/**
 * A line through two points.
 */
public class XLine extends XBaseline {

    /**
     * Differs from XSegment and XRay only by its class.
     */
    public XLine(XPoint p1, XPoint p2)
    {
        super(p1, p2);
    }

}
