package valvadex.gui;

import valvadex.awt.ValvadexCanvas;
import valvadex.awt.ToolTip;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * Canvas that displays display objects and input handlers using double buffering.
 */
public class DisplayManager extends ValvadexCanvas implements ToolTip {

    private LayerManager _layers;
    private InputManager _inputs;

    /**
     * _offscreen holds the background plus display objects. _offscreen2 is a copy of it with the
     * input handlers drawn on top, and it is what reaches the screen.
     */
    private Image _offscreen;
    private Image _offscreen2;
    private Rectangle _offsize;
    private Image _background;
    private Image _backgroundsource;
    private Rectangle _backgroundsourcesize;

    /**
     * Set when a repaint is requested while blocked. unblockRepaint() issues it once.
     */
    private boolean _repaint;
    private boolean _blocked;
    /**
     * Bit set of REPAINT_* flags, reset to PAINT at the end of every update().
     */
    private byte _repaint_mode;
    private VirtualScreen _vscreen;

    private String _tooltip;
    private String _statustip;

    /**
     * No pending repaint.
     */
    public static final byte PAINT = 0;
    /**
     * Repaint everything.
     */
    public static final byte REPAINT_ALL = 1;
    /**
     * Repaint the display objects.
     */
    public static final byte REPAINT_DISPLAYOBJECTS = 2;
    /**
     * Repaint the input handlers.
     */
    public static final byte REPAINT_INPUTHANDLER = 4;

    /**
     * Last graphics context passed to paint().
     */
    private Graphics mem;

    /**
     * _offscreen2 is rebuilt from _offscreen, so _offscreen must already be current. That is why
     * update() calls this after updateAllDisplayObjects().
     */
    private void updateAllInputHandler()
    {
        _inputs.clearRegister();
        Graphics g = _offscreen2.getGraphics();
        g.drawImage(_offscreen, 0, 0, null);
        _inputs.paint(g, new Rectangle(_offsize));
        g.dispose();
    }


    private void updateAllDisplayObjects()
    {
        _layers.clearRegister();
        Graphics g = _offscreen.getGraphics();
        // paint the background first
        paintBackground(g);
        _layers.paint(g, new Rectangle(_offsize));
        g.dispose();
    }


    /**
     * Blocks repainting until unblockRepaint() is called.
     */
    public void blockRepaint()
    {
        _blocked = true;
    }


    /**
     * Sets a new background image.
     *
     * @param image the image
     * @param piece the tile area
     */
    public void setBackground(Image image, Rectangle piece)
    {
        if ((image == null) || (piece == null))
        {
            return;
        }
        _backgroundsource = image;
        _backgroundsourcesize = piece;
        // Dropping the buffers makes the next paint rebuild and retile the background. Null
        // arguments are ignored, so a background cannot be cleared this way.
        invalidate();
    }


    private void tileBackground()
    {
        if ((_backgroundsource == null) || (_backgroundsourcesize == null) || (_background == null))
        {
            return;
        }
        Graphics g = _background.getGraphics();
        // Tiles start at the piece's x,y and step by its width and height. Both must be positive
        // or a loop never advances. The last tile may run past the right or bottom edge.
        for (int y = _backgroundsourcesize.y; y <= _offsize.height; y += _backgroundsourcesize.height)
        {
            for (int x = _backgroundsourcesize.x; x <= _offsize.width; x += _backgroundsourcesize.width)
            {
                g.drawImage(_backgroundsource, x, y, null);
            }
        }
        g.dispose();
    }


    /**
     * Debugging: paints into the last graphics context.
     */
    public void debug_paint()
    {
        paint(mem);
    }


    public void invalidate()
    {
        super.invalidate();
        // A null _offscreen makes isValid() false and makes the next paint() or update() recreate
        // the buffers and repaint everything.
        _offscreen = null;
    }


