/*
 * Callback receiving a TextHolder with its text.
 */
package app.render.event;

public interface TextHolderListener {
    void onTextHolder(TextHolder textHolder);
}
