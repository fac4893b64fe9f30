package valvadex.gui;

import java.awt.Rectangle;

/**
 * The areas a display object covers on the screen.
 */
public class Shape {

    /**
     * Result of hit() when no area is hit.
     */
    public static final int NO_HIT = -1;

    private Object _target;
    private GraphicPrimitive[] _areas;


    /**
     * @param target the model object
     * @param n the number of areas
     */
    public Shape(Object target, int n)
    {
        _target = target;
        // Areas start null, and any left unset are skipped by getBounds() and hit().
        _areas = new GraphicPrimitive[n];
    }


    public void setArea(int i, GraphicPrimitive area)
    {
        _areas[i] = area;
    }


    public GraphicPrimitive getArea(int i)
    {
        return (_areas[i]);
    }


    /**
     * @return the number of areas
     */
    public int length()
    {
        return (_areas.length);
    }


    /**
     * @return the union of the bounds of the areas, or null with none
     */
    public Rectangle getBounds()
    {
        Rectangle r = null;
        for (GraphicPrimitive a : _areas)
        {
            if (a != null)
            {
                // With no areas, or only null ones, the result stays null.
                r = (r == null) ? a.getBounds() : r.union(a.getBounds());
            }
        }
        return (r);
    }


    /**
     * @return the index of the first area containing x,y, or NO_HIT
     */
    public int hit(int x, int y)
    {
        // Areas are tested in index order, so a lower index wins where areas overlap.
        for (int i = 0; i < _areas.length; i++)
        {
            if ((_areas[i] != null) && (_areas[i].in(x, y) == true))
            {
                return (i);
            }
        }
        return (NO_HIT);
    }


    /**
     * @return the text
     */
    public String toString()
    {
        return (getClass().getName() + "[target=" + _target + ",areas=" + java.util.Arrays.toString(_areas) + "]");
    }

}
