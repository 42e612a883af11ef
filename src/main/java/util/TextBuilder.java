/*
 * Wraps a StringBuilder: newBuilder seeds it with the prefix, append chains on the same instance,
 * and toString gives the joined text.
 */
package util;

/**
 * Joins text pieces, starting from a prefix.
 */
public class TextBuilder {
    private final StringBuilder text;

    private TextBuilder(String prefix) {
        text = new StringBuilder(prefix);
    }

    public static TextBuilder newBuilder(String prefix) {
        return new TextBuilder(prefix);
    }

    /**
     * A null piece appends the text null.
     */
    public TextBuilder append(String piece) {
        text.append(piece);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
