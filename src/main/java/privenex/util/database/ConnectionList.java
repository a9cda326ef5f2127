/*
 * List base class specialised to report Connection as its element type.
 */
package privenex.util.database;

import privenex.util.list.ListImplementation;

public class ConnectionList extends ListImplementation {
    @Override
    public Class getValidType() {
        return Connection.class;
    }
}
