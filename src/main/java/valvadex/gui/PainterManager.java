package valvadex.gui;

import valvadex.x.ScreenXTransformation;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps painters in layers, layer 0 drawn first, and registers the dirty ones. Base of
 * LayerManager and InputManager.
 */
abstract class PainterManager<T extends Painter> {

    DisplayManager _display;
    private byte _repaintmode;
    private List<List<T>> _layers = new ArrayList<>();
    private List<Painter> _register = new ArrayList<>();
    /**
     * The area of removed painters, still to be redrawn.
     */
    private Rectangle _removed;
    private ScreenXTransformation _transformation = new ScreenXTransformation();


    /**
     * @param display the canvas
     * @param num the number of layers
     * @param repaintmode the flag passed to DisplayManager.repaint()
     */
    PainterManager(DisplayManager display, int num, byte repaintmode)
    {
        _display = display;
        _repaintmode = repaintmode;
        for (int i = 0; i < num; i++)
        {
            _layers.add(new ArrayList<T>());
        }
    }


    // the layer n, created with those below it when missing
    private List<T> layer(int n)
    {
        // n must not be negative; a higher n creates every missing layer up to it.
        while (_layers.size() <= n)
        {
            _layers.add(new ArrayList<T>());
        }
        return (_layers.get(n));
    }


    /**
     * @return the painters in drawing order
     */
    List<T> painters()
    {
        // A fresh list on each call, layer 0 first, so later painters draw over earlier ones.
        List<T> all = new ArrayList<>();
        for (List<T> l : _layers)
        {
            all.addAll(l);
        }
        return (all);
    }


    private static Rectangle union(Rectangle a, Rectangle b)
    {
        if (a == null)
        {
            // Copies b so the accumulated area never shares the painter's own Rectangle;
            // a.union(b) already returns a new one.
            return ((b == null) ? null : new Rectangle(b));
        }
        return ((b == null) ? a : a.union(b));
    }


    /**
     * Adds the painter on its layer.
     *
     * @param p the painter
     */
    public void add(T p)
    {
        // The DisplayManager creates its virtual screen after its managers.
        _transformation.setVirtualScreen(_display.getVirtualScreen());
        layer(p.getLayer()).add(p);
        p._manager = this;
        p._transformation = _transformation;
        p.makeDirty();
    }


    /**
     * Removes the painter and has its last area redrawn.
     *
     * @param p the painter
     */
    public void remove(T p)
    {
        // The painter is looked up on the list of its current layer, so its layer must not have
        // changed since add().
        layer(p.getLayer()).remove(p);
        // Dropped from the register so getBounds() no longer recalculates it; its last bounds go
        // into _removed instead.
        _register.remove(p);
        p._manager = null;
        _removed = union(_removed, p._bounds);
        _display.repaint(_repaintmode);
    }


    // called by Painter.makeDirty()
    void register(Painter p)
    {
        // Each painter is listed once however often it is made dirty, but every call still
        // requests a repaint.
        if (_register.contains(p) == false)
        {
            _register.add(p);
        }
        _display.repaint(_repaintmode);
    }


    /**
     * Forgets the dirty painters.
     */
    public void clearRegister()
    {
        for (Painter p : _register)
        {
            p._dirty = false;
        }
        _register.clear();
        _removed = null;
    }


    /**
     * Recalculates the bounds of all painters and draws them.
     *
     * @param g the graphics context
     * @param area the area to draw
     */
    public void paint(Graphics g, Rectangle area)
    {
        for (T p : painters())
        {
            // All bounds are recalculated here, but the register is kept; only repaint() clears
            // it.
            p._bounds = p.calculateBounds();
        }
        draw(g, area);
    }


    /**
     * Recalculates the bounds of the dirty painters.
     *
     * @return the area to redraw: their bounds before and after, and those of removed painters;
     *         null when there is none
     */
    public Rectangle getBounds()
    {
        Rectangle area = union(null, _removed);
        for (Painter p : _register)
        {
            area = union(area, p._bounds);
            p._bounds = p.calculateBounds();
            area = union(area, p._bounds);
        }
        return (area);
    }


    /**
     * Draws the painters that meet the area and forgets the dirty ones.
     *
     * @param g the graphics context
     * @param area the area to draw
     */
    public void repaint(Graphics g, Rectangle area)
    {
        // clearRegister() also resets _removed, so getBounds() must be called before this to
        // include removed painters.
        draw(g, area);
        clearRegister();
    }


    private void draw(Graphics g, Rectangle area)
    {
        for (T p : painters())
        {
            // A painter with null or empty bounds is never drawn, because Rectangle.intersects()
            // is false for an empty rectangle.
            if ((p.visible() == true) && (p._bounds != null) && (p._bounds.intersects(area) == true))
            {
                p.update(g);
            }
        }
    }

}
