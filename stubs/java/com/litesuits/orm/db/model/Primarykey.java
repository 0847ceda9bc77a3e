/* Stand-in for LiteOrm (com.litesuits.orm, refused by the registry): only the members the app calls. */
package com.litesuits.orm.db.model;

import java.lang.reflect.Field;

/** A table's primary key: its field, and whether the database or the object assigns it. */
public class Primarykey {
    public final Field field;
    private final boolean assignedBySystem;

    public Primarykey(Field field, boolean assignedBySystem) {
        this.field = field;
        this.assignedBySystem = assignedBySystem;
    }

    public boolean isAssignedBySystem() {
        return assignedBySystem;
    }

    public boolean isAssignedByMyself() {
        return !assignedBySystem;
    }
}
