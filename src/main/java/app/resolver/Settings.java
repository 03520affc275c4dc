package app.resolver;

/**
 * Final class with no members; it holds no state or logic.
 */
public final class Settings {
}
