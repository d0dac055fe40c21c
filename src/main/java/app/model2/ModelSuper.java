package app.model2;

/**
 * Base of ModelHolder; nothing calls a member of it.
 */
public class ModelSuper {
}