    /**
     * Constructor.
     *
     * @param num passed to the LayerManager
     */
    public DisplayManager(int num)
    {
        super();
        _offscreen = null;
        _offscreen2 = null;
        _offsize = null;
        _backgroundsource = _background = null;
        _backgroundsourcesize = null;
        _repaint = false;
        _blocked = false;
        _repaint_mode = PAINT;
        _tooltip = _statustip = null;

        _layers = new LayerManager(this, num);
        _inputs = new InputManager(this);

        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
        enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
        enableEvents(AWTEvent.KEY_EVENT_MASK);
        enableEvents(AWTEvent.FOCUS_EVENT_MASK);
        enableEvents(AWTEvent.COMPONENT_EVENT_MASK);
        _vscreen = new VirtualScreen();
    }


    /**
     * Returns the bounds of the virtual screen at the origin.
     *
     * @return The viewPort value
     */
    public Rectangle getViewPort()
    {
        Rectangle view;
        view = _vscreen.getBounds();
        // The origin is forced to 0,0 and only the size is kept.
        view.x = view.y = 0;
        return (view);
    }


    private void paintBackground(Graphics g)
    {
        if (_background == null)
        {
            g.setColor(getBackground());
            g.fillRect(0, 0, _offsize.width, _offsize.height);
            return;
        }
        g.drawImage(_background, 0, 0, null);
    }


    /**
     * Adds the given REPAINT_* flags and requests a repaint.
     */
    public void repaint(byte repaintSomething)
    {
        // Flags accumulate until update() consumes them. Example: REPAINT_DISPLAYOBJECTS |
        // REPAINT_INPUTHANDLER = 6 repaints both without a full repaint.
        _repaint_mode |= repaintSomething;
        repaint();
    }


    public void repaint()
    {
        if (_blocked)
        {
            _repaint = true;
        }
        else
        {
            super.repaint();
        }
    }


    /**
     * @param g the graphics context
     */
    public void paint(Graphics g)
    {
        mem = g;
        // The first paint after invalidation builds the buffers through update(). Otherwise the
        // existing _offscreen2 is shown as it is.
        if (_offscreen == null)
        {
            update(g);
        }
        g.drawImage(_offscreen2, 0, 0, null);
    }


    /**
     * @return The validity value
     */
    public boolean isValid()
    {
        if ((super.isValid() == true) && (_offscreen != null))
        {
            return (true);
        }
        return (false);
    }


    protected void processEvent(AWTEvent object)
    {
        super.processEvent(object);
        // Repaints triggered while handling the event are collapsed into one. The block is lifted
        // only if this call set it, so an outer block stays in place.
        boolean b = _blocked;
        if (b == false)
        {
            blockRepaint();
        }
        _inputs.processEvent(object);
        if (b == false)
        {
            unblockRepaint();
        }
    }


    // repaints the input handlers over the invalidated area; returns the repainted area
    private Rectangle updateInputHandler(Rectangle areainvalidated)
    {
        Rectangle bb = _inputs.getBounds();
        if (areainvalidated == null)
        {
            areainvalidated = bb;
        }
        // Null only when there is neither an invalidated area nor handler bounds.
        if (areainvalidated == null)
        {
            return (null);
        }
        if ((areainvalidated != null) && (bb != null))
        {
            areainvalidated = areainvalidated.union(bb);
        }
        Graphics g = _offscreen2.getGraphics();
        // Copying _offscreen under the clip erases old handler pixels before the handlers are
        // redrawn in that area.
        g.setClip(areainvalidated);
        g.drawImage(_offscreen, 0, 0, null);
        _inputs.repaint(g, areainvalidated);
        g.dispose();
        return (areainvalidated);
    }


