/*
 * Two theme choices, light and dark, carrying no data of their own.
 */
package unnamed;

public enum ThemeMode {
    LIGHT, DARK
}
