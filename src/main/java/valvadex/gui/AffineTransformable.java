package valvadex.gui;

import java.awt.Point;

/**
 * Geometry that can be rotated, translated, scaled and transformed.
 */
public interface AffineTransformable
{

   /**
    * Rotates around a center.
    *
    * @param center center of the rotation
    * @param angle the angle
    */
   public void rotate(Point center, double angle);

   /**
    * Rotates around a center, with the angle given by two points.
    *
    * @param p1c center of the rotation
    * @param p1 first point
    * @param p2 second point
    */
   public void rotate(Point p1c, Point p1, Point p2);

   /**
    * Translates by the given offset.
    *
    * @param dx offset in x
    * @param dy offset in y
    */
   public void translate(int dx, int dy);


   /**
    * Applies an affine transformation.
    *
    * @param m00 matrix element
    * @param m10 matrix element
    * @param m01 matrix element
    * @param m11 matrix element
    * @param m02 matrix element
    * @param m12 matrix element
    */
   public void transform(double m00, double m10, double m01, double m11, double m02, double m12);


   /**
    * Scales by the factors sx and sy around a center.
    *
    * @param center center of the scaling
    * @param sx factor in x
    * @param sy factor in y
    */
   public void scale(Point center, double sx, double sy);
}