    // repaints the changed display objects; returns the repainted area
    private Rectangle updateDisplayObjects()
    {
        Rectangle bb = _layers.getBounds();
        if (bb == null)
        {
            return (null);
        }
        // Width and height grow by 2 but the origin does not move. Example: (10,10,5,5) becomes
        // (10,10,7,7).
        bb.width += 2;
        bb.height += 2;
        Graphics g = _offscreen.getGraphics();
        g.setClip(bb);
        // paint the background first
        paintBackground(g);
        _layers.repaint(g, bb);
        g.dispose();
        return (bb);
    }


    /**
     * @param g the graphics context
     */
    public void update(Graphics g)
    {
        boolean b = _blocked;
        if (b == false)
        {
            blockRepaint();
        }

        Rectangle r = null;

        if (_offscreen == null)
        {
            initOffscreen();
            _repaint_mode = REPAINT_ALL;
        }
        if ((_repaint_mode & REPAINT_ALL) != 0)
        {
            updateAllDisplayObjects();
            updateAllInputHandler();
            g.drawImage(_offscreen2, 0, 0, null);
        }
        else
        {
            if ((_repaint_mode & REPAINT_DISPLAYOBJECTS) != 0)
            {
                r = updateDisplayObjects();
            }
            // A display-object change always forces the handlers to be redrawn over that area,
            // because _offscreen2 is copied from _offscreen.
            if ((r != null) || ((_repaint_mode & REPAINT_INPUTHANDLER) != 0))
            {
                Rectangle r2 = updateInputHandler(r);
                if (r2 != null)
                {
                    g.setClip(r2);
                    g.drawImage(_offscreen2, 0, 0, null);
                }
            }
        }
        // The flags are cleared even when nothing was drawn.
        _repaint_mode = PAINT;

        if (b == false)
        {
            unblockRepaint();
        }
    }


    /**
     * @param x
     * @param y
     *
     * @return the status tip
     */
    public String getStatusTip(int x, int y)
    {
        return (_statustip);
    }


    /**
     * @param statusTip
     */
    public void setStatusTip(String statusTip)
    {
        _statustip = statusTip;
    }


    /**
     * @return The virtualScreenSize value
     */
    public Dimension getVirtualScreenSize()
    {
        Rectangle vscreen = _vscreen.getBounds();
        return (new Dimension(vscreen.width, vscreen.height));
    }


    /**
     * @param x
     * @param y
     *
     * @return the tool tip
     */
    public String getToolTip(int x, int y)
    {
        return (_tooltip);
    }


    /**
     * @return the layer manager
     */
    public LayerManager layers()
    {
        return (_layers);
    }


    /**
     * @return the input manager
     */
    public InputManager inputs()
    {
        return (_inputs);
    }


    /**
     * @return the virtual screen
     */
    public VirtualScreen getVirtualScreen()
    {
        return (_vscreen);
    }


    /**
     * Unblocks repainting and performs a repaint requested meanwhile.
     */
    public void unblockRepaint()
    {
        // Does nothing when not blocked. A pending repaint is issued exactly once.
        if (_blocked == false)
        {
            return;
        }
        _blocked = false;
        if (_repaint == true)
        {
            _repaint = false;
            super.repaint();
        }
    }


    private void initOffscreen()
    {
        // The buffers take the component size with the origin forced to 0,0.
        _offsize = getBounds();
        _offsize.x = _offsize.y = 0;

        // buffer for the display objects
        _offscreen = createImage(_offsize.width, _offsize.height);

        // buffer for the display objects plus input handlers
        _offscreen2 = createImage(_offsize.width, _offsize.height);

        if (_backgroundsource != null)
        {
            // A background image is built only when a source was set, and it is tiled at once.
            _background = createImage(_offsize.width, _offsize.height);
            tileBackground();
        }

        // The virtual screen follows the buffer size, so getViewPort() and the collision transform
        // reflect the component size only after the first buffer build.
        _vscreen.resize(_offsize.width, _offsize.height);
        requestFocus();
    }


    /**
     * @param tooltip
     */
    public void setToolTip(String tooltip)
    {
        _tooltip = tooltip;
    }

}
