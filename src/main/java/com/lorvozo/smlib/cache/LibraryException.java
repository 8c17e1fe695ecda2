package com.lorvozo.smlib.cache;

/**
 * Thrown if a Library method detects an unrecoverable error.
 *
 */
public class LibraryException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public LibraryException(final String message) {
        super(message);
    }
}
