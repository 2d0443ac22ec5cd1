/*
 * Holds a ledger as a plain mutable record: a list of Cell entries, one Author, one Group, one Key
 * and a single Entry2, each reachable through its public field or a getter and setter pair.
 * Nothing is validated, copied or given a default, so all fields start null and setters store
 * exactly the reference passed in.
 */
package app.catalog;

import common.Author;
import common.Key;
import access.Group;

import java.util.List;

public class Ledger {
    /**
     * setCells keeps the caller's list and getCells returns that same object, so adding or
     * removing cells through either reference changes this ledger.
     */
    public List<Cell> cells;

    public Author meta;

    public Group owner;

    public Key key;

    /**
     * Unlike cells, entry is a single object rather than a list; setEntry drops the link to the
     * previous Entry2, while changes made through the object from getEntry land in the one this
     * ledger holds.
     */
    public Entry2 entry;

    public List<Cell> getCells() { return this.cells; }
    public Author getMeta() { return this.meta; }
    public Group getOwner() { return this.owner; }
    public Key getKey() { return this.key; }
    public Entry2 getEntry() { return this.entry; }
    public void setCells(List<Cell> value) { this.cells = value; }
    public void setMeta(Author value) { this.meta = value; }
    public void setOwner(Group value) { this.owner = value; }
    public void setKey(Key value) { this.key = value; }
    public void setEntry(Entry2 value) { this.entry = value; }


    /**
     * Cell has the same eleven String fields as Catalog.Row, but the two are unrelated types, so a
     * Row cannot be put into cells without copying its fields one by one.
     */
    public static class Cell {
        public String ref;

        public String title;

        public String kind;

        public String hash;

        public String path;

        public String format;

        public String summary;

        public String source;

        public String target;

        public String author;

        public String code;

        public String getSource() { return this.source; }
        public String getSummary() { return this.summary; }
        public String getAuthor() { return this.author; }
        public String getCode() { return this.code; }
        public String getFormat() { return this.format; }
        public String getPath() { return this.path; }
        public String getTarget() { return this.target; }
        public String getRef() { return this.ref; }
        public String getTitle() { return this.title; }
        public String getKind() { return this.kind; }
        public String getHash() { return this.hash; }
        public void setSource(String value) { this.source = value; }
        public void setSummary(String value) { this.summary = value; }
        public void setAuthor(String value) { this.author = value; }
        public void setCode(String value) { this.code = value; }
        public void setFormat(String value) { this.format = value; }
        public void setPath(String value) { this.path = value; }
        public void setTarget(String value) { this.target = value; }
        public void setRef(String value) { this.ref = value; }
        public void setTitle(String value) { this.title = value; }
        public void setKind(String value) { this.kind = value; }
        public void setHash(String value) { this.hash = value; }
    }


    /**
     * Entry2 keeps eleven more String fields; every one, size included, holds text, so any number
     * it carries has to be parsed by the caller.
     */
    public static class Entry2 {
        public String name;

        public String mode;

        public String label;

        public String flag;

        public String tag;

        public String color;

        public String unit;

        public String value;

        public String note;

        public String link;

        public String size;

        public String getName() { return this.name; }
        public String getMode() { return this.mode; }
        public String getLabel() { return this.label; }
        public String getFlag() { return this.flag; }
        public String getTag() { return this.tag; }
        public String getColor() { return this.color; }
        public String getUnit() { return this.unit; }
        public String getValue() { return this.value; }
        public String getNote() { return this.note; }
        public String getLink() { return this.link; }
        public String getSize() { return this.size; }
        public void setName(String value) { this.name = value; }
        public void setMode(String value) { this.mode = value; }
        public void setLabel(String value) { this.label = value; }
        public void setFlag(String value) { this.flag = value; }
        public void setTag(String value) { this.tag = value; }
        public void setColor(String value) { this.color = value; }
        public void setUnit(String value) { this.unit = value; }
        /**
         * The parameter shares the field's name, so this. is what makes the assignment reach the
         * field; without it the setter would only reassign its own parameter and the entry would
         * stay unchanged.
         */
        public void setValue(String value) { this.value = value; }
        public void setNote(String value) { this.note = value; }
        public void setLink(String value) { this.link = value; }
        public void setSize(String value) { this.size = value; }
    }
}
