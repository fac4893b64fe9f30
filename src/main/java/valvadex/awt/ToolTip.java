package valvadex.awt;

/**
 * A component that gives tips for a position.
 */
public interface ToolTip {

    /**
     * @param x
     * @param y
     *
     * @return the tool tip at x,y
     */
    public String getToolTip(int x, int y);

    /**
     * @param x
     * @param y
     *
     * @return the status tip at x,y
     */
    public String getStatusTip(int x, int y);

}
