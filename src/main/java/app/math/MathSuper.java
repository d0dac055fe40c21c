package app.math;

/**
 * Base of MathConstants; nothing calls a member of it.
 */
public class MathSuper {
}
