package app.observer;

/**
 * Класс-заглушка.
 *
 */
public class PlaceholderOne {
}
