/*
 * Draws an XPoint as a round, square or triangular marker and gives it an editor. calculateShape
 * maps the model point to a rounded screen point and stores one marker area around it. update
 * reads that area's center back and paints the filled, outlined marker there. getPointArea and
 * paintPoint are static, so the same marker can be drawn without a display object.
 */
package valvadex.gui.displayobject;

import valvadex.gui.Circle_Primitive;
import valvadex.gui.DisplayObject;
import valvadex.gui.GraphicPrimitive;
import valvadex.gui.InputHandler;
import valvadex.gui.ObjectEditorSupport;
import valvadex.gui.Polygon_Primitive;
import valvadex.gui.Rectangle_Primitive;
import valvadex.gui.ScreenTransformation;
import valvadex.gui.Shape;
import valvadex.gui.inputhandler.EditorXPoint;
import valvadex.x.XPoint;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
displays a XPoint as a round, square or triangular marker
*/
public class DisplayXPoint extends DisplayObject implements ObjectEditorSupport {

/* the XPoint */
	private XPoint _target = null;

	public Object getTarget() { return _target; }
	/**
	 * Null is accepted and clears the target. Any other non-XPoint is rejected and the current
	 * target is kept.
	 */
	public boolean setTarget(Object t) {
		if (t != null && !(t instanceof XPoint)) return false;
		// Casting null gives null, so a null argument clears the target and still marks the object
		// dirty.
		_target = (XPoint) t;
		makeDirty();
		return true;
	}

	/**
	 * As a byte, the radius is at most 127.
	 */
	public byte radius = 5;
	public static final byte ROUND = 1;
	public static final byte SQUARE = 2;
	public static final byte TRIANGLE = 3;
	public byte shape = ROUND;
	public Color color = Color.green;
	public Color bordercolor = Color.black;

	public DisplayXPoint(Object model) {
		super();
		setTarget(model);
	}

	/**
	 * The marker area around x,y: a circle, or a square or triangle in the circle's bounds.
	 */
	public static GraphicPrimitive getPointArea(int x, int y, byte shape, byte radius) {
		Circle_Primitive c = new Circle_Primitive(x, y, radius);
		// Any shape value other than ROUND or SQUARE, such as 0, gives the triangle.
		if (shape == ROUND) return c;
		Rectangle b = c.getBounds();
		if (shape == SQUARE) return new Rectangle_Primitive(b.x, b.y, b.width, b.height);
		Polygon_Primitive p = new Polygon_Primitive();
		// The base runs along the last pixel row of the bounds and the apex sits at x on the top
		// row; for bounds at x 95 of width 11 the base runs from 95 to 105.
		p.addPoint(b.x, b.y + b.height - 1);
		p.addPoint(b.x + b.width - 1, b.y + b.height - 1);
		p.addPoint(x, b.y);
		return p;
	}

	/**
	 * Fills the marker in color and outlines it in bordercolor.
	 */
	public static void paintPoint(Graphics g, Point p, byte shape, byte radius, Color color, Color bordercolor) {
		GraphicPrimitive a = getPointArea(p.x, p.y, shape, radius);
		Rectangle b = a.getBounds();
		g.setColor(color);
		a.paint(g);
		g.setColor(bordercolor);
		// drawRect spans width + 1 pixels, so width - 1 keeps the square's outline on the filled
		// pixels.
		if (a instanceof Polygon_Primitive) g.drawPolygon((Polygon_Primitive) a);
		else if (a instanceof Circle_Primitive) g.drawOval(b.x, b.y, b.width, b.height);
		else g.drawRect(b.x, b.y, b.width - 1, b.height - 1);
	}

	public Shape calculateShape(ScreenTransformation t) {
		if (_target == null) return null;
		Shape s = new Shape(_target, 1);
		Point p = t.transform(_target);
		s.setArea(0, getPointArea(p.x, p.y, shape, radius));
		return s;
	}

	public void update(Graphics g) {
		if (getShape() == null) return;
		// The marker is rebuilt around the stored area's center instead of transforming the target
		// again.
		paintPoint(g, getShape().getArea(0).getCenter(), shape, radius, color, bordercolor);
	}


	private InputHandler _ie = null;

	public InputHandler getObjectEditor() { return _ie; }

	public void setObjectEditor(InputHandler h) { _ie = h; }
	public InputHandler createObjectEditor() {
		// Replaces any earlier editor in _ie and returns the new one.
		return _ie = new EditorXPoint(this);
	}

}
