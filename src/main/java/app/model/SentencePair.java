/*
 * Holds one sentence and its translation as two public, mutable strings.
 */
package app.model;

public class SentencePair {
    public String original;
    public String translation;

}
