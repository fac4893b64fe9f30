package valvadex.gui;

import java.awt.Rectangle;

/**
 * A display object that can be selected.
 */
public interface Selectable {

    /**
     * @return true if it can be selected
     */
    public boolean isSelectable();

    /**
     * @return the border to show around it when selected
     */
    public Rectangle getSelectionBorder();

}
