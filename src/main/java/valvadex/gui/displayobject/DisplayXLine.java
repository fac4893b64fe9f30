package valvadex.gui.displayobject;

import valvadex.gui.DisplayObject;
import valvadex.gui.InputHandler;
import valvadex.gui.ObjectEditorSupport;
import valvadex.gui.Polygon_Primitive;
import valvadex.gui.ScreenTransformation;
import valvadex.gui.Shape;
import valvadex.gui.inputhandler.EditorXLine;
import valvadex.x.XLine;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
displays a XLine across the whole view
*/
public class DisplayXLine extends DisplayObject implements ObjectEditorSupport {

/* the XLine */
	private XLine _target = null;

	public Object getTarget() { return _target; }
	/**
	 * Null is accepted and clears the target. Any other non-XLine is rejected and the current
	 * target is kept.
	 */
	public boolean setTarget(Object t) {
		if (t != null && !(t instanceof XLine)) return false;
		_target = (XLine) t;
		// Before the object is added to a manager, this only sets the dirty flag.
		makeDirty();
		return true;
	}

	public Color linecolor = Color.black;
	public byte width = 1;

	public DisplayXLine(Object model) {
		super();
		setTarget(model);
	}

	/**
	 * One area, the line polygon between two points beyond the edges of the view.
	 */
	public Shape calculateShape(ScreenTransformation t) {
		if (_target == null) return null;
		Shape s = new Shape(_target, 1);
		Point p[] = t.transform(_target);
		// A width of 1 still gives a polygon two pixels across, since getLinePolygon() uses at
		// least 2.
		s.setArea(0, Polygon_Primitive.getLinePolygon(p[0].x, p[0].y, p[1].x, p[1].y, width));
		return s;
	}

	public void update(Graphics g) {
		if (getShape() == null) return;
		g.setColor(linecolor);
		getShape().getArea(0).paint(g);
	}


	private InputHandler _ie = null;

	public InputHandler getObjectEditor() { return _ie; }

	public void setObjectEditor(InputHandler h) { _ie = h; }
	public InputHandler createObjectEditor() {
		// Each call makes a new editor and replaces the stored one.
		return _ie = new EditorXLine(this);
	}

}
