package app.data2;

/**
 * Base of DataHolder; nothing calls a member of it.
 */
public class DataHolderSuper {
}
