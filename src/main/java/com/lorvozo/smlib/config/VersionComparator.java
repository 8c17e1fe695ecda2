package com.lorvozo.smlib.config;

/**
 * A dotted version such as "1.2.10", compared part by part as numbers. A missing part counts as
 * 0, so "2.0" equals "2". Any non-digit text after a part's leading digits is ignored.
 */
public class VersionComparator implements Comparable<VersionComparator> {
    private final int[] parts;

    public VersionComparator(String version) {
        String text = version == null ? "" : version.trim();
        String[] tokens = text.isEmpty() ? new String[0] : text.split("\\.");
        parts = new int[tokens.length];
        for (int i = 0; i < tokens.length; i++) {
            parts[i] = leadingNumber(tokens[i].trim());
        }
    }

    private static int leadingNumber(String token) {
        int end = 0;
        while (end < token.length() && Character.isDigit(token.charAt(end))) {
            end++;
        }
        if (end == 0) {
            return 0;
        }
        try {
            return Integer.parseInt(token.substring(0, end));
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public int compareTo(VersionComparator other) {
        int length = Math.max(parts.length, other.parts.length);
        for (int i = 0; i < length; i++) {
            int mine = i < parts.length ? parts[i] : 0;
            int theirs = i < other.parts.length ? other.parts[i] : 0;
            if (mine != theirs) {
                return mine < theirs ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * True when both name the same version.
     */
    public boolean matches(VersionComparator other) {
        return compareTo(other) == 0;
    }
}
