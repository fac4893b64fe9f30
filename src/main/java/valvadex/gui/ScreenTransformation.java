package valvadex.gui;

import valvadex.x.XBaseline;
import valvadex.x.XPoint;

import java.awt.Point;

/**
 * Maps the model to the screen and back.
 */
public interface ScreenTransformation {

    /**
     * @param b a segment, ray or line
     *
     * @return the screen end points of the part to draw
     */
    public Point[] transform(XBaseline b);

    /**
     * @param p the model point
     *
     * @return the screen point
     */
    public Point transform(XPoint p);

    /**
     * @return the model XPoint at the pixel x,y
     */
    public Object transformPoint(int x, int y);

    /**
     * @return the model XPoint displacement of the screen displacement dx,dy
     */
    public Object transformVector(int dx, int dy);

    /**
     * Turns an XPoint or an XBaseline in place into unrounded screen coordinates.
     *
     * @return false, and o unchanged, for any other object
     */
    public boolean transformObjectToPseudoScreen(Object o);

    /**
     * The reverse of transformObjectToPseudoScreen().
     */
    public boolean transformObjectFromPseudoScreen(Object o);

}
