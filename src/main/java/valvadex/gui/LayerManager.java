package valvadex.gui;

/**
 * The display objects of a DisplayManager, in layers.
 */
public class LayerManager extends PainterManager<DisplayObject> {

    /**
     * @param display the canvas
     * @param num the number of layers
     */
    public LayerManager(DisplayManager display, int num)
    {
        // Painters naming a layer at or above num get new layers when they are added.
        super(display, num, DisplayManager.REPAINT_DISPLAYOBJECTS);
    }

}
