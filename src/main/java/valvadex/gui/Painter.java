package valvadex.gui;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Base class of what a DisplayManager draws: display objects and input handlers.
 */
public abstract class Painter {

    private int _layer;
    private boolean _visible = true;

    /**
     * Set by makeDirty(), cleared when the manager forgets its dirty painters.
     */
    boolean _dirty;
    /**
     * The manager this painter was added to, and its transformation; null before.
     */
    PainterManager<?> _manager;
    ScreenTransformation _transformation;
    /**
     * The bounds last calculated by the manager.
     */
    Rectangle _bounds;


    /**
     * @return the layer
     */
    public int getLayer()
    {
        return (_layer);
    }


    /**
     * @param layer the layer
     */
    public void setLayer(int layer)
    {
        // Change the layer only while the painter is not added, because the manager files and
        // removes the painter by this value.
        _layer = layer;
    }


    /**
     * @return true if shown
     */
    public boolean visible()
    {
        return (_visible);
    }


    /**
     * Shows the painter; calls onShow() if it changes.
     */
    public void show()
    {
        // When nothing changes, onShow() is not called and no repaint is requested.
        if (_visible == true)
        {
            return;
        }
        _visible = true;
        onShow();
        makeDirty();
    }


    /**
     * Hides the painter; calls onHide() if it changes.
     */
    public void hide()
    {
        if (_visible == false)
        {
            return;
        }
        _visible = false;
        onHide();
        makeDirty();
    }


    public void onShow()
    {
    }


    public void onHide()
    {
    }


    /**
     * Marks the painter for redrawing and tells its manager.
     */
    public void makeDirty()
    {
        // Before the painter is added, only the flag is set; add() itself calls makeDirty() to
        // register it.
        _dirty = true;
        if (_manager != null)
        {
            _manager.register(this);
        }
    }


    /**
     * @return the transformation of the DisplayManager this painter was added to, or null
     */
    public ScreenTransformation getTransformation()
    {
        return (_transformation);
    }


    /**
     * Draws the painter.
     *
     * @param g the graphics context
     */
    public void update(Graphics g)
    {
    }


    /**
     * @return the bounds of what is drawn, or null
     */
    public abstract Rectangle calculateBounds();


    /**
     * @return layer, visibility and dirty state
     */
    public String getPainterString()
    {
        return ("layer=" + _layer + ",visible=" + visible() + ",dirty=" + _dirty);
    }

}
