package valvadex.x;

/**
 * A ray from its first point through its second.
 */
public class XRay extends XBaseline {

    /**
     * p1 is where the ray starts; only the class separates it from a segment.
     */
    public XRay(XPoint p1, XPoint p2)
    {
        super(p1, p2);
    }

}
