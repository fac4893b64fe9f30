/*
 * Draws an XBaseline model as two endpoint markers joined by a line polygon, and applies
 * screen-space edits (rotate, translate, scale, general affine transform) to that model.
 * calculateShape projects the model's two points through a ScreenTransformation into a three-area
 * Shape: areas 0 and 1 are the endpoint markers and area 2 is the line. update paints from that
 * Shape. Every mutator converts screen input to model coordinates via getTransformation, changes
 * the shared model object in place and then calls makeDirty. An XRay target gets blue round
 * markers and only its first endpoint painted; an XSegment gets both endpoints.
 */
package valvadex.gui.displayobject;

import valvadex.gui.AffineTransformable;
import valvadex.gui.DisplayObject;
import valvadex.gui.InputHandler;
import valvadex.gui.ObjectEditorSupport;
import valvadex.gui.ScreenTransformation;
import valvadex.gui.Selectable;
import valvadex.gui.Shape;
import valvadex.gui.inputhandler.EditorXSegment;
import valvadex.x.XBaseline;
import valvadex.x.XPoint;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
displays a XSegment (Point pair) or a ray, a ray
is handled as a special case of a segment
*/
public class DisplayXSegment extends DisplayObject 
implements ObjectEditorSupport, Selectable, AffineTransformable {

/* the XSegment */
	private XBaseline _target = null;

	/**
	 * Resolves the class by name at runtime; if the lookup fails the exception is swallowed and
	 * null is returned.
	 */
	public Class getTargetClass() {
		Class c = null;
		try {
			c = Class.forName("valvadex.x.XBaseline");
		} catch (ClassNotFoundException ex) {}
		return c;
	}
	/**
	 * Box spanned by the two projected endpoints only, ignoring marker radius and line width; e.g.
	 * endpoints (10,40) and (30,20) give x=10, y=20, width=20, height=20, and a horizontal segment
	 * gets height 0.
	 */
	public java.awt.Rectangle getRealBounds() {
		if (_target == null) return null;
		java.awt.Point p[] = getTransformation().transform(_target);
		java.awt.Rectangle r = new java.awt.Rectangle();
		r.x = java.lang.Math.min(p[0].x,p[1].x);
		r.y = java.lang.Math.min(p[0].y,p[1].y);
		r.width = java.lang.Math.abs(p[0].x-p[1].x);
		r.height = java.lang.Math.abs(p[0].y-p[1].y);
		return r;
	}

	 /**
	  * Widths of 1 or less use the plain one-pixel Graphics line; anything wider is drawn as a
	  * filled polygon of width l.
	  */
	 public static void drawLine(Graphics g, int x1, int y1, int x2, int y2, int l) {
   if (l <= 1) {
       g.drawLine(x1, y1, x2, y2);
   } else {
       valvadex.gui.Polygon_Primitive.getLinePolygon(x1, y1, x2, y2, l).paint(g);
   }
} 

	public byte objecteditormode = 0;
	public byte getObjectEditorMode() { return objecteditormode; }


	public Object getTarget() { return _target;  }
	/**
	 * Accepts null, which clears the model, or an XBaseline; any other type returns false and
	 * leaves the current target unchanged.
	 */
	public boolean setTarget(Object t) {
	 	if (t != null && !(t instanceof XBaseline)) return false;
	 	_target = (XBaseline) t;
	 	makeDirty();
	 	return true;
	}
	
	public String toString() {

		return getClass().getName() +
			 "["+getDOString() +
			 ",radius="+radius +
			","+"shape="+shape +
			","+"color="+color +
			","+"bordercolor="+bordercolor +
			","+"linecolor="+linecolor +
			","+"XSegment="+_target +
			"]"; 
    }
	
	/**
	 * Only the pivot is converted from screen to model coordinates; the angle is passed to the
	 * model unchanged.
	 */
	public void rotate(Point fix, double alfa) {
		if (_target == null) return;
		XPoint f = (XPoint) getTransformation().transformPoint(fix.x, fix.y);
 		 _target.rotate(f, alfa);
 		 makeDirty();
	}
	/**
	 * All three screen points are mapped into model space, and the model derives the rotation from
	 * pivot, grabbed point and cursor.
	 */
	public void rotate(Point fix, Point obj, Point cursor) {
		if (_target == null) return;
		XPoint f = (XPoint) getTransformation().transformPoint(fix.x, fix.y);
		XPoint o = (XPoint) getTransformation().transformPoint(obj.x, obj.y);
		XPoint c = (XPoint) getTransformation().transformPoint(cursor.x, cursor.y);
 	   _target.rotate(f,o,c);
		makeDirty();
	}
	public void translate(int dx, int dy) {
		if (_target == null) return;
		// The delta is converted as a vector, so only scale and orientation of the screen mapping
		// apply, not its origin offset.
		XPoint v = (XPoint) getTransformation().transformVector(dx, dy);
 		 _target.translate(v.x, v.y);
		makeDirty();
	}
	

    /**
     * Style fields read by calculateShape and update; radius and shape size the endpoint markers,
     * width the line polygon.
     */
    public byte radius = 5;
    public static final byte ROUND = 1;
    public static final byte SQUARE = 2;
    public static final byte TRIANGLE = 3;
    public byte shape = SQUARE;
    public Color color = Color.green;
    public Color bordercolor = Color.black;
    public Color linecolor = Color.black;
    public byte width = 1;
	public boolean selectable = true;
	public boolean isSelectable() { return selectable; }

	public DisplayXSegment(Object model) {
		super();
		// A model that is not an XBaseline is rejected here, leaving _target null so the
		// null-guarded methods do nothing.
		setTarget(model);
	 	if (model instanceof valvadex.x.XRay) {
			color = Color.blue;
			shape = ROUND;	
		}
	}

	/**
	 * Copies appearance only; target, selectable and objecteditormode stay as they are.
	 */
	public void copyStyle(DisplayXSegment p){
		radius = p.radius;
		shape = p.shape;
		width = p.width;
		color = p.color;
		bordercolor = p.bordercolor;
		linecolor = p.linecolor;
	}
 	public void update(java.awt.Graphics g) {
		// Nothing is drawn until a non-empty Shape exists; the line (area 2) is painted first so
		// the markers overlay its ends.
		if (getShape() != null && getShape().length() > 0) {
			Point p0 = getShape().getArea(0).getCenter();
			Point p1 = getShape().getArea(1).getCenter();
			g.setColor(linecolor);
			getShape().getArea(2).paint(g);
			if ((_target instanceof valvadex.x.XSegment) || (_target instanceof valvadex.x.XRay)) 
				valvadex.gui.displayobject.DisplayXPoint.paintPoint(g,p0,shape,radius,color, bordercolor);
			// Only segments paint the second marker; other XBaseline types apart from XRay get the
			// line alone.
			if (_target instanceof valvadex.x.XSegment) 
				valvadex.gui.displayobject.DisplayXPoint.paintPoint(g,p1,shape,radius,color, bordercolor);
    		return;
  		} 
	}


	private InputHandler _ie = null;
	
	public 	InputHandler getObjectEditor() { return _ie; }
	
	public void setObjectEditor(InputHandler h) { _ie = h;	}
	/**
	 * Each call builds a new EditorXSegment and stores it as this object's editor, replacing any
	 * earlier one.
	 */
	public InputHandler createObjectEditor() {
		return _ie = new EditorXSegment(this);
	}
 
  public Rectangle getSelectionBorder() {
  		// Returns a copy of the Shape bounds, which covers markers and line; requires a Shape to
  		// exist.
  		return new Rectangle(getShape().getBounds());
  }
  
 	public void transform(double m00, double m10, double m01, double m11,
 							   double m02, double m12) {
		if (_target == null) return;
		 // The six matrix coefficients are handed to the model in the same order they arrive.
		 _target.transform(m00,m10,m01,m11,m02,m12);
 		 makeDirty();
 }
 	public Shape calculateShape(ScreenTransformation t) {
		if (_target == null) return null;
		// Areas 0 and 1 are endpoint markers at the projected points and area 2 the line polygon;
		// update relies on this order.
		Shape s = new Shape(_target,3);
		java.awt.Point p[] = t.transform(_target);
		s.setArea(0, DisplayXPoint.getPointArea(p[0].x, p[0].y, shape, radius));
		s.setArea(1, DisplayXPoint.getPointArea(p[1].x, p[1].y, shape, radius));
		s.setArea(2, valvadex.gui.Polygon_Primitive.getLinePolygon(p[0].x, p[0].y, p[1].x, p[1].y, width));
		return s;
	}
	public void scale(Point fix, double sx, double sy) {
		if (_target == null) return;
		ScreenTransformation t = getTransformation();
		// Scaling happens in pseudo-screen space: the model is converted there first, and if that
		// fails nothing changes.
		if (!t.transformObjectToPseudoScreen(_target)) return;
		XPoint f = (XPoint) t.transformPoint(fix.x, fix.y);
		// The pivot is converted into the same space so the model and pivot agree before scaling;
		// only the model is converted back.
		t.transformObjectToPseudoScreen(f);
		_target.scale(f, sx, sy);
		t.transformObjectFromPseudoScreen(_target);
		makeDirty();		
	}

}
