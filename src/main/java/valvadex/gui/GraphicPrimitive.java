package valvadex.gui;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Graphical rendering element.
 */
public interface GraphicPrimitive {

    /**
     * Is the point x,y inside this element?
     *
     * @param x
     * @param y
     *
     * @return
     */
    public boolean in(int x, int y);

    /**
     * Translates the element.
     *
     * @param dx
     * @param dy
     */
    public void translate(int dx, int dy);

    /**
     * Renders the element.
     *
     * @param g
     */
    public void paint(Graphics g);

    /**
     * @return The center value.
     */
    public Point getCenter();

    /**
     * @return The bounds value.
     */
    public Rectangle getBounds();

}
