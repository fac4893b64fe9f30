package valvadex.gui.inputhandler;

import valvadex.core.event.ObjectEvent;
import valvadex.gui.InputHandler;
import valvadex.gui.displayobject.DisplayXSegment;
import valvadex.x.XBaseline;
import valvadex.x.XPoint;

import java.awt.Color;
import java.awt.event.MouseEvent;

/**
interactive component to pick and drag the XSegment or XRay of
a DisplayXSegment, with which it is associated
*/
public class EditorXSegment extends DragHandler {

/* the translated DisplayObject and its model, the XBaseline */
	private DisplayXSegment _target;


	public Color linecolor = Color.darkGray;
	public byte width = 1;
	public int dragbutton = MouseEvent.BUTTON1_MASK;
	public boolean showLayoutOnEnable = true;

	public boolean setTarget(Object t) {
		// Null or a non-DisplayXSegment is rejected and the previous target is kept.
		if (t == null || !(t instanceof DisplayXSegment)) return false;
		_target = (DisplayXSegment) t;
		// The editor works on the same layer as its display object.
		setLayer(_target.getLayer());
		// The display object keeps this editor as its own.
		_target.setObjectEditor(this);
		return true;
	}

	public boolean picking(MouseEvent e) {
		return InputHandler.oneButton(e, dragbutton);
	}
	public EditorXSegment(DisplayXSegment t) {
		// Only width is copied, so linecolor keeps its own default and swapLayout shows a
		// different color while editing.
		if (setTarget(t)) width = _target.width;
	}

	public void onDeactivate (MouseEvent e) { hideCursor(); }

	/**
	 * Active while the cursor is on any area of the segment's shape.
	 */
	public boolean becomeActive (MouseEvent e) {
		// Without a target, the editor never becomes active.
		if (_target == null) return false;
		return _target.hit(e.getX(), e.getY());
	}

	/**
	 * swapLayout exchanges values, so onEnable and onDisable must stay paired to restore the display
	 * object's own style.
	 */
	public void onEnable() {
		if (showLayoutOnEnable) {
			swapLayout();
			_target.makeDirty();
		}
	}
	public void onPickup (MouseEvent e) {
		// Event type 5 is used for the pickup, drag and drop events alike.
		dispatchEvent(new ObjectEvent(this, 2100, 5, _target.getTarget()));
		// Without the enable-time swap, the editing style is swapped in at pickup and back at drop.
		if (!showLayoutOnEnable) {
			swapLayout();
			_target.makeDirty();
		}
	}

	public void onActivate (MouseEvent e) { showCursor(); }

	public void onDrag (int dx, int dy, MouseEvent e) {
		// transformVector() flips dy because model y grows upward, so dragging 3 right and 4 down
		// moves the model by (3,-4).
		XPoint v = (XPoint) getTransformation().transformVector(dx, dy);
		((XBaseline) _target.getTarget()).translate(v.x, v.y);
		dispatchEvent(new ObjectEvent(this, 2101, 5, _target.getTarget()));
		_target.makeDirty();
	}

	public void onDisable () {
		if (showLayoutOnEnable) {
			swapLayout();
			_target.makeDirty();
		}
	}
	/**
	 * Applies the delta accumulated since the last drag before the drop event is sent.
	 */
	public void onDrop (int dx, int dy, MouseEvent e) {
		XPoint v = (XPoint) getTransformation().transformVector(dx, dy);
		((XBaseline) _target.getTarget()).translate(v.x, v.y);
		// The style is swapped back before the drop event is sent, so listeners see the display
		// object's own style.
		if (!showLayoutOnEnable) swapLayout();
		dispatchEvent(new ObjectEvent(this, 2102, 5, _target.getTarget()));
		_target.makeDirty();
	}
	/* swap layout of DisplayXSegment with that in local data */
	private void swapLayout() {
		// Each call exchanges the two styles, so two calls restore both.
		byte b = _target.width;
		_target.width = width;
		width = b;
		Color c = _target.linecolor;
		_target.linecolor = linecolor;
		linecolor = c;
	}

}
