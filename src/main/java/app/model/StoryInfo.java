/*
 * A Serializable record of a story's number, index, title and text.
 */
package app.model;

import java.io.Serializable;

public class StoryInfo implements Serializable {

    public int number;
    public int index;
    public String title;
    public String text;

}
