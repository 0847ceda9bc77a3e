/* Stand-in for LiteOrm (com.litesuits.orm, refused by the registry): only the members the app calls. */
package com.litesuits.orm.db.assit;

/** One SQL statement with its bind arguments. */
public class SQLStatement {
    public String sql;
    public Object[] bindArgs;
}
