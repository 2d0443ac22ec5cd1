package common;

/** An author of a catalog or a folder (held by PelleNor.Catalog, app.shelf.Folder…). No member is read yet: the holders only store it. */
public class Author {
}
