package sqlite;

/** Thin name kept for the first commit's callers: a statement's role in the R8-shrunk QueryEntry. */
public interface SqliteStatement {
}
