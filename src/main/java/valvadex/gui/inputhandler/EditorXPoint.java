/*
 * Drag handler bound to one DisplayXPoint: a drag with the configured button moves the XPoint
 * model by the screen delta converted to model units and emits ObjectEvents with ids 2100 at
 * pickup, 2101 per drag step and 2102 at drop. Its radius, shape, color and bordercolor form an
 * alternate style exchanged with the display object's through swapLayout, either on enable and
 * disable or, when showLayoutOnEnable is false, around pickup and drop. Activation needs the
 * pointer to hit the point's calculated Shape.
 */
package valvadex.gui.inputhandler;

import valvadex.core.event.ObjectEvent;
import valvadex.gui.InputHandler;
import valvadex.gui.ObjectEditorSupport;
import valvadex.gui.displayobject.DisplayXPoint;
import valvadex.x.XPoint;

import java.awt.Color;
import java.awt.event.MouseEvent;

/**
interactive component to pick and drag the XPoint of
a DisplayXPoint, with which it is associated
*/
public class EditorXPoint extends DragHandler {
 
/* the translated DisplayObject and its model, the XPoint */
	private DisplayXPoint _target;

  
    	/**
    	 * Alternate marker style held while not swapped in; after a swap these fields hold the
    	 * display object's previous style.
    	 */
    	public byte radius = 5;
    	public static final byte ROUND = 1;
    	public static final byte SQUARE = 2;
    	public static final byte TRIANGLE = 3;
    	public byte shape = ROUND;
		public Color color = Color.orange;
    	public Color bordercolor = Color.darkGray; 
		public int dragbutton = MouseEvent.BUTTON1_MASK;
  		public boolean showLayoutOnEnable = true;
     
	public Class getTargetClass() {
		Class c = null;
		try {
			c = Class.forName("valvadex.gui.displayobject.DisplayXPoint");
		} catch (ClassNotFoundException ex) {}
		return c;
	}
	public Object getTarget() { return _target;  }
	/**
	 * Rejects null and non-DisplayXPoint targets; on success it adopts the target's layer and
	 * registers itself as the target's object editor.
	 */
	public boolean setTarget(Object t) {
		if (t == null || !(t instanceof DisplayXPoint)) return false;
	 	_target = (DisplayXPoint) t;
		setLayer(_target.getLayer());
		if (_target instanceof ObjectEditorSupport)
			_target.setObjectEditor(this);
	 	return true;
	}
	
    public boolean picking(MouseEvent e) {
 			return InputHandler.oneButton(e, dragbutton);
 			}
    public EditorXPoint(DisplayXPoint t) {
    	if (setTarget(t)) {
    		// Copying radius and shape means the first swap exchanges effectively only the two
    		// colours.
    		radius = _target.radius;
    		shape = _target.shape;
    	}
    }

  	public void onDeactivate (MouseEvent e) { hideCursor(); }

	/**
	 * Copies all four style fields from the display point; null is ignored.
	 */
	public void copyStyle(DisplayXPoint p){
		if (p == null) return;
		radius = p.radius;
		shape = p.shape;
		color = p.color;
		bordercolor = p.bordercolor;
	}
	public void copyStyle(EditorXPoint p){
		if (p == null) return;
	 radius = p.radius;
		shape =p.shape;
		color = p.color;
		bordercolor = p.bordercolor;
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
  	    // The pickup event is sent before any style swap.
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
  
  public void onDrag (int dx, int dy, MouseEvent e) { 
 		// The delta is converted as a vector, applied to the XPoint model, and a 2101 event
 		// follows.
 		XPoint v = (XPoint) getTransformation().transformVector(dx,dy);
		((XPoint) _target.getTarget()).translate(v.x,v.y);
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
   
   public void onDrop (int dx, int dy, MouseEvent e) { 
    	// A nonzero final delta is routed through onDrag, so a drop after movement yields one more
    	// 2101 before the 2102; e.g. a drop delta of (0,0) sends only 2102.
    	if (dx != 0 || dy != 0)
    		onDrag(dx, dy, e);
  	   if (!showLayoutOnEnable) {
			swapLayout();
			_target.makeDirty();
			}
  	    dispatchEvent(new ObjectEvent(this,
  	    	2102, 
  	    	5,
  	    	_target.getTarget()));
 }
 /* swap layout of DisplayXPoint with that in local data */
 private void swapLayout() {
 		// Guarded against a missing target; swapping twice restores both style sets, so calls must
 		// stay paired.
 		if(_target == null) return;
  	    byte r = _target.radius;
  	    _target.radius = radius;
  	    radius = r;
   	    byte s = _target.shape;
  	    _target.shape = shape;
  	    shape = s;
  	    Color c = _target.color; 
  	    _target.color = color;
  	    color = c;
  	    c = _target.bordercolor; 
  	    _target.bordercolor = bordercolor;
  	    bordercolor = c;
  	    
  	            
 }

}
