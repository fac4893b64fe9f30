package valvadex.awt;

import java.awt.Canvas;

/**
 * Base canvas of the valvadex components.
 */
public class ValvadexCanvas extends Canvas {
}
