/*
 * Gathers create statements, insert statements and ForeignKey relations for one batch in three
 * public lists. Each list stays null until its first add, so code reading the fields directly must
 * allow for null. hasContent combines checks on all three lists into one result.
 */
package app.orm.batch;

import com.litesuits.orm.db.assit.SQLStatement;

import java.util.ArrayList;

public class SqlStatementBatch {
    public ArrayList<SQLStatement> insertStatements;
    public ArrayList<SQLStatement> createStatements;
    public ArrayList<ForeignKey> relations;

    public SqlStatementBatch() {
    }

    public boolean hasContent() {
        // Because && binds tighter than ||, the result is the relations check on its own, or else
        // the insert and create checks together.
        return com.litesuits.orm.db.assit.a_2.b(this.relations)
                || com.litesuits.orm.db.assit.a_2.b(this.insertStatements)
                && com.litesuits.orm.db.assit.a_2.b(this.createStatements);
    }

    public boolean addCreateStatement(SQLStatement create) {
        if (this.createStatements == null) this.createStatements = new ArrayList<>();
        return this.createStatements.add(create);
    }

    public boolean addInsertStatement(SQLStatement insert) {
        if (this.insertStatements == null) this.insertStatements = new ArrayList<>();
        return this.insertStatements.add(insert);
    }

    public boolean addInsertStatements(ArrayList<SQLStatement> batch) {
        if (this.insertStatements == null) this.insertStatements = new ArrayList<>();
        // An empty batch still creates the list, and addAll then returns false.
        return this.insertStatements.addAll(batch);
    }

    public boolean addRelation(ForeignKey relation) {
        // A relation with a null table name is refused with false, is never stored and does not
        // cause the list to be created. A null relation throws a NullPointerException here.
        if (relation.tableName == null) return false;
        if (this.relations == null) this.relations = new ArrayList<>();
        return this.relations.add(relation);
    }

    /**
     * Plain holder of a table name, a field name and a reference name.
     */
    public static class ForeignKey {
        public String tableName;
        public String fieldName;
        public String referenceName;

        public ForeignKey(String tableName, String fieldName, String referenceName) {
            this.tableName = tableName;
            this.fieldName = fieldName;
            this.referenceName = referenceName;
        }
    }
}
