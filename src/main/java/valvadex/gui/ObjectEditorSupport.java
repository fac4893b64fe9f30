package valvadex.gui;

/**
 * A display object that has an editor.
 */
public interface ObjectEditorSupport {

    /**
     * @return the editor, or null
     */
    public InputHandler getObjectEditor();

    /**
     * @param h the editor
     */
    public void setObjectEditor(InputHandler h);

    /**
     * @return a new editor for this object
     */
    public InputHandler createObjectEditor();

}
