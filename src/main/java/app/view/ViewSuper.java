package app.view;

/**
 * Base of ViewHolder; nothing calls a member of it.
 */
public class ViewSuper {
}
