package valvadex.gui;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

/**
 * Base class for input processing.
 */
public abstract class InputHandler extends Painter {
    private Component _component;

    /**
     * _enabled is the user side (enable()/disable()) and _system_enabled is the system side
     * (system_enable()/system_disable()). The handler is active only when both are true.
     */
    private boolean _enabled = true;
    private boolean _system_enabled = false;


    /**
     * Tests whether all given buttons are pressed.
     *
     * @param e the mouse event
     * @param buttons the button mask
     */
    public static final boolean allButtons(MouseEvent e, int buttons)
    {
        // Every bit in the mask must be set. Example: BUTTON1_MASK | BUTTON3_MASK needs both
        // buttons.
        if ((e.getModifiers() & buttons) != buttons)
        {
            return (false);
        }
        return (true);

    }


    /**
     * Tests whether at least one of the given buttons is pressed.
     *
     * @param e the mouse event
     * @param buttons the button mask
     */
    public static final boolean oneButton(MouseEvent e, int buttons)
    {
        // Modifiers of 0 are treated as button 1, but only when the mask includes button 1.
        if ((e.getModifiers() == 0) && ((buttons & MouseEvent.BUTTON1_MASK) == MouseEvent.BUTTON1_MASK))
        {
            // no modifiers counts as button 1
            return (true);
        }
        if ((e.getModifiers() & buttons) == 0)
        {
            return (false);
        }
        return (true);

    }


    /**
     * Returns null by default.
     *
     * @return The bounds value
     */
    public Rectangle calculateBounds()
    {
        return (null);
    }


    /**
     * Dispatches the event to the component.
     *
     * @param e the event
     */
    protected final void dispatchEvent(AWTEvent e)
    {
        if ((_component != null) && (e != null))
        {
            _component.dispatchEvent(e);
        }
    }


    /**
     * Enables the handler on the system side.
     */
    protected final void system_enable()
    {
        if (_system_enabled == true)
        {
            // The early return means the hooks fire only on a real state change.
            return;
        }
        _system_enabled = true;

        // onEnable() runs only if the user side is enabled too. onShow() follows it, and
        // makeDirty() requests a redraw.
        if (_enabled == true)
        {
            onEnable();
        }

        if ((enabled() == true) && (super.visible() == true))
        {
            onShow();
            makeDirty();
        }
    }


    /**
     * Disables the handler on the system side.
     *
     * @see system_enable
     */
    protected final void system_disable()
    {
        if (_system_enabled == false)
        {
            return;
        }
        _system_enabled = false;

        if (_enabled == true)
        {
            onDisable();
        }

        // This checks _enabled rather than enabled(), because _system_enabled has just been
        // cleared.
        if ((_enabled == true) && (super.visible() == true))
        {
            onHide();
            makeDirty();
        }
    }


    public void onEnable()
    {
    }


    public void update(Graphics g)
    {
    }


    /**
     * @param component the component
     */
    public void setComponent(Component component)
    {
        _component = component;
    }


    /**
     * @return The component value
     */
    public Component getComponent()
    {
        return (_component);
    }


    /**
     * Sets the status tip of the DisplayManager.
     *
     * @param s the tip
     */
    public void setStatusTip(String s)
    {
        // Ignored unless the component is a DisplayManager.
        if (_component instanceof DisplayManager)
        {
            ((DisplayManager) _component).setStatusTip(s);
        }
    }


    /**
     * Returns true if enabled() and the super class' visible() return true.
     *
     * @return The visible value
     */
    public boolean visible()
    {
        // Requires super.visible() and both enable flags.
        if ((super.visible() == true) && (_enabled == true) && (_system_enabled == true))
        {
            return (true);
        }
        return (false);
    }


    /**
     * Enables the handler; calls onEnable() if it changes.
     */
    public final void enable()
    {
        if (_enabled == true)
        {
            return;
        }
        _enabled = true;

        if (_system_enabled == true)
        {
            onEnable();
        }
        if ((enabled() == true) && (super.visible() == true))
        {
            onShow();
            makeDirty();
        }

    }


    /**
     * Disables the handler; calls onDisable() if it changes.
     */
    public final void disable()
    {
        if (_enabled == false)
        {
            return;
        }

        _enabled = false;

        if (_system_enabled == true)
        {
            onDisable();
        }

        // This checks _system_enabled rather than enabled(), because _enabled has just been
        // cleared.
        if ((_system_enabled == true) && (super.visible() == true))
        {
            onHide();
            makeDirty();
        }
    }


    public void onDisable()
    {
    }


    /**
     * Sets the tool tip of the DisplayManager.
     *
     * @param s the tip
     */
    public void setToolTip(String s)
    {
        if (_component instanceof DisplayManager)
        {
            ((DisplayManager) _component).setToolTip(s);
        }
    }


    /**
     * @return the component bounds at the origin, or null
     */
    protected final Rectangle maxBounds()
    {
        Rectangle bounds;

        if (_component == null)
        {
            return (null);
        }
        bounds = _component.getBounds();
        // The origin is forced to 0,0. The result is null while no component is set.
        bounds.x = bounds.y = 0;
        return (bounds);
    }


    /**
     * @return true if enabled on both the user and the system side
     */
    public final boolean enabled()
    {
        if ((_enabled == true) && (_system_enabled == true))
        {
            return (true);
        }
        return (false);
    }


    /**
     * @param c the cursor
     */
    protected final void setCursor(Cursor c)
    {
        if (_component != null)
        {
            _component.setCursor(c);
        }
    }


    /**
     * @return the cursor, or null
     */
    protected final Cursor getCursor()
    {
        if (_component != null)
        {
            return (_component.getCursor());
        }
        return (null);
    }

}
