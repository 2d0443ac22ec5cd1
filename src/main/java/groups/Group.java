package groups;

/** A publisher group a PelleNor catalog belongs to. No member is read yet: the holders only store it. */
public class Group {
}
