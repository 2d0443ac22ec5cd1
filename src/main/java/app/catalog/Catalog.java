/*
 * Holds a catalog as a plain mutable record: a list of Row entries plus one Author, one Group and
 * one Key value. Each of these can be read and replaced through a getter and setter pair or
 * directly through its public field. No method checks, copies or defaults anything, so every field
 * starts null and a setter simply stores the reference it is given.
 */
package app.catalog;

import common.Author;
import common.Key;
import access.Group;

import java.util.List;

public class Catalog {
    /**
     * getRows hands back this same list object and setRows stores the caller's list, so edits made
     * through either reference show up in the catalog, and a null list is kept as is.
     */
    public List<Row> rows;

    public Author meta;

    public Group owner;

    public Key key;

    public List<Row> getRows() { return this.rows; }
    public Author getMeta() { return this.meta; }
    public Group getOwner() { return this.owner; }
    public Key getKey() { return this.key; }
    public void setRows(List<Row> value) { this.rows = value; }
    public void setMeta(Author value) { this.meta = value; }
    public void setOwner(Group value) { this.owner = value; }
    public void setKey(Key value) { this.key = value; }

    /**
     * Row holds eleven independent String fields, each null until set; the accessors come in a
     * different order from the fields, but each one touches only the field of its own name.
     */
    public static class Row {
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

        public String getRef() { return this.ref; }
        public String getTitle() { return this.title; }
        public String getAuthor() { return this.author; }
        public String getPath() { return this.path; }
        public String getFormat() { return this.format; }
        public String getSummary() { return this.summary; }
        public String getSource() { return this.source; }
        public String getTarget() { return this.target; }
        public String getCode() { return this.code; }
        public String getKind() { return this.kind; }
        public String getHash() { return this.hash; }
        public void setTitle(String value) { this.title = value; }
        public void setKind(String value) { this.kind = value; }
        public void setAuthor(String value) { this.author = value; }
        public void setPath(String value) { this.path = value; }
        public void setFormat(String value) { this.format = value; }
        public void setSummary(String value) { this.summary = value; }
        public void setSource(String value) { this.source = value; }
        public void setTarget(String value) { this.target = value; }
        public void setCode(String value) { this.code = value; }
        public void setRef(String value) { this.ref = value; }
        public void setHash(String value) { this.hash = value; }
    }
}
