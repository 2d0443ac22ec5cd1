package access;

/** An owning group of an app.shelf / app.catalog record. No member is read yet: the holders only store it. */
public class Group {
}
