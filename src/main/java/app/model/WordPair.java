/*
 * Holds one word and its meaning as public, mutable strings.
 */
package app.model;

public class WordPair {
    public String word;
    public String meaning;
}
