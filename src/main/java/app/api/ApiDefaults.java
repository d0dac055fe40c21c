package app.api;

/**
 * Has no members.
 */
public class ApiDefaults {
}
