/*
 * Entry point that only prints a fixed greeting to standard output.
 */
package io.solrera.lb;

public class SolreRa {
    public static void main(String[] args) {
        System.out.println("Hello World!");
    }
}
