/*
 * Holds a shelf record as a mutable bean: a publisher group, an author, a tag key and a list of
 * nested Stock items, all as public fields with getter/setter pairs. The accessors only store and
 * return references, so the stocks list is shared with whoever set or read it.
 */
package PelleNor;

import common.Author;
import common.Key;
import groups.Group;

import java.util.List;

public class Shelf {
    public Group       publisher;
    public Author      author;
    /**
     * Null until set, so a caller that iterates the result of getStocks needs a null check.
     */
    public List<Stock> stocks;
    public Key         tag;

    public Author getAuthor() {
        return this.author;
    }

    public Group getPublisher() {
        return this.publisher;
    }

    public List<Stock> getStocks() {
        return this.stocks;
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
     * Keeps the given list reference, so the shelf and the caller share one list and changes made
     * from either side are seen by both.
     */
    public void setStocks(List<Stock> stocks) {
        this.stocks = stocks;
    }

    public void setTag(Key tag) {
        this.tag = tag;
    }

    /**
     * Static nested item with every field null by default and no link back to the shelf that lists
     * it.
     */
    public static class Stock {
        public String sku;
        public String name;
        public String description;
        /**
         * Quantity and price are strings, so no arithmetic or negativity check happens here;
         * parsing values such as "" or "abc" is left to callers.
         */
        public String quantity;
        public String unit;
        public String price;
        public String currency;
        public String supplier;
        public String location;
        public String barcode;
        public String status;
        public String category;
        /**
         * The created and updated stamps are plain text set only through their setters; nothing
         * here fills them on creation or change, so updatedAt stays as last assigned.
         */
        public String createdAt;
        public String updatedAt;

        public String getCreatedAt() {
            return this.createdAt;
        }

        public String getUpdatedAt() {
            return this.updatedAt;
        }

        public String getSku() {
            return this.sku;
        }

        public String getLocation() {
            return this.location;
        }

        public String getDescription() {
            return this.description;
        }

        public String getStatus() {
            return this.status;
        }

        public String getBarcode() {
            return this.barcode;
        }

        public String getCategory() {
            return this.category;
        }

        public String getName() {
            return this.name;
        }

        public String getQuantity() {
            return this.quantity;
        }

        public String getUnit() {
            return this.unit;
        }

        public String getPrice() {
            return this.price;
        }

        public String getCurrency() {
            return this.currency;
        }

        public String getSupplier() {
            return this.supplier;
        }

        /**
         * Setters store values as given, including null, and overwrite the previous value without
         * keeping it.
         */
        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }
    }
}
