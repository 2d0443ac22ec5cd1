/*
 * Holds a section record as a mutable bean that pairs a publisher group, an author and a tag key
 * with a single nested Detail, each reachable as a public field or through a getter/setter pair.
 * Nothing validates or copies values, so whatever a caller assigns is returned unchanged.
 */
package PelleNor;

import common.Author;
import common.Key;
import groups.Group;

public class Section {
    public Group  publisher;
    /**
     * Unlike a catalog's list, a section holds one Detail; it is null until setDetail or direct
     * assignment, so callers reading detail fields must check it first.
     */
    public Detail detail;
    public Author author;
    public Key    tag;

    public Author getAuthor() {
        return this.author;
    }

    public Group getPublisher() {
        return this.publisher;
    }

    public Detail getDetail() {
        return this.detail;
    }

    public Key getTag() {
        return this.tag;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setPublisher(Group publisher) {
        this.publisher = publisher;
    }

    /**
     * Stores the given Detail reference, so later changes made through that object are visible
     * from this section.
     */
    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public void setTag(Key tag) {
        this.tag = tag;
    }

    /**
     * Static nested, so a Detail can be built on its own and shared by several sections, in which
     * case a change made through one is seen by all of them.
     */
    public static class Detail {
        /**
         * Unlike Volume's fields these have no initializer, so every getter returns null until its
         * setter runs.
         */
        public String code;
        public String title;
        public String description;
        public String type;
        public String status;
        public String owner;
        public String location;
        public String floor;
        public String room;
        /**
         * Capacity and floor are text with no parsing or range check, so callers needing numbers
         * must convert them and handle bad input themselves.
         */
        public String capacity;
        public String category;
        public String remark;
        /**
         * Open and close times are independent strings; nothing checks their format or that one
         * comes before the other.
         */
        public String openTime;
        public String closeTime;
        public String contact;

        public String getCloseTime() {
            return this.closeTime;
        }

        public String getContact() {
            return this.contact;
        }

        public String getDescription() {
            return this.description;
        }

        public String getCapacity() {
            return this.capacity;
        }

        public String getType() {
            return this.type;
        }

        public String getCode() {
            return this.code;
        }

        public String getCategory() {
            return this.category;
        }

        public String getRemark() {
            return this.remark;
        }

        public String getTitle() {
            return this.title;
        }

        public String getStatus() {
            return this.status;
        }

        public String getOpenTime() {
            return this.openTime;
        }

        public String getOwner() {
            return this.owner;
        }

        public String getLocation() {
            return this.location;
        }

        public String getFloor() {
            return this.floor;
        }

        public String getRoom() {
            return this.room;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setCapacity(String capacity) {
            this.capacity = capacity;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public void setRoom(String room) {
            this.room = room;
        }
    }
}
