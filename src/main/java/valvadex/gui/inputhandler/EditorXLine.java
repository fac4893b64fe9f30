/*
 * Drag handler bound to one DisplayXLine: a drag with the configured button translates the XLine
 * model by the screen delta converted to model units and emits ObjectEvents with ids 2100 at
 * pickup, 2101 per drag step and 2102 at drop. Its own width and linecolor are an alternate style
 * exchanged with the display object's via swapLayout: on enable and disable when
 * showLayoutOnEnable is true, otherwise around pickup and drop.
 */
package valvadex.gui.inputhandler;

import valvadex.core.event.ObjectEvent;
import valvadex.gui.InputHandler;
import valvadex.gui.ObjectEditorSupport;
import valvadex.gui.displayobject.DisplayXLine;
import valvadex.x.XLine;
import valvadex.x.XPoint;

import java.awt.Color;
import java.awt.event.MouseEvent;

/**
interactive component to pick and drag the XLine of
a DisplayXLine, with which it is associated
*/
public class EditorXLine extends DragHandler {
 
/* the translated DisplayObject and its model, the XLine */
	private DisplayXLine _target;

  
	public Color linecolor = Color.darkGray;
    public byte width = 1;
	public int dragbutton = MouseEvent.BUTTON1_MASK;
  	public boolean showLayoutOnEnable = true;
     
	public Class getTargetClass() {
		Class c = null;
		try {
			c = Class.forName("valvadex.gui.displayobject.DisplayXLine");
		} catch (ClassNotFoundException ex) {}
		return c;
	}
	public Object getTarget() { return _target;  }
	/**
	 * Rejects null and non-DisplayXLine targets; on success it adopts the target's layer and
	 * registers itself as the target's object editor.
	 */
	public boolean setTarget(Object t) {
		if (t == null || !(t instanceof DisplayXLine)) return false;
	 	_target = (DisplayXLine) t;
		setLayer(_target.getLayer());
		if (_target instanceof ObjectEditorSupport)
			_target.setObjectEditor(this);
	 	return true;
	}
	
	public boolean picking(MouseEvent e) {
 			// A press starts a pick only when oneButton accepts it for dragbutton.
 			return InputHandler.oneButton(e, dragbutton);
 			}
    public EditorXLine(DisplayXLine t) {
    	// Starting from the target's width means the first swap exchanges effectively only the
    	// line colour.
    	if (setTarget(t)) width = _target.width;
    }

  	public void onDeactivate (MouseEvent e) { hideCursor(); }

	public void copyStyle(DisplayXLine l){
		if (l == null) return;
		width = l.width;
		linecolor = l.linecolor;
	}
	public void copyStyle(EditorXLine l){
		if (l == null) return;
		width = l.width;
		linecolor = l.linecolor;
	}
	
   public boolean becomeActive (MouseEvent e) { 
   		// Activation requires a calculated Shape and a hit result of 0 at the mouse position.
   		if (_target == null || _target.getShape() ==  null) return false;
   		if (_target.getShape().hit(e.getX(),e.getY()) == 0) return true;
   		else return false;
   }
  
  public void onEnable() { 
  		if (showLayoutOnEnable) {
			swapLayout();
			_target.makeDirty();
		}  	
  }
  public void onPickup (MouseEvent e) { 
  	    dispatchEvent(new ObjectEvent(this,
  	    		2100, 
  	    		5,
  	    		_target.getTarget()));
  	   if (!showLayoutOnEnable) {
			swapLayout();
			_target.makeDirty();
		}
  }

  public void onActivate (MouseEvent e) { showCursor();  }
  
  /**
   * The screen delta is converted as a vector and applied directly to the XLine model before the
   * 2101 event is sent.
   */
  public void onDrag (int dx, int dy, MouseEvent e) { 
		XPoint v = (XPoint) getTransformation().transformVector(dx,dy);
		((XLine) _target.getTarget()).translate(v.x,v.y);
		dispatchEvent(new ObjectEvent(this,
							2101, 
							5,
							_target.getTarget()));
 		_target.makeDirty();
  	
  }

  public void onDisable () {
  		if (showLayoutOnEnable) {
			swapLayout();
			_target.makeDirty();
		}  	
  }
   /**
    * Applies the last partial delta, then restores the layout swapped at pickup when
    * showLayoutOnEnable is false.
    */
   public void onDrop (int dx, int dy, MouseEvent e) { 
		XPoint v = (XPoint) getTransformation().transformVector(dx,dy);
		((XLine) _target.getTarget()).translate(v.x,v.y);
  	   if (!showLayoutOnEnable) swapLayout();
  	    dispatchEvent(new ObjectEvent(this,
  	    	2102, 
  	    	5,
  	    	_target.getTarget()));
 		_target.makeDirty();
 }
 /* swap layout of DisplayXLine with that in local data */
 private void swapLayout() {
  	    // Exchanging the two style sets twice restores both, so enable and disable, or pickup and
  	    // drop, must stay paired.
  	    byte b = _target.width;
  	    _target.width = width;
  	    width = b;
  	    Color c = _target.linecolor; 
  	    _target.linecolor = linecolor;
  	    linecolor = c;
 }

}
