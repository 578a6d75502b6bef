package app.support;

import sqlite.SqliteProgram;

import java.util.List;

/**
 * Carries the argument list that kind 0 runnables forward as bindArgs.
 */
public final class BindArguments implements SqliteProgram {
    public List<Object> bindArgs;
}
