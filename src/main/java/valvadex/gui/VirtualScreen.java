package valvadex.gui;

import java.awt.Rectangle;

/**
 * The part of the model shown on the canvas, one unit per pixel.
 */
public class VirtualScreen {

    private Rectangle _bounds = new Rectangle();


    /**
     * @return a copy of the bounds
     */
    public Rectangle getBounds()
    {
        return (new Rectangle(_bounds));
    }


    /**
     * @param width the new width
     * @param height the new height
     */
    public void resize(int width, int height)
    {
        // Keeps the origin and changes only the size; the bounds start empty at 0,0.
        _bounds.setSize(width, height);
    }

}
