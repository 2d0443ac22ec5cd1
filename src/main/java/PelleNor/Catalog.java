/*
 * Holds a catalog record as a mutable bean: a publisher group, an author, a tag key and a list of
 * nested Volume entries, each exposed both as a public field and through a getter/setter pair. No
 * method validates, copies or derives anything, so a caller reading or writing a field directly or
 * through its accessor sees the same value. Volume entries carry only text, and nothing here ties
 * the catalog-level author and publisher to the names stored in each Volume.
 */
package PelleNor;

import common.Author;
import common.Key;
import groups.Group;

import java.util.List;

public class Catalog {
    /**
     * Public fields start as null because no constructor or initializer sets them, so getters
     * return null until a setter or direct assignment runs.
     */
    public Group        publisher;
    public Author       author;
    /**
     * Null until set, and no empty list is supplied by default, so code that iterates the volumes
     * must guard against null.
     */
    public List<Volume> volumes;
    public Key          tag;

    public Author getAuthor() {
        return this.author;
    }

    public Group getPublisher() {
        return this.publisher;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this catalog's volumes.
     */
    public List<Volume> getVolumes() {
        return this.volumes;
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
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here, and passing null clears the volumes.
     */
    public void setVolumes(List<Volume> volumes) {
        this.volumes = volumes;
    }

    public void setTag(Key tag) {
        this.tag = tag;
    }

    /**
     * Static nested, so a Volume can be created without a Catalog and placed in any catalog's
     * list; it holds no link back to its owner.
     */
    public static class Volume {
        /**
         * Every field starts as an empty string, so a fresh Volume returns "" rather than null
         * from each getter; a getter returns null only if null was passed to its setter or
         * assigned to the field.
         */
        public String title         = "";
        public String subtitle      = "";
        public String isbn          = "";
        public String edition       = "";
        public String language      = "";
        public String publisherName = "";
        public String publishDate   = "";
        /**
         * Stored as text with no parsing, so "320" and "n/a" are accepted alike; callers that need
         * a number must parse it and handle failure themselves.
         */
        public String pageCount     = "";
        public String format        = "";
        public String coverUrl      = "";
        public String summary       = "";
        public String genre         = "";
        public String category      = "";
        public String seriesName    = "";
        public String seriesNumber  = "";
        /**
         * Independent of the catalog's author field; nothing here keeps the two in step.
         */
        public String authorName    = "";
        public String translator    = "";
        public String illustrator   = "";
        /**
         * Price and currency are separate strings with no check that they agree, so setting a
         * price without a currency leaves currency as "".
         */
        public String price         = "";
        public String currency      = "";
        /**
         * Text, not a count: nothing here decrements, compares or parses it.
         */
        public String stock         = "";
        public String location      = "";
        public String shelfCode     = "";
        public String barcode       = "";
        public String status        = "";
        public String notes         = "";
        public String rating        = "";

        public String getStatus() {
            return this.status;
        }

        public String getTitle() {
            return this.title;
        }

        public String getStock() {
            return this.stock;
        }

        public String getFormat() {
            return this.format;
        }

        public String getSummary() {
            return this.summary;
        }

        public String getPublisherName() {
            return this.publisherName;
        }

        public String getRating() {
            return this.rating;
        }

        public String getEdition() {
            return this.edition;
        }

        public String getLanguage() {
            return this.language;
        }

        public String getLocation() {
            return this.location;
        }

        public String getShelfCode() {
            return this.shelfCode;
        }

        public String getSubtitle() {
            return this.subtitle;
        }

        public String getIsbn() {
            return this.isbn;
        }

        public String getPublishDate() {
            return this.publishDate;
        }

        public String getPageCount() {
            return this.pageCount;
        }

        public String getCoverUrl() {
            return this.coverUrl;
        }

        public String getGenre() {
            return this.genre;
        }

        public String getNotes() {
            return this.notes;
        }

        public String getBarcode() {
            return this.barcode;
        }

        public String getCategory() {
            return this.category;
        }

        public String getTranslator() {
            return this.translator;
        }

        public String getSeriesName() {
            return this.seriesName;
        }

        public String getIllustrator() {
            return this.illustrator;
        }

        public String getSeriesNumber() {
            return this.seriesNumber;
        }

        public String getPrice() {
            return this.price;
        }

        public String getAuthorName() {
            return this.authorName;
        }

        public String getCurrency() {
            return this.currency;
        }

        /**
         * Setters assign without checks, so null, blank or duplicate values are stored as given
         * and overwrite the empty default.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setPublisherName(String publisherName) {
            this.publisherName = publisherName;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public void setEdition(String edition) {
            this.edition = edition;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setShelfCode(String shelfCode) {
            this.shelfCode = shelfCode;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setIsbn(String isbn) {
            this.isbn = isbn;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public void setPageCount(String pageCount) {
            this.pageCount = pageCount;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setTranslator(String translator) {
            this.translator = translator;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public void setIllustrator(String illustrator) {
            this.illustrator = illustrator;
        }

        public void setSeriesNumber(String seriesNumber) {
            this.seriesNumber = seriesNumber;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }
    }
}
