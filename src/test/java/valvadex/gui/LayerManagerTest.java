/*
 * Paints a red point on layer 1 over a black segment on the layer below into a 100x100 image. It
 * then checks the pixels each paint leaves, and the area getBounds reports after a move, a hide
 * and a removal. Each paint or repaint gets an area that clear first fills with white, and
 * getBounds returning null afterwards shows nothing is left to redraw.
 */
package valvadex.gui;

import org.junit.Test;
import valvadex.gui.displayobject.DisplayXPoint;
import valvadex.gui.displayobject.DisplayXSegment;
import valvadex.x.XPoint;
import valvadex.x.XSegment;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Display objects drawn in layer order, and only the changed areas redrawn.
 */
public class LayerManagerTest
{

    private BufferedImage _image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);


    // clears the area to white, as the DisplayManager paints its background first
    private Graphics clear(Rectangle area)
    {
        Graphics g = _image.getGraphics();
        g.setColor(Color.white);
        g.fillRect(area.x, area.y, area.width, area.height);
        return (g);
    }


    /**
     * Wraps the image's RGB value so it compares equal to Color.red or Color.black.
     */
    private Color pixel(int x, int y)
    {
        return (new Color(_image.getRGB(x, y)));
    }


    @Test
    public void layersAreDrawnInOrderAndOnlyChangesRedrawn()
    {
        DisplayManager display = new DisplayManager(2);
        display.getVirtualScreen().resize(100, 100);
        XPoint at = new XPoint(50, 50);
        DisplayXPoint point = new DisplayXPoint(at);
        point.color = Color.red;
        point.setLayer(1);
        DisplayXSegment segment = new DisplayXSegment(new XSegment(new XPoint(10, 50), new XPoint(90, 50)));
        // added after the point, but on the layer below
        display.layers().add(point);
        display.layers().add(segment);

        Rectangle all = new Rectangle(0, 0, 100, 100);
        display.layers().clearRegister();
        display.layers().paint(clear(all), all);
        // The model point 50,50 lands on pixel 50,50 of this 100x100 screen, where the point on
        // the upper layer covers the segment.
        assertEquals(Color.red, pixel(50, 50));
        assertEquals(Color.black, pixel(30, 50));
        assertNull(display.layers().getBounds());

        at.translate(20, 0);
        point.makeDirty();
        Rectangle area = display.layers().getBounds();
        // Both the old and the new square, around 50,50 and 70,50, must be in the area, but the
        // far part of the segment at 30,50 must not.
        assertTrue(area.contains(new Rectangle(46, 46, 9, 9)));
        assertTrue(area.contains(new Rectangle(66, 46, 9, 9)));
        assertFalse(area.contains(30, 50));
        display.layers().repaint(clear(area), area);
        // The repaint redraws the segment under the point's old place, so 50,50 is black again.
        assertEquals(Color.black, pixel(50, 50));
        assertEquals(Color.red, pixel(70, 50));
        assertNull(display.layers().getBounds());

        // a hidden object is not drawn, a removed one leaves its area to redraw
        point.hide();
        area = display.layers().getBounds();
        display.layers().repaint(clear(area), area);
        assertEquals(Color.black, pixel(70, 50));
        display.layers().remove(segment);
        // The removed segment's band, y 49 to 51 from x 10 to 90, is still left to redraw.
        assertTrue(display.layers().getBounds().contains(new Rectangle(10, 49, 80, 2)));
    }

}
