/*
 * Turns raw mouse events into a pick, drag and drop protocol for subclasses. mouseMoved moves the
 * handler between inactive and active using becomeActive; mousePressed with picking true enters
 * pickup; mouseDragged enters dragging; mouseReleased fires onDrop and returns to active.
 * Subclasses override picking, becomeActive and the on* hooks; both tests return false here, so
 * the base class never reacts. Mode bits decide whether a press is accepted while inactive and
 * whether handled events are consumed.
 */
package valvadex.gui.inputhandler;

import valvadex.gui.InputHandler;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class DragHandler extends InputHandler implements 
	MouseListener, MouseMotionListener {
   /**
    * Status codes are compared only for equality, so their numeric order carries no meaning.
    */
   private static final byte _INACTIVE = 0;
   private static final byte _PICKUP = 2;
   private static final byte _DRAGGING = 4;
   private static final byte _ACTIVE = 1;
   private java.awt.Cursor _cursor = 
   			new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR);
   private byte _status = _INACTIVE;
   /**
    * Records whether the handler was already active at press time; with CONSUME_ONLY_IF_ACTIVE,
    * events of this drag are consumed only when it is true.
    */
   private boolean _activeAtPickup = false;
   /**
    * Last seen mouse position; every hook delta is measured from the previous event, not from the
    * press point.
    */
   private int _x = 0;
   private int _y = 0;

  public boolean picking (MouseEvent e) { return false;  }
  public boolean becomeActive (MouseEvent e) { return false;  }



  public int getLastMouseX() { return _x; }
  public int getLastMouseY() { return _y; }

  public void onPickup (MouseEvent e) { } // hook
  public void onActivate (MouseEvent e) { } // hook
  public void onDeactivate (MouseEvent e) { } // hook
  public void onDrag (int dx, int dy, MouseEvent e) { } // hook
  public void onDrop (int dx, int dy, MouseEvent e) { } // hook


  public void mouseClicked(MouseEvent e) { }
  public void mouseEntered(MouseEvent e) { }
  public void mouseExited(MouseEvent e) { }

  public void mousePressed(MouseEvent e) {
	// While inactive a press is ignored unless ALLOW_INACTIVE_DRAG is set.
	if (_status == _INACTIVE && !testMode( ALLOW_INACTIVE_DRAG )) return;
	if (picking(e))
    { 
	  _x = e.getX();
	  _y = e.getY();
	  _activeAtPickup = (_status != _INACTIVE);
	  _status = _PICKUP;
	  onPickup (e);
      if (!testMode(CONSUME_NEVER))
	  	if (!testMode(CONSUME_ONLY_IF_ACTIVE) || _activeAtPickup) e.consume();
    }
  }
  public void mouseDragged(MouseEvent e) {
	if (_status != _PICKUP && _status != _DRAGGING) return;
    _status = _DRAGGING;
    // Incremental delta: press at (100,50), drag to (104,53) gives onDrag(4,3), then a drag to
    // (110,53) gives onDrag(6,0).
    onDrag (e.getX() - _x, e.getY() - _y, e);
    _x = e.getX();
    _y = e.getY();
    if (!testMode(CONSUME_NEVER))
	  	if (!testMode(CONSUME_ONLY_IF_ACTIVE) || _activeAtPickup) e.consume();
	
  }
  public boolean isDragging() {
 	if (_status != _PICKUP && _status != _DRAGGING) return false;
   return true;
  }
  public void mouseReleased(MouseEvent e) {
	if (_status != _PICKUP && _status != _DRAGGING) return;
    // The drop delta is only the motion since the last drag event, often zero; status becomes
    // active even if the pointer has left the object.
    onDrop (e.getX() - _x, e.getY() - _y, e);
    _status = _ACTIVE;
    if (!testMode(CONSUME_NEVER))
	  	if (!testMode(CONSUME_ONLY_IF_ACTIVE) || _activeAtPickup) e.consume();
  }
  public void mouseMoved(MouseEvent e) {

    // Activation tracks becomeActive on each move: entering fires onActivate, leaving fires
    // onDeactivate before the status is reset.
    if (_status == _INACTIVE)
    { 
      if (becomeActive(e))
      {
        _status = _ACTIVE;
        onActivate (e); 
      }
    }
    else 
    {
      if (!becomeActive(e))
      {
        onDeactivate (e); 
        _status = _INACTIVE;
      }
    }

  }


    protected void hideCursor() { setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR)); }
    protected void showCursor() { if (_cursor != null) setCursor(_cursor); } 
    public boolean isActive() {
											if (_status == _INACTIVE) return false; 
    return true;
  }    

	public static final int ALLOW_INACTIVE_DRAG    	    = 1;  /* do not use becomActive for button press */
	public static final int CONSUME_ONLY_IF_ACTIVE	    = 2;  /* consume MouseEvents only when becomeActive was true */
	public static final int CONSUME_NEVER   	= 4;  /* never consume */
	public static final int DRAGHANDLER_MODE_MAX_ID = 4;


	private int _mode = 0;
	public DragHandler() { }
	/**
	 * Mode is a bitmask; testMode is true when any bit of m is set.
	 */
	public boolean testMode(int m) { if ((_mode & m) == 0)return false; else return true; }
	/**
	 * setMode accumulates bits by OR, while clearMode removes only the given bits.
	 */
	public void setMode(int m) { _mode |= m; }
	public void clearMode(int m) { _mode &= (~ m); }
	public void setSpecialCursor(java.awt.Cursor c) { _cursor = c; }
	
	
}
