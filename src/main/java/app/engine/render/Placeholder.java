/*
 * Declares an empty class with no fields or behaviour.
 */
package app.engine.render;

public class Placeholder {}
