package app.support;

import androidx.room.DelegatingOpenHelper;

import sqlite.OpenHelper;

/** Thin name kept for the first commit's callers: Room's DelegatingOpenHelper. */
public interface DelegatingHelper extends DelegatingOpenHelper {
    @Override
    OpenHelper getDelegate();
}
