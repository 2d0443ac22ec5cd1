/*
 * Holds a folder as a plain mutable record with two lists, slots and items, plus one Author, one
 * Group and one Key. The accessors read and replace fields without checks or copies, and every
 * field starts null.
 */
package app.shelf;

import common.Author;
import common.Key;
import access.Group;

import java.util.List;

public class Folder {
    public List<Slot> slots;

    public Author meta;

    public Group owner;

    public Key key;

    public List<Item> items;

    public List<Slot> getSlots() { return this.slots; }
    public Author getMeta() { return this.meta; }
    public Group getOwner() { return this.owner; }
    public Key getKey() { return this.key; }
    public List<Item> getItems() { return this.items; }
    public void setSlots(List<Slot> value) { this.slots = value; }
    public void setMeta(Author value) { this.meta = value; }
    public void setOwner(Group value) { this.owner = value; }
    public void setKey(Key value) { this.key = value; }
    public void setItems(List<Item> value) { this.items = value; }


    /**
     * Slot and Item have identical name, value and note fields yet are separate types, so one
     * cannot stand in for the other in these lists.
     */
    public static class Slot {
        public String name;

        public String value;

        public String note;

        public String getName() { return this.name; }
        public String getValue() { return this.value; }
        public String getNote() { return this.note; }
        public void setName(String value) { this.name = value; }
        /**
         * this. is required here because the parameter value hides the field of the same name.
         */
        public void setValue(String value) { this.value = value; }
        public void setNote(String value) { this.note = value; }
    }


    public static class Item {
        public String name;

        public String value;

        public String note;

        public String getNote() { return this.note; }
        public String getName() { return this.name; }
        public String getValue() { return this.value; }
        public void setNote(String value) { this.note = value; }
        public void setName(String value) { this.name = value; }
        public void setValue(String value) { this.value = value; }
    }
}
