/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package io.solrera.lb.exception;

public class SolreRaException extends RuntimeException{
    public SolreRaException(String message) {
        super(message);
    }
}
