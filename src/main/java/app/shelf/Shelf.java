/*
 * Holds a shelf as a plain mutable record with a list of Label and a list of Stamp, plus one
 * Author, one Group and one Key. Each is read and replaced through public fields or accessors,
 * with no checks, copies or defaults.
 */
package app.shelf;

import common.Author;
import common.Key;
import access.Group;

import java.util.List;

public class Shelf {
    public List<Label> labels;

    public Author meta;

    public Group owner;

    public Key key;

    public List<Stamp> stamps;

    public List<Label> getLabels() { return this.labels; }
    public Author getMeta() { return this.meta; }
    public Group getOwner() { return this.owner; }
    public Key getKey() { return this.key; }
    public List<Stamp> getStamps() { return this.stamps; }
    public void setLabels(List<Label> value) { this.labels = value; }
    public void setMeta(Author value) { this.meta = value; }
    public void setOwner(Group value) { this.owner = value; }
    public void setKey(Key value) { this.key = value; }
    public void setStamps(List<Stamp> value) { this.stamps = value; }


    /**
     * Label has only name and value, while Stamp adds note; neither checks for null or repeated
     * names, so a list may hold several entries with the same name.
     */
    public static class Label {
        public String name;

        public String value;

        public String getName() { return this.name; }
        public String getValue() { return this.value; }
        public void setName(String value) { this.name = value; }
        /**
         * Without this., the assignment would target the parameter named value and leave the field
         * null.
         */
        public void setValue(String value) { this.value = value; }
    }


    public static class Stamp {
        public String name;

        public String value;

        public String note;

        public String getName() { return this.name; }
        public String getValue() { return this.value; }
        public String getNote() { return this.note; }
        public void setName(String value) { this.name = value; }
        public void setValue(String value) { this.value = value; }
        public void setNote(String value) { this.note = value; }
    }
}
