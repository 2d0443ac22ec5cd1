package common;

/** A tag key a catalog, section or folder is filed under. No member is read yet: the holders only store it. */
public class Key {
}
